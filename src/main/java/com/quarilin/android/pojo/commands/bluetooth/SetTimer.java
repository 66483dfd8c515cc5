/*
 * Appends the minute count as given, so 90 gives "set timer 90"; no range check.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class SetTimer extends Command {
    private static final String COMMAND = "set timer ";
    private int minute;

    public SetTimer(int minute) {
        this.minute = minute;
    }

    @Override
    public String getCommand() {
        return COMMAND + minute;
    }
}
