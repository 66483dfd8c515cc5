package com.garnolix.androidsdk;

import com.garnolix.androidsdk.helpers.ErrorLogger;

/**
 * Delivers a callback result on a looper thread; an exception thrown by the callback is logged.
 */
public abstract class CallbackRunnable implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }
}
