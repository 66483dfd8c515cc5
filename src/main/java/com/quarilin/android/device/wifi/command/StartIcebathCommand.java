/*
 * Starts an ice bath job on the device through the client and returns the job reply. The threshold
 * temperature, its unit and the job info are stored in the constructor and forwarded with the
 * device id and key.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.io.IOException;

import retrofit2.Response;

public class StartIcebathCommand extends BaseWifiCommand implements WifiCommand<JobResponse> {

    /**
     * This is a double, unlike the float temperatures in the cook and target commands. It is
     * passed to the client without conversion.
     */
    private double thresholdTemp;
    private String tempUnit;
    private JobInfo jobInfo;

    public StartIcebathCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, double thresholdTemp, String tempUnit, JobInfo jobInfo) {
        super(deviceApiClient, deviceId, secretKey);

        this.thresholdTemp = thresholdTemp;
        this.tempUnit = tempUnit;
        this.jobInfo = jobInfo;
    }

    @Override
    public Response<JobResponse> execute() throws IOException {
        return deviceApiClient.startIcebath(deviceId, secretKey, thresholdTemp, tempUnit, jobInfo);
    }
}
