/*
 * Changes the unit the device uses for temperatures through the client and returns the resulting
 * status. The unit is the TemperatureUnit enum captured in the constructor, sent along with the
 * device id and key.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;

import java.io.IOException;

import retrofit2.Response;

public class SetTemperatureUnitCommand extends BaseWifiCommand implements WifiCommand<CurrentCookerStatus> {

	/**
	 * Kept as the enum type, so only the defined units can be passed here.
	 */
	private TemperatureUnit tempUnit;
	
	public SetTemperatureUnitCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, TemperatureUnit tempUnit) {
        super(deviceApiClient, deviceId, secretKey);

        this.tempUnit = tempUnit;
    }

	@Override
	public Response<CurrentCookerStatus> execute() throws IOException {
		return deviceApiClient.setTemperatureUnit(deviceId, secretKey, tempUnit);
	}
}
