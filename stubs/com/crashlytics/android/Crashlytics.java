/*
 * Stand-in for Crashlytics 2.x (com.crashlytics.android), which is not served: only the members
 * this project calls. Entries go to the Android log instead of a crash-report server.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
