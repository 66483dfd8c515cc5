package com.quarilin.android.service.layer;

import com.quarilin.android.common.Utils;

/**
 * The Celsius offsets, shown as the Fahrenheit offsets they make at the current temperature; the
 * chosen value stays in Celsius, the unit the cooker takes.
 */
public class FahrenheitCalibrationService extends CelsiusCalibrationService {

    public static CalibrationService create() {
        return new FahrenheitCalibrationService();
    }

    @Override
    public String[] provideValues(float currentTemperature) {
        String[] shown = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            shown[i] = format(Utils.countCalibrationFactorF(currentTemperature, Float.parseFloat(values[i])));
        }
        return shown;
    }
}
