/*
 * Requests the device's current status through the client, using the id and key stored by the base
 * class. It returns the client's Response, and an IOException from the client passes straight to
 * the caller.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;

import java.io.IOException;

import retrofit2.Response;

public class DeviceStatusCommand extends BaseWifiCommand implements WifiCommand<CurrentCookerStatus> {
	public DeviceStatusCommand(DeviceApiClient deviceApiClient, String deviceId, String secterKey) {
		super(deviceApiClient, deviceId, secterKey);
	}

	@Override
	public Response<CurrentCookerStatus> execute() throws IOException {
		return deviceApiClient.getDeviceStatus(deviceId, secretKey);
	}
}
