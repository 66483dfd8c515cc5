/*
 * Device kinds passed to the notifier for preheat, finish and status changes.
 */
package com.quarilin.android.device;

public enum DeviceType {

    BLUETOOTH,
    WIFI,
    UNKNOWN,
    NANO
}
