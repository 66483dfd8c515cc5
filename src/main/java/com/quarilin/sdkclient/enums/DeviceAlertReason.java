/*
 * Reasons given to device sinks along with an alert.
 */
package com.quarilin.sdkclient.enums;

public enum DeviceAlertReason {
	RESET,
	WATER_LOW,
	WATER_LEAK_DETECTED,
	OVER_TEMPERATURE,
	MOTOR_STUCK
}
