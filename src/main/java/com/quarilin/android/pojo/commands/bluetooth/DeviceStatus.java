/*
 * Supplies the fixed command text "status" via getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class DeviceStatus extends Command {
    private static final String COMMAND = "status";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
