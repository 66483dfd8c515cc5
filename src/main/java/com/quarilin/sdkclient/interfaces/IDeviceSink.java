/*
 * Keeps device listeners and receives device events, each passed with the controller it came from:
 * alerts, chunks of log data, a full log, update transfer progress as an index out of a total, and
 * changed BLE parameters.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.enums.DeviceAlertReason;
import com.quarilin.sdkclient.listeners.DeviceListener;

public interface IDeviceSink {
	void registerListener(DeviceListener deviceListener);
	void unregisterListener(DeviceListener deviceListener);
	void onAlert(IDeviceController deviceController, DeviceAlertReason alertReason);
	void onLogData(IDeviceController deviceController, byte[] logData);
	void onLogFull(IDeviceController deviceController);
	void onUpdateTransfer(IDeviceController deviceController, int index, int total);
	void onBLEChanged(IDeviceController deviceController, BLEConnectionParameters connectionParameters);
}
