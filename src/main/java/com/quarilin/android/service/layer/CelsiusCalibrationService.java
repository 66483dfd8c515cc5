package com.quarilin.android.service.layer;

import java.util.Locale;

/**
 * Offsets from -5.0 to 5.0 °C in 0.1 steps, shown as they are.
 */
public class CelsiusCalibrationService implements CalibrationService {
    private static final int STEPS = 50; // 5.0 / 0.1

    protected final String[] values = new String[2 * STEPS + 1];

    protected CelsiusCalibrationService() {
        for (int i = 0; i < values.length; i++) {
            values[i] = format((i - STEPS) / 10f);
        }
    }

    public static CalibrationService create() {
        return new CelsiusCalibrationService();
    }

    @Override
    public String[] provideValues(float currentTemperature) {
        return values.clone();
    }

    /**
     * The nearest offset in range; text that is no number selects 0.0.
     */
    @Override
    public int getIndexByValue(String value) {
        float offset;
        try {
            offset = Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            offset = 0f;
        }
        int index = Math.round(offset * 10) + STEPS;
        return Math.max(0, Math.min(values.length - 1, index));
    }

    @Override
    public String getValueByIndex(int index) {
        return values[index];
    }

    // Rounded first, so float noise never prints as "-0.0".
    protected static String format(float value) {
        return String.format(Locale.ENGLISH, "%.1f", Math.round(value * 10) / 10f);
    }
}
