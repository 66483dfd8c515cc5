/*
 * Builds "set name " followed by the stored name; a null name yields "set name null".
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class SetDeviceName extends Command {
    private static final String COMMAND = "set name ";

    private String deviceName;

    public SetDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String getCommand() {
        return String.format("%s%s", COMMAND, deviceName);
    }
}
