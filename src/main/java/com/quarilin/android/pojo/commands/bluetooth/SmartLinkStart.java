/*
 * Supplies the fixed text "smartlink start" and overrides getResponseTimeout to return 21000 in
 * place of the inherited value.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class SmartLinkStart extends Command {
    private static final String COMMAND = "smartlink start";
    private static final int RESPONSE_TIMEOUT = 21000;

    @Override
    public String getCommand() {
        return COMMAND;
    }

    @Override
    public int getResponseTimeout() {
        return RESPONSE_TIMEOUT;
    }
}
