/*
 * Temperature units, each carrying a one-letter code and a decimal count, plus parsing back from
 * that code.
 */
package com.quarilin.android.device;

public enum TemperatureUnit  {
    CELCIUS("C", 2), FARENHEIT("F", 3), UNKNOWN("", 0);

    TemperatureUnit(String value, int decimalCount){
        this.value = value;
        this.decimalCount = decimalCount;
    }

    private String value;
    private int decimalCount;
    public String getShortValue() {
        return value;
    }
    public int getDecimalCount() {
        return decimalCount;
    }

    /**
     * Case-insensitive; null or any other string yields UNKNOWN rather than an exception.
     */
    public static TemperatureUnit fromShortValue (String value) {
        if ("C".equalsIgnoreCase(value)) {
            return CELCIUS;
        }
        if ("F".equalsIgnoreCase(value)) {
            return FARENHEIT;
        }
        return UNKNOWN;
    }
}
