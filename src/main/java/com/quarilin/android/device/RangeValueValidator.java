/*
 * Static inclusive range checks for setpoint temperatures and times. Any unit other than Celsius
 * or Fahrenheit, including UNKNOWN or null, is rejected.
 */
package com.quarilin.android.device;

public class RangeValueValidator {

    public static boolean isValidTemperature(float temperature, TemperatureUnit temperatureUnit) {
        if (TemperatureUnit.FARENHEIT.equals(temperatureUnit)) {
            // For example, 211.5 F passes but 212 F fails; the Celsius bound 99.5 rejects 100 C.
            return temperature >= 32 && temperature <= 211.5;
        } else if (TemperatureUnit.CELCIUS.equals(temperatureUnit)) {
            return temperature >= 0 && temperature <= 99.5;
        }
        return false;
    }

    /**
     * Uses the same lower bounds as isValidTemperature but lower maximums.
     */
    public static boolean isNanoValidTemperature(float temperature, TemperatureUnit temperatureUnit) {
        if (TemperatureUnit.FARENHEIT.equals(temperatureUnit)) {
            return temperature >= 32 && temperature <= 197;
        } else if (TemperatureUnit.CELCIUS.equals(temperatureUnit)) {
            return temperature >= 0 && temperature <= 92;
        }
        return false;
    }

    public static boolean isValidTime(int time) {
        // Accepts 0 through 360000 inclusive, so negative values are rejected.
        return time >= 0 && time <= 360000;
    }
}
