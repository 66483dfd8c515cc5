/*
 * Starts a cook job on the device through the client and returns the job reply. The duration,
 * temperature, unit and job info are captured at construction and passed in the constructor's
 * order, after the device id and key from the base class.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.io.IOException;

import retrofit2.Response;

public class StartCookCommand extends BaseWifiCommand implements WifiCommand<JobResponse> {

    private int seconds;
    private float temp;
    /**
     * This is a plain string that travels with temp, so the temperature is read in this unit.
     */
    private String tempUnit;
    private JobInfo jobInfo;

    public StartCookCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, int seconds, float temp, String tempUnit, JobInfo jobInfo) {
        super(deviceApiClient, deviceId, secretKey);

        this.seconds = seconds;
        this.temp = temp;
        this.tempUnit = tempUnit;
        this.jobInfo = jobInfo;
    }

    @Override
    public Response<JobResponse> execute() throws IOException {
        return deviceApiClient.startCook(deviceId, secretKey, seconds, temp, tempUnit, jobInfo);
    }
}
