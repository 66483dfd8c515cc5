package com.quarilin.android.pojo.commands.bluetooth;

/**
 * A text command for the Bluetooth cooker. BluetoothCommandConsumer sends getCommand(), waits up to
 * getResponseTimeout() ms for each reply chunk and stores the reply ("Failed" on timeout) with
 * setResponse before BluetoothResponseParser reads it.
 */
public abstract class Command {
    private static final int DEFAULT_RESPONSE_TIMEOUT = 3000;

    private volatile String response;

    public abstract String getCommand();

    public int getResponseTimeout() {
        return DEFAULT_RESPONSE_TIMEOUT;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{command='" + getCommand() + "', response='" + response + "'}";
    }
}
