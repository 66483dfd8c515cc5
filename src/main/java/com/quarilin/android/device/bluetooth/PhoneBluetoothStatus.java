/*
 * Six states a phone-side Bluetooth check can report, one meaning success.
 */
package com.quarilin.android.device.bluetooth;

public enum PhoneBluetoothStatus {
  BLE_NOT_SUPPORTED,
  BLUETOOTH_OFF,
  BLUETOOTH_NOT_SUPPORTED,
  NEED_COARSE_LOCATION_PERMISSION,
  SUCCESSFUL, ENABLE_LOCATION_SERVICE
}
