/*
 * Commands a caller can send to the device service: connecting, reading data, unpairing, clearing
 * alarms and stopping.
 */
package com.quarilin.android.device;

import com.quarilin.android.device.bluetooth.BluetoothScanDevice;

public interface DeviceActionSender {
    void connectBtDevice(BluetoothScanDevice device);
    void readFirmwareNumber();
    void forgetDevice();
    void disconnectDevice();
    void stopService();
    void switchToWifiDevice();
    void readDeviceData();
    void checkWifiSupport();
    void connectWifiDevice(String deviceId, String secretKey);
    void unpair();
    void clearAlarm();
}
