/*
 * Holds one temperature in both Celsius and Fahrenheit, plus the unit that decides which of the
 * two getValue returns. Instances are made only through the static create methods. The one-value
 * create stores the given value in its unit and fills the other scale through the Utils
 * conversions. The three-value create stores both readings as given, with no cross-check.
 */
package com.quarilin.android.pojo;

import com.quarilin.android.common.Utils;
import com.quarilin.android.device.TemperatureUnit;

/**
 * This class contains temperature value with unit.
 */
public class Temperature {

    private float temperatureCelsius;
    private float temperatureFahrenheit;
    private TemperatureUnit temperatureUnit;

    private Temperature(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    private Temperature(float temperatureCelsius, float temperatureFahrenheit, TemperatureUnit temperatureUnit) {
        this.temperatureCelsius = temperatureCelsius;
        this.temperatureFahrenheit = temperatureFahrenheit;
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * The unit is set before setValue runs, because setValue reads it to decide which scale the
     * value is in.
     */
    public static Temperature create(float value, TemperatureUnit temperatureUnit) {
        Temperature temperature = new Temperature(temperatureUnit);
        temperature.setValue(value);
        return temperature;
    }

    /**
     * Takes both readings as given; nothing converts or checks that they match.
     */
    public static Temperature create(float temperatureCelsius, float temperatureFahrenheit, TemperatureUnit temperatureUnit) {
        return new Temperature(temperatureCelsius, temperatureFahrenheit, temperatureUnit);
    }


    public float getValue() {
        // Only FARENHEIT selects the Fahrenheit reading; any other unit, including null, falls
        // back to Celsius.
        if (TemperatureUnit.FARENHEIT.equals(temperatureUnit)) {
            return temperatureFahrenheit;
        } else {
            return temperatureCelsius;
        }
    }

    public void setValue(float temperatureValue) {
        // A null unit counts as Celsius here, since FARENHEIT.equals(null) is false.
        temperatureCelsius = TemperatureUnit.FARENHEIT.equals(temperatureUnit)
                ? Utils.convertFahrenheitToCelsius(temperatureValue)
                : temperatureValue;
        temperatureFahrenheit = !TemperatureUnit.FARENHEIT.equals(temperatureUnit)
                ? Utils.convertCelsiusToFahrenheit(temperatureValue)
                : temperatureValue;
    }

    public TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    /**
     * Both readings are already stored, so changing the unit only changes which one getValue
     * returns; nothing is recomputed.
     */
    public void setTemperatureUnit(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public float getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public float getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

}
