/*
 * Asks the client for the status of one job on the device and returns the job reply. Together with
 * the device id and key from the base class, the job id picks what is queried.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.io.IOException;

import retrofit2.Response;

public class GetJobStatusCommand extends BaseWifiCommand implements WifiCommand<JobResponse> {

    /**
     * Set once in the constructor and passed unchanged on every execute call.
     */
    private String jobId;

    public GetJobStatusCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, String jobId) {
        super(deviceApiClient, deviceId, secretKey);

        this.jobId = jobId;
    }

    @Override
    public Response<JobResponse> execute() throws IOException {
        return deviceApiClient.getJobStatus(deviceId, secretKey, jobId);
    }
}
