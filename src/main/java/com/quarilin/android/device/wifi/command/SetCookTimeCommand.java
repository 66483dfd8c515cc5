/*
 * Sets the cook time of an existing job through the client and returns the job reply. The job id
 * and seconds are captured in the constructor and sent with the base class's device id and key.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.io.IOException;

import retrofit2.Response;

public class SetCookTimeCommand extends BaseWifiCommand implements WifiCommand<JobResponse> {

    /**
     * The duration goes to the client as a whole number of seconds, so 90 means a minute and a
     * half.
     */
    private int seconds;
    private String jobId;

    public SetCookTimeCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, String jobId, int seconds) {
        super(deviceApiClient, deviceId, secretKey);
        this.jobId = jobId;
        this.seconds = seconds;
    }

    @Override
    public Response<JobResponse> execute() throws IOException {
        return deviceApiClient.setCookTime(deviceId, secretKey, jobId, seconds);
    }
}
