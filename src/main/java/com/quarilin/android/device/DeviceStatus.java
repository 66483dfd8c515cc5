/*
 * Device conditions passed to CookManager, which stops the cook on STOPPED, LOW_WATER and the two
 * error values.
 */
package com.quarilin.android.device;

public enum DeviceStatus {
    RUNNING,
    STOPPED,
    LOW_WATER,
    HEATER_ERROR,
    POWER_INTERRUPT_ERROR,
    USER_CHANGE_PARAMETER,
    CONNECTION_FAILURE,
    WATER_LEVEL_HIGH,
    TEMP_TOO_HIGH,
    UNKNOWN
}
