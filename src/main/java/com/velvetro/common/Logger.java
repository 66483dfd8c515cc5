/*
 * Static forwarders, one per log level and overload, that hand tag, message and throwable to
 * android.util.Log, changing only the message, through String.valueOf.
 */
package com.velvetro.common;

import android.util.Log;

/**
 * Application log over android.util.Log. A null message is written as "null".
 */
public final class Logger {

    /**
     * Private so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }

    /**
     * Unlike d, i and e, warnings have no throwable overload here.
     */
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
