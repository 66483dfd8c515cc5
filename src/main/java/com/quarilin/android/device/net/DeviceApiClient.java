/*
 * Contract for sending commands to a cooker and reading its state and job status by device id and
 * secret key. Methods that return a Response hand back the HTTP result for callers to inspect, and
 * throw IOException when the request cannot be made.
 */
package com.quarilin.android.device.net;

import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;
import com.quarilin.android.pojo.commands.wifi.EmptyResponse;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.io.IOException;

import retrofit2.Response;

public interface DeviceApiClient {
    Response<CurrentCookerStatus> getDeviceStatus(String deviceId, String secretKey) throws IOException;

    /**
     * Returns only the HTTP status code of the device-status request, such as 200, without the
     * body.
     */
    int getDeviceStatusCode(String deviceId, String secretKey) throws IOException;

    Response<JobResponse> getJobStatus(String deviceId, String secretKey, String jobId) throws IOException;

    Response<JobResponse> startCook(String deviceId, String secretKey, int timeInSeconds, float targetTemperature, String temperatureUnit, JobInfo jobInfo) throws IOException;

    Response<JobResponse> startIcebath(String deviceId, String secretKey, double thresholdTemp, String tempUnit, JobInfo jobInfo) throws IOException;

    Response<JobResponse> startTemperatureMonitor(String deviceId, String secretKey, int maxCirculationInterval, float targetTemperature, JobInfo jobInfo) throws IOException;

    Response<JobResponse> stopCook(String deviceId, String secretKey, String jobId) throws IOException;

    Response<CurrentCookerStatus> setAlarmActive(String deviceId, String secretKey, boolean isAlarmActive) throws IOException;

    Response<CurrentCookerStatus> setTargetTemperature(String deviceId, String secretKey, float targetTemperature, String temperatureUnit) throws IOException;

    /**
     * Timer changes apply to an existing job and so need its jobId, unlike the target temperature,
     * which is set on the cooker itself.
     */
    Response<JobResponse> setCookTime(String deviceId, String secretKey, String jobId, int timeInSeconds) throws IOException;

    /**
     * This method and setCalibrationFactor return nothing and declare no IOException, so callers
     * get no sign of failure; the implementation shown ignores setDelayTime and only logs
     * calibration failures.
     */
    void setDelayTime(String deviceId, String secretKey, int timeInMinutes);

    Response<CurrentCookerStatus> setTemperatureUnit(String deviceId, String secretKey, TemperatureUnit temperatureUnit) throws IOException;

    void setCalibrationFactor(String deviceId, String secretKey, String calibrationFactor);

    Response<EmptyResponse> registerNotification(String deviceId, String token) throws IOException;
}
