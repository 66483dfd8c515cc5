/*
 * Checked exception, so callers must catch or declare it; it carries a reason.
 */
package com.quarilin.android.device.exception;

public class WifiCommandNotFoundException extends Exception {

    public WifiCommandNotFoundException(String reason) {
        super(reason);
    }
}
