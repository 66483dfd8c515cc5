package com.quarilin.android.common;

import com.quarilin.android.device.TemperatureUnit;

public class TemperatureUtil {

    private static double AVAILABLE_TARGET_TEMPERATURE_RANGE_IN_CELSIUS = 3; // 3 degree below/above celsius target temp we are able to reach
    private static double CELSIUS_TO_FAHRENHEIT_RATIO = 1.8; // size of one celsius degree in fahrenheit degrees
    public enum TemperatureState {
        READY_FOR_COOKING,
        BELOW_TARGET,
        ABOVE_TARGET
    }

    public static double getAvailableTargetTemperatureRangeForCelsius() {
        return AVAILABLE_TARGET_TEMPERATURE_RANGE_IN_CELSIUS;
    }

    /**
     * Only the ratio is applied, with no 32-degree offset, because this is a range width: 3 × 1.8
     * = 5.4 °F.
     */
    public static double getAvailableTargetTemperatureRangeForFahrenheit() {
        return getAvailableTargetTemperatureRangeForCelsius() * CELSIUS_TO_FAHRENHEIT_RATIO;
    }

    /**
     * Return temperature state relative to the target, using the range for the device's unit
     * @param currentTemperature - temperature read from device
     * @param targetTemperature - desired temperature
     * @param temperatureUnit - device's selected unit
     * @return state
     */
    public static TemperatureState getTemperatureState(float currentTemperature, float targetTemperature, TemperatureUnit temperatureUnit){
        double diffBetweenCurrentAndDesired = currentTemperature - targetTemperature;
        double availableTempetatureRange;

        // Any other unit, null included, gets the Fahrenheit range.
        if (TemperatureUnit.CELCIUS.equals(temperatureUnit)) {
            availableTempetatureRange = getAvailableTargetTemperatureRangeForCelsius();
        } else {
            availableTempetatureRange = getAvailableTargetTemperatureRangeForFahrenheit();
        }

        // Lower bound is a fixed 0.5 in either unit, while the upper bound follows the unit. With
        // a 60 °C target, 59.4 is below, 63.0 is ready and 63.5 is above.
        if(diffBetweenCurrentAndDesired < -0.5) {
            return TemperatureState.BELOW_TARGET;
        }
        else if(diffBetweenCurrentAndDesired > availableTempetatureRange){
            return TemperatureState.ABOVE_TARGET;
        }
        else {
            return TemperatureState.READY_FOR_COOKING;
        }
    }
}
