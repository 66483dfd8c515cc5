/*
 * Supplies the fixed command text "set speaker off" through getCommand.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class SpeakerOff extends Command {
    private static final String COMMAND = "set speaker off";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
