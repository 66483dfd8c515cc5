/*
 * Reuses the job status lookup unchanged, so execute asks the client for the status of the stored
 * job id.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;

public class CheckIceBathResultCommand extends GetJobStatusCommand{

	public CheckIceBathResultCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, String jobId) {
		super(deviceApiClient, deviceId, secretKey, jobId);
	}
}
