/*
 * Sends a new target temperature to the device through the client and returns the updated status.
 * The value and its unit are stored at construction and passed together, so the number is read in
 * that unit.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;

import java.io.IOException;

import retrofit2.Response;

public class SetCookerTargetTempCommand extends BaseWifiCommand implements WifiCommand<CurrentCookerStatus> {

	private float temp;
	/**
	 * This is a free-form string, not the TemperatureUnit enum that SetTemperatureUnitCommand
	 * uses, and it is forwarded as given.
	 */
	private String tempUnit;

    public SetCookerTargetTempCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, float temp, String tempUnit) {
        super(deviceApiClient, deviceId, secretKey);

        this.temp = temp;
        this.tempUnit = tempUnit;
    }

	@Override
	public Response<CurrentCookerStatus> execute() throws IOException {
		return deviceApiClient.setTargetTemperature(deviceId, secretKey, temp, tempUnit);
	}
}
