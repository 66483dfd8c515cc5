/*
 * Supplies the fixed command text "read set temp" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class TargetTemperature extends Command {
    private static final String COMMAND = "read set temp";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
