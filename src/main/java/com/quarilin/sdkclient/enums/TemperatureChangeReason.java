/*
 * Reasons given to temperature sinks when a temperature value changes.
 */
package com.quarilin.sdkclient.enums;

public enum TemperatureChangeReason {
	SET_POINT_CHANGED,
	UNITS_CHANGED,
	SET_POINT_REACHED,
	INTERVAL_EXPIRED
}
