/*
 * Supplies the fixed command text "start time" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class StartTimer extends Command {
    private static final String COMMAND = "start time";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
