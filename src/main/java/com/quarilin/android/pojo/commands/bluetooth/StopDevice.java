/*
 * Supplies the fixed command text "stop" via getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class StopDevice extends Command {
    private static final String COMMAND = "stop";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
