package com.garnolix.androidsdk.helpers;

import android.util.Log;

/**
 * Logs the exceptions the public API catches, so SDK failures stay visible without reaching the
 * app.
 */
public class ErrorLogger {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void logException(Exception ex) {
        Log.e("GarnoLixApi", "SDK error", ex);
    }
}
