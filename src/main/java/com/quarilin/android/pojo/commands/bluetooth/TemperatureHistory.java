/*
 * Supplies the fixed command text "read data" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class TemperatureHistory extends Command {
    private static final String COMMAND = "read data";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
