/*
 * Turns cooker commands into HTTP calls on AnovaDeviceApiService. Each method builds a body
 * holding only the fields that command changes: a Job for cook, ice-bath and monitor jobs, and a
 * CookerStatus for cooker settings. It adds the cooker id, the secret and a fresh time-based
 * request key, then runs the Retrofit call synchronously with execute(), so callers must stay off
 * the main thread. Any HTTP status comes back as a Response, and only transport failures surface
 * as IOException, except in setCalibrationFactor, which logs them.
 */
package com.quarilin.android.device.net;

import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.commands.wifi.CookerStatus;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;
import com.quarilin.android.pojo.commands.wifi.EmptyResponse;
import com.quarilin.android.pojo.commands.wifi.Job;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import com.velvetro.common.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AnovaDeviceApiClientImpl implements DeviceApiClient {

    private static final String TAG = AnovaDeviceApiClientImpl.class.getSimpleName();
    private final AnovaDeviceApiService anovaDeviceApiService;

    public AnovaDeviceApiClientImpl(AnovaDeviceApiService anovaDeviceApiService) {
        this.anovaDeviceApiService = anovaDeviceApiService;
    }

    private AnovaDeviceApiService getService() {
        return anovaDeviceApiService;
    }

    /**
     * Current epoch milliseconds as a string, so each request normally gets a new key; two
     * requests made within the same millisecond share one.
     */
    private String generateRequestKey() {
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public Response<CurrentCookerStatus> getDeviceStatus(String deviceId, String secretKey) throws IOException {
        return getService().requestCurrentCookerStatus(deviceId, secretKey, generateRequestKey()).execute();
    }

    /**
     * Makes the same request as getDeviceStatus but keeps only the HTTP code, such as 200, and
     * discards the body.
     */
    @Override
    public int getDeviceStatusCode(String deviceId, String secretKey) throws IOException {
        Response<CurrentCookerStatus> response = getService().requestCurrentCookerStatus(deviceId, secretKey, generateRequestKey()).execute();
        return response.code();
    }

    @Override
    public Response<JobResponse> getJobStatus(String deviceId, String secretKey, String jobId) throws IOException {
        return getService().requestJobStatus(deviceId, jobId, secretKey, generateRequestKey()).execute();
    }

    /**
     * temperatureUnit must be non-null because it is lowercased before sending, so "F" becomes
     * "f"; timeInSeconds goes into the timer length unchanged.
     */
    @Override
    public Response<JobResponse> startCook(String deviceId, String secretKey, int timeInSeconds, float targetTemperature, String temperatureUnit, JobInfo jobInfo) throws IOException {
        Job job = new Job();
        job.setCookerId(deviceId);
        job.setTimerLength(timeInSeconds);
        job.setTargetTemp(targetTemperature);
        job.setTempUnit(temperatureUnit.toLowerCase());
        job.setJobType("manual_cook");
        job.setJobInfo(jobInfo);
        return getService().createCookerJob(deviceId, secretKey, generateRequestKey(), job).execute();
    }

    /**
     * Ice-bath jobs carry a threshold temperature with no timer or target, and the unit is
     * lowercased as in startCook.
     */
    @Override
    public Response<JobResponse> startIcebath(String deviceId, String secretKey, double thresholdTemp, String tempUnit, JobInfo jobInfo) throws IOException {
        Job job = new Job();
        job.setCookerId(deviceId);
        job.setThresholdTemp(thresholdTemp);
        job.setTempUnit(tempUnit.toLowerCase());
        job.setJobType("ice_bath_test");
        job.setJobInfo(jobInfo);
        return getService().createCookerJob(deviceId, secretKey, generateRequestKey(), job).execute();
    }

    /**
     * Sends targetTemperature as the job's threshold, widened to double, and takes the unit from
     * jobInfo without lowercasing it, unlike the other job starters.
     */
    @Override
    public Response<JobResponse> startTemperatureMonitor(String deviceId, String secretKey, int maxCirculationInterval, float targetTemperature, JobInfo jobInfo) throws IOException {
        Job job = new Job();
        job.setCookerId(deviceId);
        job.setThresholdTemp((double) targetTemperature);
        job.setTempUnit(jobInfo.getTemperatureUnit());
        job.setJobType("temperature_monitor");
        job.setJobInfo(jobInfo);
        return getService().createCookerJob(deviceId, secretKey, generateRequestKey(), job).execute();
    }

    /**
     * Stopping is an update to the existing job, addressed by jobId in the path, whose body sets
     * only isRunning to false.
     */
    @Override
    public Response<JobResponse> stopCook(String deviceId, String secretKey, String jobId) throws IOException {
        Job job = new Job();
        job.setIsRunning(false);
        return getService().updateCookerJob(deviceId, jobId, secretKey, generateRequestKey(), job).execute();
    }

    @Override
    public Response<CurrentCookerStatus> setAlarmActive(String deviceId, String secretKey, boolean isAlarmActive) throws IOException {
        CookerStatus cookerStatus = new CookerStatus();
        cookerStatus.setIsAlarmActive(isAlarmActive);
        return getService().updateCookerState(deviceId, secretKey, generateRequestKey(), cookerStatus).execute();
    }

    /**
     * Changes the target on the cooker itself rather than through a job; the unit is lowercased.
     */
    @Override
    public Response<CurrentCookerStatus> setTargetTemperature(String deviceId, String secretKey, float targetTemperature, String temperatureUnit) throws IOException {
        CookerStatus cookerStatus = new CookerStatus();
        cookerStatus.setTargetTemp(targetTemperature);
        cookerStatus.setTempUnit(temperatureUnit.toLowerCase());
        return getService().updateCookerState(deviceId, secretKey, generateRequestKey(), cookerStatus).execute();
    }

    /**
     * Sends jobId both in the path and in the body, together with the new timer length in seconds.
     */
    @Override
    public Response<JobResponse> setCookTime(String deviceId, String secretKey, String jobId, int timeInSeconds) throws IOException {
        Job job = new Job();
        job.setJobId(jobId);
        job.setTimerLength(timeInSeconds);
        return getService().updateCookerJob(deviceId, jobId, secretKey, generateRequestKey(), job).execute();
    }

    @Override
    public void setDelayTime(String deviceId, String secretKey, int timeInMinutes) {
        // Not supported over the network API
    }

    /**
     * Sends the enum's short value in lower case.
     */
    @Override
    public Response<CurrentCookerStatus> setTemperatureUnit(String deviceId, String secretKey, TemperatureUnit temperatureUnit) throws IOException {
        CookerStatus cookerStatus = new CookerStatus();
        cookerStatus.setTempUnit(temperatureUnit.getShortValue().toLowerCase());
        return getService().updateCookerState(deviceId, secretKey, generateRequestKey(), cookerStatus).execute();
    }

    /**
     * Failures are logged and swallowed and the response is dropped, so the caller cannot tell
     * whether the calibration was applied.
     */
    @Override
    public void setCalibrationFactor(String deviceId, String secretKey, String calibrationFactor) {
        CookerStatus cookerStatus = new CookerStatus();
        cookerStatus.setCalibration(calibrationFactor);
        try {
            getService().updateCookerState(deviceId, secretKey, generateRequestKey(), cookerStatus).execute();
        } catch (IOException e) {
            Logger.e(TAG, "Failed to set calibration factor", e);
        }
    }

    /**
     * Registers a push token under appDeviceId with device_type set to android; unlike the other
     * calls it sends no secret or request key.
     */
    @Override
    public Response<EmptyResponse> registerNotification(String deviceId, String token) throws IOException {
        Map<String, String> body = new HashMap<>();
        body.put("appDeviceId", token);
        body.put("device_type", "android");
        return getService().registerNotification(deviceId, body).execute();
    }

}
