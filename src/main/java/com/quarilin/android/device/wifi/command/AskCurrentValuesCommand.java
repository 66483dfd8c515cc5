/*
 * Adds nothing of its own, so execute fetches the device status with the stored id and key.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;

public class AskCurrentValuesCommand extends DeviceStatusCommand{

    public AskCurrentValuesCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey) {
        super(deviceApiClient, deviceId, secretKey);
    }

}
