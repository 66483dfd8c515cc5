/*
 * Holds the client, device id and secret key that the command subclasses pass to their client call
 * in execute.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;

public class BaseWifiCommand {
	
	protected String deviceId;
	protected String secretKey;
	protected DeviceApiClient deviceApiClient;
	
    public BaseWifiCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey) {
		this.deviceApiClient = deviceApiClient;
    	this.deviceId = deviceId;
		this.secretKey = secretKey;
	}
}
