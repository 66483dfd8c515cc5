/*
 * Formats SDK log lines for Android's log. debug and info join a message and its details with
 * single spaces, and error passes one message through unchanged.
 */
package com.garnolix.androidsdk.helpers;

import android.util.Log;

/**
 * The SDK's log: a message and optional details, joined by spaces.
 */
public class Logger {

    public static void debug(String tag, String message, String... details) {
        Log.d(tag, join(message, details));
    }

    public static void info(String tag, String message, String... details) {
        Log.i(tag, join(message, details));
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * A null message becomes "null". Each detail is preceded by a space, so ("x", "a", "b") gives
     * "x a b".
     */
    private static String join(String message, String[] details) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (String detail : details) {
            text.append(' ').append(detail);
        }
        return text.toString();
    }
}
