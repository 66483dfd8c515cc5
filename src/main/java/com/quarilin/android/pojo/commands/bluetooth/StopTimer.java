/*
 * Supplies the fixed command text "stop time" via getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class StopTimer extends Command {
    private static final String COMMAND = "stop time";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
