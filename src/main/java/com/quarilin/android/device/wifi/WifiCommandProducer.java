/*
 * Turns device actions into WifiCommand objects and appends them to a BlockingQueue that a
 * consumer drains. Each public method builds one command and offers it to the queue; nothing is
 * executed here. The command carries the shared DeviceApiClient, deviceId and secretKey given at
 * construction, plus the action's own arguments. Queue order is the order in which the consumer
 * runs commands, so calls made in sequence send their requests in that sequence. sendStopCook
 * enqueues two commands back to back.
 */
package com.quarilin.android.device.wifi;

import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.device.wifi.command.AskCurrentValuesCommand;
import com.quarilin.android.device.wifi.command.CheckIceBathResultCommand;
import com.quarilin.android.device.wifi.command.DeviceStatusCommand;
import com.quarilin.android.device.wifi.command.GetJobStatusCommand;
import com.quarilin.android.device.wifi.command.RestoreDeviceStatusCommand;
import com.quarilin.android.device.wifi.command.SetAlertActive;
import com.quarilin.android.device.wifi.command.SetCookTimeCommand;
import com.quarilin.android.device.wifi.command.SetCookerTargetTempCommand;
import com.quarilin.android.device.wifi.command.SetTemperatureUnitCommand;
import com.quarilin.android.device.wifi.command.StartCookCommand;
import com.quarilin.android.device.wifi.command.StartIcebathCommand;
import com.quarilin.android.device.wifi.command.StartTemperatureMonitorCommand;
import com.quarilin.android.device.wifi.command.StopCookCommand;
import com.quarilin.android.device.wifi.command.WifiCommand;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.velvetro.common.Logger;

import java.util.concurrent.BlockingQueue;

public class WifiCommandProducer {
    private static final String TAG = WifiCommandProducer.class.getSimpleName();

    /**
     * This queue is shared with the consumer, which executes each command placed here and passes
     * its response to the parser.
     */
    private BlockingQueue<WifiCommand> wifiCommandBlockingQueue;
    private DeviceApiClient deviceApiClient;
    private String deviceId;
    private String secretKey;

    public WifiCommandProducer(BlockingQueue<WifiCommand> wifiCommandBlockingQueue, DeviceApiClient deviceApiClient, String deviceId, String secretKey) {
        this.wifiCommandBlockingQueue = wifiCommandBlockingQueue;
        this.deviceApiClient = deviceApiClient;
        this.deviceId = deviceId;
        this.secretKey = secretKey;
    }

    /**
     * Builds the same object as the constructor, but also logs the queue hash so it can be matched
     * with the consumer's log lines.
     */
    public static WifiCommandProducer create(BlockingQueue<WifiCommand> wifiCommandBlockingQueue, DeviceApiClient deviceApiClient, String deviceId, String secretKey) {
        Logger.e(TAG, "Producer create with queue: " + wifiCommandBlockingQueue.hashCode());
        return new WifiCommandProducer(wifiCommandBlockingQueue, deviceApiClient, deviceId, secretKey);
    }

    public void askDeviceStatus() {
        // offer never waits. On a bounded queue that is full it returns false, and that result is
        // not checked here or in any method below, so the command is then simply not queued.
        wifiCommandBlockingQueue.offer(new DeviceStatusCommand(deviceApiClient, deviceId, secretKey));
        // The size is read after offer, so it may already be smaller if the consumer has taken
        // items in between.
        Logger.d(TAG, "Ask device status was added. Current queue size: " + wifiCommandBlockingQueue.size() + " hash: " + wifiCommandBlockingQueue.hashCode());

    }

    /**
     * On a 200 reply, the parser handles this command like a status read but also reports
     * onWifiRestoreSuccess once all the values are delivered.
     */
    public void askDeviceStatusAfterRestore() {
        RestoreDeviceStatusCommand wifiDeviceStatusCommand = new RestoreDeviceStatusCommand(deviceApiClient, deviceId, secretKey);
        wifiCommandBlockingQueue.offer(wifiDeviceStatusCommand);
        Logger.d(TAG, "Ask device status was added. Current queue size: " + wifiCommandBlockingQueue.size() + " hash: " + wifiCommandBlockingQueue.hashCode());
    }

    public void askCurrentValues() {
        wifiCommandBlockingQueue.offer(new AskCurrentValuesCommand(deviceApiClient, deviceId, secretKey));
    }

    /**
     * The temperature and its unit string are passed through unchanged; no conversion happens
     * here.
     */
    public void sendCookerTargetTemp(float temperature, String temperatureUnit) {
        wifiCommandBlockingQueue.offer(new SetCookerTargetTempCommand(deviceApiClient, deviceId, secretKey, temperature, temperatureUnit));
    }

    public void sendCookTime(String jobId, int minutes) {
        wifiCommandBlockingQueue.offer(new SetCookTimeCommand(deviceApiClient, deviceId, secretKey, jobId, minutes));
    }

    public void sendTemperatureUnit(TemperatureUnit temperatureUnit) {
        wifiCommandBlockingQueue.offer(new SetTemperatureUnitCommand(deviceApiClient, deviceId, secretKey, temperatureUnit));
    }

    /**
     * On a 200 reply, the parser reports the start-cook response through onJobUpdate, as it does
     * for the ice-bath start and job-status commands.
     */
    public void sendStartCook(int seconds, float temperature, String temperatureUnit, JobInfo jobInfo) {
        wifiCommandBlockingQueue.offer(new StartCookCommand(deviceApiClient, deviceId, secretKey,seconds, temperature, temperatureUnit, jobInfo));
    }

    public void sendStartIcebath(double thresholdTemp, String temperatureUnit, JobInfo jobInfo) {
        wifiCommandBlockingQueue.offer(new StartIcebathCommand(deviceApiClient, deviceId, secretKey, thresholdTemp, temperatureUnit, jobInfo));
    }

    /**
     * On a 200 reply, the job in this command's response is reported through onIceBathResult
     * rather than onJobUpdate.
     */
    public void checkIceBathResult(String jobId) {
        wifiCommandBlockingQueue.offer(new CheckIceBathResultCommand(deviceApiClient, deviceId, secretKey, jobId));
    }

    public void sendStartTempMonitor(int maxCirculationInterval, float temp, JobInfo jobInfo) {
        wifiCommandBlockingQueue.offer(new StartTemperatureMonitorCommand(deviceApiClient, deviceId, secretKey, maxCirculationInterval, temp, jobInfo));
    }

    public void askJobStatus(String jobId) {
        wifiCommandBlockingQueue.offer(new GetJobStatusCommand(deviceApiClient, deviceId, secretKey, jobId));
    }

    /**
     * The stop command is queued before the alert-off command, so the consumer sends them in that
     * order.
     */
    public void sendStopCook(String jobId) {
        wifiCommandBlockingQueue.offer(new StopCookCommand(deviceApiClient, deviceId, secretKey, jobId));
        sendAlarmActive(false);
    }

    /**
     * The parser has no 200 branch for this command type, so a successful reply raises no
     * callback. A code of 500 or more still leads to onCommandNotSent, and any other code runs the
     * error callback.
     */
    public void sendAlarmActive(boolean isAlarmActive) {
        wifiCommandBlockingQueue.offer(new SetAlertActive(deviceApiClient, deviceId, secretKey, isAlarmActive));
    }
}
