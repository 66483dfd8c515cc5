package com.quarilin.android.common.mask;

/**
 * Shows up to four digits as HH:MM, filled from the right: "130" gives "01:30", "" gives "00:00".
 * Non-digits are dropped and only the last four digits are kept.
 */
public class TimerMask implements Mask {
    private static final int DIGITS = 4;

    @Override
    public String apply(String data) {
        String digits = data == null ? "" : data.replaceAll("\\D", "");
        if (digits.length() > DIGITS) {
            digits = digits.substring(digits.length() - DIGITS);
        }
        StringBuilder builder = new StringBuilder("0000".substring(digits.length())).append(digits);
        return builder.insert(2, ':').toString();
    }

    @Override
    public int getMasksCount() {
        return DIGITS;
    }
}
