package com.garnolix.androidsdk;

import com.garnolix.androidsdk.helpers.ErrorLogger;

/**
 * A Runnable for handler posts: a failing perform() is logged and never reaches the Handler thread.
 */
public abstract class BaseRunnable implements Runnable {

    public abstract void perform();

    @Override
    public final void run() {
        try {
            perform();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }
}
