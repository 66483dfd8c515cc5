/*
 * Supplies the fixed command text "start" via getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class StartDevice extends Command {
    private static final String COMMAND = "start";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
