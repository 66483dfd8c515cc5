/*
 * Sends "read timer" and splits the response at its first space into a timer part and a status
 * part. The status word then maps to a TimerState.
 */
package com.quarilin.android.pojo.commands.bluetooth;

import com.velvetro.common.Logger;

public class TimerStatus extends Command {
    private static final String COMMAND = "read timer";

    @Override
    public String getCommand() {
        return COMMAND;
    }

    public String getTimer() {
        // For the response "12 running" this returns "12"; with no space, indexOf gives -1 and
        // substring throws.
        int space = getResponse().indexOf(" ");
        return getResponse().substring(0, space);
    }

    public String getStatus() {
        int space = getResponse().indexOf(" ");
        // For "12 running" this returns "running"; with no space it returns the whole response.
        return getResponse().substring(space + 1, getResponse().length());
    }

    public TimerState getTimerState() {
        Logger.d("Command", getStatus());
        TimerState timerState;
        // The match is exact and case-sensitive: only "running" gives RUNNING, and anything else
        // gives STOPPED.
        switch (getStatus()) {
            case "running": {
                timerState = TimerState.RUNNING;
                break;
            }
            default: {
                timerState = TimerState.STOPPED;
                break;

            }
        }
        return timerState;
    }

    /**
     * The hash comes from the constant text so that it agrees with equals, which treats every
     * TimerStatus as equal.
     */
    @Override
    public int hashCode() {
        return COMMAND.hashCode();
    }


    public enum TimerState {RUNNING, STOPPED}

    @Override
    public boolean equals(Object o) {
        return o instanceof TimerStatus;
    }
}
