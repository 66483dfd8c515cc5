/*
 * Supplies the fixed command text "read cal" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class CalibrationFactor extends Command {
    private static final String COMMAND="read cal";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
