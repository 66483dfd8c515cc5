/*
 * Starts temperature monitoring on the device through the client and returns the job reply. The
 * constructor takes the circulation interval, then the temperature, then the job info, and execute
 * forwards them in that order after the device id and key.
 */
package com.quarilin.android.device.wifi.command;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.io.IOException;

import retrofit2.Response;

public class StartTemperatureMonitorCommand extends BaseWifiCommand implements WifiCommand<JobResponse> {
	

	private int maxCirculationInterval;
    private JobInfo jobInfo;
    private float temperature;

	/**
	 * The temp parameter is stored in the temperature field, and no unit goes with it.
	 */
	public StartTemperatureMonitorCommand(DeviceApiClient deviceApiClient, String deviceId, String secretKey, int maxCirculationInterval, float temp, JobInfo jobInfo) {
        super(deviceApiClient, deviceId, secretKey);

        this.maxCirculationInterval = maxCirculationInterval;
        this.jobInfo = jobInfo;
        this.temperature = temp;
    }

	@Override
	public Response<JobResponse> execute() throws IOException {
		return deviceApiClient.startTemperatureMonitor(deviceId, secretKey, maxCirculationInterval, temperature, jobInfo);
    }
}
