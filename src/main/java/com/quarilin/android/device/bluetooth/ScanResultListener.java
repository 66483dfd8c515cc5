/*
 * Scan output callback: one call per found device, one when a period ends.
 */
package com.quarilin.android.device.bluetooth;

public interface ScanResultListener {
  void onScanPeriodEnd();

  void onScanResult(BluetoothScanDevice device);
}
