/*
 * Supplies the fixed command text "read temp" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class CurrentTemperature extends Command {
    private static final String COMMAND="read temp";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
