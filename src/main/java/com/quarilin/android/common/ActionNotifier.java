package com.quarilin.android.common;

/**
 * Holds an action to run when an awaited event comes (a sheet collapsed, a device disconnected,
 * a target temperature arrived). action() runs the action set at that moment, if any; an action
 * that should run once clears itself with setCallback(null).
 */
public class ActionNotifier {
    private Runnable callback;

    public synchronized void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void action() {
        Runnable current;
        synchronized (this) {
            current = callback;
        }
        if (current != null) {
            current.run();
        }
    }
}
