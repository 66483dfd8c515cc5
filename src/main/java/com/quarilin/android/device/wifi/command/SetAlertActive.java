package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;

import java.io.IOException;

import retrofit2.Response;

/**
 * Switches the device's alarm on or off through the client. It sends the stored flag along with
 * the device id and key, and returns the resulting device status.
 */
public class SetAlertActive extends BaseWifiCommand implements WifiCommand<CurrentCookerStatus> {

	/**
	 * True asks the client to activate the alarm and false to deactivate it, fixed at
	 * construction.
	 */
	private boolean isAlarmActive;

	public SetAlertActive(DeviceApiClient deviceApiClient, String deviceId, String secretKey, boolean isAlarmActive) {
		super(deviceApiClient, deviceId, secretKey);
		this.isAlarmActive = isAlarmActive;
			
	}

	@Override
	public Response<CurrentCookerStatus> execute() throws IOException {
		return deviceApiClient.setAlarmActive(deviceId, secretKey, isAlarmActive);
	}
}
