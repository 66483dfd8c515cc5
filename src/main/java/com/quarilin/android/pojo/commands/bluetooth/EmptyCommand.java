package com.quarilin.android.pojo.commands.bluetooth;

/**
 * Empty command: sends nothing to the device.
 */
public class EmptyCommand extends Command {

    /**
     * Empty but never null, so getCommand always returns this same string.
     */
    private static final String COMMAND = "";

    @Override
    public String getCommand() {
        return COMMAND;
    }
}
