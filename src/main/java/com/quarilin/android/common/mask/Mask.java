package com.quarilin.android.common.mask;

/**
 * Formats raw input digits for display, e.g. as a time.
 */
public interface Mask {
    String apply(String data);

    /**
     * How many digits the mask holds.
     */
    int getMasksCount();
}
