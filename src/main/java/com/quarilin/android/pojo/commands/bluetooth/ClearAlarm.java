/*
 * Supplies the fixed command text "clear alarm" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class ClearAlarm extends Command {
    private static final String COMMAND = "clear alarm";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
