/*
 * Asynchronous device-level operations: reading hardware, firmware and BLE connection information;
 * changing sound level, display brightness and BLE parameters; firmware update from a path; reset;
 * and system log retrieval and clearing. Each returns a ListenableFuture, and the controller can
 * be closed.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.data.DeviceInformation;
import com.quarilin.sdkclient.data.FirmwareInformation;
import com.google.common.util.concurrent.ListenableFuture;

public interface IDeviceController extends IDeviceSink, AutoCloseable {
	ListenableFuture<DeviceInformation> getDeviceInformation();
	ListenableFuture<FirmwareInformation> getFirmwareInformation();
	ListenableFuture<BLEConnectionParameters> getBLEConnectionParameters();
	/**
	 * Takes a value built with BLEConnectionParameters.Builder.
	 */
	ListenableFuture<Void> setBLEConnectionParameters(BLEConnectionParameters connectionParameters);
	ListenableFuture<Float> getSoundLevel();
	ListenableFuture<Void> setSoundLevel(float soundLevel);
	ListenableFuture<Float> getDisplayBrightness();
	ListenableFuture<Void> setDisplayBrightness(float displayBrightness);
	ListenableFuture<Void> updateDevice(String firmwarePath, boolean tftFile);	
	ListenableFuture<Void> resetDevice();
	ListenableFuture<Void> retrieveSystemLog();
	ListenableFuture<Void> clearSystemLog();
}
