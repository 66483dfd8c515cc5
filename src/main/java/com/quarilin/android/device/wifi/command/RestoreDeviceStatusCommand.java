/*
 * Makes the same device status request as DeviceStatusCommand, using the stored id and key. It
 * returns the current status Response and lets an IOException from the client propagate.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;

import java.io.IOException;

import retrofit2.Response;

public class RestoreDeviceStatusCommand extends BaseWifiCommand implements WifiCommand<CurrentCookerStatus> {
	public RestoreDeviceStatusCommand(DeviceApiClient deviceApiClient, String deviceId, String secterKey) {
		super(deviceApiClient, deviceId, secterKey);
			
	}

	@Override
	public Response<CurrentCookerStatus> execute() throws IOException {
		return deviceApiClient.getDeviceStatus(deviceId, secretKey);
	}
}
