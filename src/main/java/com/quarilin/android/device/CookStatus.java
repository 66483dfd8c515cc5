/*
 * States of a cook that CookManager tracks and reports to listeners.
 */
package com.quarilin.android.device;

public enum CookStatus {
    STOPPED,
    ICEBATH,
    TEMP_MONITOR,
    PREHEAT,
    COOKING,
    MAINTAINING
}
