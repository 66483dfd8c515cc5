/*
 * Supplies the fixed command text "version" via getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class ReadFirmware extends Command {
    private static final String COMMAND = "version";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
