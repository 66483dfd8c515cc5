/*
 * Asks the client to stop a job on the device and returns the job reply. The job id is fixed at
 * construction and sent with the device id and secret key held by the base class.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.io.IOException;

import retrofit2.Response;

public class StopCookCommand extends BaseWifiCommand implements WifiCommand<JobResponse> {

    private String jobId;

    public StopCookCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, String jobId) {
        super(deviceApiClient, deviceId, secretKey);
        this.jobId = jobId;
    }

    @Override
    public Response<JobResponse> execute() throws IOException {
        return deviceApiClient.stopCook(deviceId, secretKey, jobId);
    }
}
