/*
 * Supplies the fixed command text "read unit" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class ReadUnitCommand extends Command {
    private static final String COMMAND ="read unit";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
