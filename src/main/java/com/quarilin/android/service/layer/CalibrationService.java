package com.quarilin.android.service.layer;

/**
 * The calibration offsets offered in the calibration dialog. Values are the Celsius offsets the
 * cooker takes; the displayed texts are in the service's own unit.
 */
public interface CalibrationService {
    String[] provideValues(float currentTemperature);

    int getIndexByValue(String value);

    String getValueByIndex(int index);
}
