/*
 * Supplies the fixed command text "read date" via getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class Date extends Command {
    private static final String COMMAND="read date";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
