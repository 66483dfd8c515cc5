/*
 * Sensors a caller can pick when asking for current temperature readings.
 */
package com.quarilin.sdkclient.enums;

public enum TemperatureSensor {
	HEATER,
	TRIAC,
	INTERNAL_MCU,
	WATER
}
