/*
 * Turns the HTTP reply to each executed WifiCommand into AnovaCallback events. parseResponse first
 * sorts by status code. A 200 goes to a parser chosen by command type with instanceof, any code of
 * 500 or above is reported as a command not sent, and every other code runs the error callback.
 * Status replies are unpacked field by field into several callbacks, while job replies yield a
 * single onJobUpdate or onIceBathResult. Each body is cast to the model type its command is
 * expected to return.
 */
package com.quarilin.android.device.wifi;

import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.device.wifi.command.AskCurrentValuesCommand;
import com.quarilin.android.device.wifi.command.CheckIceBathResultCommand;
import com.quarilin.android.device.wifi.command.DeviceStatusCommand;
import com.quarilin.android.device.wifi.command.GetJobStatusCommand;
import com.quarilin.android.device.wifi.command.RestoreDeviceStatusCommand;
import com.quarilin.android.device.wifi.command.StartCookCommand;
import com.quarilin.android.device.wifi.command.StartIcebathCommand;
import com.quarilin.android.device.wifi.command.WifiCommand;
import com.quarilin.android.pojo.commands.bluetooth.TimerStatus;
import com.quarilin.android.pojo.commands.wifi.CookerStatus;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;
import com.quarilin.android.pojo.commands.wifi.Job;
import com.quarilin.android.pojo.commands.wifi.JobResponse;
import com.velvetro.common.Logger;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class WifiResponseParser {

    private static final String TAG = WifiResponseParser.class.getSimpleName();

    private AnovaCallback anovaCallback;
    private Runnable errorCallback;


    private WifiResponseParser(Runnable errorCallback, AnovaCallback anovaCallback) {
        this.errorCallback = errorCallback;
        this.anovaCallback = anovaCallback;
    }

    /**
     * create takes the callback first, while the constructor takes the error runnable first, so
     * the arguments swap places here.
     */
    public static WifiResponseParser create(AnovaCallback anovaCallback, Runnable errorCallback) {
        return new WifiResponseParser(errorCallback, anovaCallback);
    }

    /**
     * response must not be null, because its code is read before anything else.
     */
    public void parseResponse(WifiCommand wifiCommand, Response<?> response) {
        Logger.d(TAG, "Start parse. Code: " + response.code());
        if (is200Code(response)) {
            // Only a 200 reaches these branches, and a command type with no branch gets no
            // callback.
            if (wifiCommand instanceof AskCurrentValuesCommand) {
                Logger.d(TAG, "Parse AskCurrentValuesCommand");
                parseAskCurrentValue(response);

            } else if (wifiCommand instanceof CheckIceBathResultCommand) {
                Logger.d(TAG, "Parse CheckIceBathResultCommand");
                parseCheckIceBathResult(response);

            } else if (wifiCommand instanceof RestoreDeviceStatusCommand) {
                Logger.d(TAG, "Parse RestoreDeviceStatusCommand");
                parseDeviceStatus(response, true);

            } else if (wifiCommand instanceof DeviceStatusCommand) {
                Logger.d(TAG, "Parse DeviceStatusCommand");
                parseDeviceStatus(response, false);

            } else if (wifiCommand instanceof StartCookCommand) {
                Logger.d(TAG, "Parse StartCookCommand");
                parseJobResponse(response);

            } else if (wifiCommand instanceof GetJobStatusCommand) {
                Logger.d(TAG, "Parse GetJobStatusCommand");
                parseJobResponse(response);

            } else if (wifiCommand instanceof StartIcebathCommand) {
                parseJobResponse(response);
            }
        } else if (isOneOf500Code(response)) {
            anovaCallback.onCommandNotSent();
        } else {
            runErrorCallback();
        }
    }

    private void parseCheckIceBathResult(Response<?> response) {
        // If the body has another type, this cast throws ClassCastException. The consumer catches
        // it as a RuntimeException and runs its own error callback.
        JobResponse jobResponse = (JobResponse) response.body();
        // A null body raises no callback at all.
        if (jobResponse != null) {
            Job job = jobResponse.getJob();
            anovaCallback.onIceBathResult(job);
        }
    }

    private void runErrorCallback() {
        errorCallback.run();
    }

    private void parseAskCurrentValue(Response<?> response) {
        CurrentCookerStatus currentCookerStatus = (CurrentCookerStatus) response.body();
        if (currentCookerStatus != null) {
            CookerStatus cookerStatus = currentCookerStatus.getCookerStatus();
            if (cookerStatus != null) {
            }

        }
    }

    /**
     * Values are reported in a fixed order: unit, timer, current temperature, running state,
     * target temperature and job. Restore success comes last, and only when isRestored is true.
     */
    private void parseDeviceStatus(Response<?> response, boolean isRestored) {
        CurrentCookerStatus currentCookerStatus = (CurrentCookerStatus) response.body();
        if (currentCookerStatus != null) {
            CookerStatus cookerStatus = currentCookerStatus.getCookerStatus();
            if (cookerStatus != null) {
                anovaCallback.onReadTemperatureUnit(TemperatureUnit.fromShortValue(cookerStatus.getTempUnit()));
                extractTimerStatus(cookerStatus);
                anovaCallback.onCurrentTemp(cookerStatus.getCurrentTemp());
                anovaCallback.onDeviceStatus(cookerStatus.isRunning() ? DeviceStatus.RUNNING : DeviceStatus.STOPPED);
                anovaCallback.onTargetTemperature(cookerStatus.getTargetTemp());
                // A null current job is passed on as it is.
                anovaCallback.onJobUpdate(cookerStatus.getCurrentJob());
                if (isRestored) {
                    anovaCallback.onWifiRestoreSuccess();
                }
            }
        }
    }

    private void parseJobResponse(Response<?> response) {
        JobResponse jobResponse = (JobResponse) response.body();
        if (jobResponse != null) {
            Job job = jobResponse.getJob();
            anovaCallback.onJobUpdate(job);
        }
    }

    /**
     * A null job, a null timer length, or a length of 0 or less all report 0 with STOPPED. For
     * example, a length of 600 reports 600 with RUNNING.
     */
    private void extractTimerStatus(CookerStatus cookerStatus) {
        Job currentJob = cookerStatus.getCurrentJob();
        if (currentJob != null) {

            int timerSeconds = 0;
            // The timer length is checked for null before it is unboxed into an int.
            if (currentJob.getTimerLength() != null) {
                timerSeconds = currentJob.getTimerLength();
            }

            if (timerSeconds > 0) {
                anovaCallback.onTimerStatus(timerSeconds, TimerStatus.TimerState.RUNNING);
            } else {
                anovaCallback.onTimerStatus(0, TimerStatus.TimerState.STOPPED);
            }
        } else {
            anovaCallback.onTimerStatus(0, TimerStatus.TimerState.STOPPED);
        }
    }

    private boolean is200Code(Response<?> response) {
        int code = response.code();
        return code == HttpURLConnection.HTTP_OK;
    }

    private boolean isOneOf500Code(Response<?> response) {
        int code = response.code();
        // Every code from 500 upward counts here, including codes above 599.
        return code >= HttpURLConnection.HTTP_INTERNAL_ERROR;
    }
}
