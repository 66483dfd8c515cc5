/*
 * Drives a cooker over Wi-Fi through a producer–consumer pipeline. connectDevice checks the
 * credentials and starts WifiConnectionChecker; once it reports success through
 * checkConnectionCallback, onDeviceConnected builds a response parser, a consumer and a producer
 * that share one blocking queue, runs the consumer on a single-thread executor and starts polling
 * device status on a Handler. Public command methods hand work to the producer and do nothing
 * while it is null, that is, before the first connection. A server error code runs
 * ErrorCallbackRunnable, which stops polling, cancels the consumer and restarts connection
 * checking.
 */
package com.quarilin.android.device.wifi;

import android.os.Handler;
import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.AnovaDevice;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.device.wifi.command.WifiCommand;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.common.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

public class WifiAnovaDevice implements AnovaDevice {

    static final String TAG = WifiAnovaDevice.class.getSimpleName();
    /**
     * Delay in milliseconds passed to postDelayed, so the status poll repeats every 6 seconds.
     */
    private static final int UPDATE_DEVICE_STATUS_TIME = 6000;

    /**
     * Static and shared by every instance; removeCallbacks only drops this instance's runnables
     * because those are instance fields.
     */
    private static Handler HANDLER = new Handler();
    /**
     * One worker thread for all instances, so a newly submitted consumer waits until any consumer
     * still running ends.
     */
    private static final ExecutorService CONSUMER_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * The producer adds to this queue and the consumer drains it; it is cleared on each connect so
     * commands from an earlier session are dropped.
     */
    private final BlockingQueue<WifiCommand> wifiCommandBlockingQueue = new LinkedBlockingQueue<>();

    /**
     * Injected fields are filled by inject(this) in the constructor; they are package-private so
     * ErrorCallbackRunnable can reach analyticTracker.
     */
    @Inject
    AnalyticTracker analyticTracker;
    @Inject
    WifiConnectionChecker wifiConnectionChecker;
    @Inject
    DeviceApiClient deviceApiClient;

    private String deviceId;
    private String secretKey;
    private AnovaCallback anovaCallback;
    @AFieldAccessor(R.string.field_ice_bath_temp_debug)
    private Object useIceBathTemp;
    @AFieldAccessor(R.string.field_restoring_connection)
    private Object restoringConnection;
    private WifiCommandConsumer wifiCommandConsumer;
    private Future<?> consumerFuture;
    private WifiCommandProducer wifiCommandProducer;
    /**
     * Mutable and shared: startIceBathTest and startTempMonitor change its unit in place, so the
     * last unit set persists between calls.
     */
    private Temperature iceBathTemperature = Temperature.create(4.4f, 40, TemperatureUnit.FARENHEIT);
    private Temperature debugIceBathTemperature = Temperature.create(26f, TemperatureUnit.CELCIUS);

    /**
     * Reschedules itself every 6 s even while the producer is null, until stopUpdateDeviceStatus
     * removes it; the consumer is checked first so the queued status request gets processed.
     */
    private final Runnable checkDeviceStatus = new Runnable() {
        @Override
        public void run() {
            if (wifiCommandProducer != null) {
                Logger.d(TAG, "Will askDeviceStatus");
                checkConsumerBeforeInsert();
                wifiCommandProducer.askDeviceStatus();
            }
            HANDLER.postDelayed(checkDeviceStatus, UPDATE_DEVICE_STATUS_TIME);
        }
    };

    /**
     * Runs once right after connecting to send the restore variant of the status request, then
     * hands off to checkDeviceStatus instead of reposting itself.
     */
    private final Runnable restoreCheckDeviceStatus = new Runnable() {
        @Override
        public void run() {
            if (wifiCommandProducer != null) {
                Logger.d(TAG, "Will askDeviceStatus");
                checkConsumerBeforeInsert();
                wifiCommandProducer.askDeviceStatusAfterRestore();
            }
            HANDLER.postDelayed(checkDeviceStatus, UPDATE_DEVICE_STATUS_TIME);
        }
    };

    /**
     * One instance is given to both the parser and the consumer, so either can start the
     * disconnect-and-recheck sequence.
     */
    private final Runnable errorCodeFromServerCallback = new ErrorCallbackRunnable(this);

    /**
     * Given to WifiConnectionChecker; on success it tells the app, stops checking so no second
     * connect follows, then builds the pipeline.
     */
    private AnovaCallback checkConnectionCallback = new AnovaCallback() {
        @Override
        public void deviceConnectedToServerViaWifi(String deviceId) {
            anovaCallback.onDeviceConnected(DeviceType.WIFI);
            stopDeviceConnectionChecking();
            Logger.d(TAG, "Device connected via wi-fi.");
            WifiAnovaDevice.this.onDeviceConnected();
        }

        @Override
        public void onConnectionError() {
            anovaCallback.onConnectionError();
        }
    };

    /**
     * Private so callers go through create; injection happens here, so the injected fields are set
     * before any other method runs.
     */
    private WifiAnovaDevice(AnovaCallback anovaCallback) {
        this.anovaCallback = anovaCallback;

        AnovaApplication.getAppComponent().inject(this);
    }

    public static WifiAnovaDevice create(AnovaCallback anovaCallback) {
        WifiAnovaDevice wifiAnovaDevice = new WifiAnovaDevice(anovaCallback);
        Logger.e(TAG, "Create WifiAnovaDevice: " + wifiAnovaDevice.hashCode());
        return wifiAnovaDevice;
    }

    @Override
    public void connectDevice(String deviceAddress) {

    }

    @Override
    public void connectDevice(String deviceId, String secretKey) {
        Logger.d(TAG, "Connect device: " + deviceId);
        // A null deviceId throws NullPointerException here; an id without the substring "anova" or
        // an empty or null key is rejected before any field changes.
        if (!deviceId.contains("anova")) {
            throw new IllegalArgumentException("Check deviceId");
        }
        if (TextUtils.isEmpty(secretKey)) {
            throw new IllegalArgumentException("Secret key can't be empty");
        }

        this.deviceId = deviceId;
        this.secretKey = secretKey;

        // The id and key must be stored first because startDeviceConnectionChecking hands them to
        // the checker.
        startDeviceConnectionChecking();
    }

    @Override
    public void disconnectDevice() {
        Logger.d(TAG, "disconnectDevice");
        analyticTracker.wifiConnectionEnded();

        // Polling stops before the consumer is cancelled; otherwise a pending tick could resubmit
        // a consumer through checkConsumerBeforeInsert.
        stopUpdateDeviceStatus();
        stopDeviceConnectionChecking();
        onDeviceDisconnected();
    }

    @Override
    public void destroySelf() {

    }

    @Override
    public void startIceBathTest(TemperatureUnit temperatureUnit) {
        if (wifiCommandProducer != null) {
            JobInfo jobInfo = buildIcebathJobInfo(temperatureUnit);
            // This aliases the field, so the unit change below also changes iceBathTemperature.
            Temperature temperature = iceBathTemperature;
            temperature.setTemperatureUnit(temperatureUnit);
            wifiCommandProducer.sendStartIcebath(temperature.getValue(),
                temperature.getTemperatureUnit().getShortValue(), jobInfo);
        }
    }

    @Override
    public void startTempMonitor(TemperatureUnit temperatureUnit) {
        if (wifiCommandProducer != null) {
            JobInfo jobInfo = buildTempMonitorJobInfo(temperatureUnit);
            Temperature temperature = iceBathTemperature;
            temperature.setTemperatureUnit(temperatureUnit);
            // The first argument is the fixed product 300; the temperature sent is the shared
            // field after its unit has been set to the one requested.
            wifiCommandProducer.sendStartTempMonitor(5 * 60, iceBathTemperature.getValue(), jobInfo);
        }
    }

    @Override
    public void checkIceBathResult(String jobId) {
        if (wifiCommandProducer != null) {
            wifiCommandProducer.checkIceBathResult(jobId);

        }
    }

    @Override
    public void readFirmwareVersion() {

    }

    @Override
    public void startCooking(RecipeData cookingData) {
        if (wifiCommandProducer != null) {
            JobInfo jobInfo = buildJobInfo(cookingData);

            // The value comes from the recipe's Fahrenheit or Celsius field to match the unit sent
            // alongside it.
            wifiCommandProducer.sendStartCook(cookingData.getDuration(), extractTemperature(cookingData),
                    cookingData.getTemperatureUnit().getShortValue(), jobInfo);
        }
    }

    @Override
    public void clearAlarm() {
        if (wifiCommandProducer != null) {
            wifiCommandProducer.sendAlarmActive(false);
        }
    }

    @Override
    public void sendTargetTemperature(float temperature, TemperatureUnit temperatureUnit) {
        if (wifiCommandProducer != null) {
            wifiCommandProducer.sendCookerTargetTemp(temperature, temperatureUnit.getShortValue());
        }
    }

    @Override
    public void stopCooking(String jobId) {
        if (wifiCommandProducer != null) {
            wifiCommandProducer.sendStopCook(jobId);
        }
    }

    @Override
    public void startTimer(int duration, String jobId) {
        // TextUtils.isEmpty is true for both null and "", so either skips sending.
        if (!TextUtils.isEmpty(jobId)) {
            if (wifiCommandProducer != null) {
                wifiCommandProducer.sendCookTime(jobId, duration);
            }
        }
    }

    @Override
    public void stopTimer() {

    }

    @Override
    public void sendTemperatureUnit(TemperatureUnit temperatureUnit) {
        if (wifiCommandProducer != null) {
            wifiCommandProducer.sendTemperatureUnit(temperatureUnit);
        }
    }

    @Override
    public void sendCalibrationFactor(float calibrationFactor) {

    }

    @Override
    public void askCardId() {

    }

    @Override
    public void sendServerPara(String serverPara, int serverParaSum) {

    }

    @Override
    public boolean isValidServerPara(String serverPara) {
        return false;
    }

    @Override
    public void sendWifiPara(String wifiPara, String wifiParaSum) {

    }

    @Override
    public void startPreheat(RecipeData preheatData) {

    }

    @Override
    public void changeTimerWhilePreheat(int timerChange) {

    }

    @Override
    public void startConfigureWifiWithSmartLink(String secureKey, int parasum, String encryptType) {

    }

    @Override
    public void continueConfigureWifiWithSmartLink() {

    }

    @Override
    public void startConfigureWithWifiPara(String smartLink, int flag, String securityId) {

    }

    @Override
    public void continueConfigureWifiWithWifiPara(String smartLink, String flag) {

    }

    @Override
    public void cancelWifiConfigure() {

    }

    @Override
    public void emptyCommand() {

    }

    @Override
    public void smartLinkStart() {

    }

    @Override
    public void checkWifiSupport() {

    }

    @Override
    public void sendSecretKey(String key) {

    }


    @Override
    public void readCookerData() {

    }

    @Override
    public boolean isValidSecretKey(String secretKey) {
        return false;
    }

    /**
     * Synchronized because it is also reached from ErrorCallbackRunnable; it is skipped entirely
     * while a connection is being restored.
     */
    final synchronized void startDeviceConnectionChecking() {
        // Check only if not restoring
        if (!isRestoringConnection()) {
            Logger.e(TAG, "startDeviceConnectionChecking");
            // The checker is re-initialised on every call so it always uses the current callback,
            // id and key.
            wifiConnectionChecker.init(checkConnectionCallback, deviceId, secretKey, analyticTracker);
            wifiConnectionChecker.checkDeviceConnectionToServer();
        }
    }

    private void stopDeviceConnectionChecking() {
        Logger.d(TAG, "stopDeviceConnectionChecking");
        wifiConnectionChecker.stopDeviceConnectionChecking();
    }

    private void startUpdateDeviceStatus() {
        Logger.d(TAG, "startUpdateDeviceStatus");
        // Posted with no delay; restoreCheckDeviceStatus then schedules the periodic
        // checkDeviceStatus.
        HANDLER.post(restoreCheckDeviceStatus);
    }

    final void stopUpdateDeviceStatus() {
        Logger.d(TAG, "stopUpdateDeviceStatus");
        // Both are removed because either one may be the pending post.
        HANDLER.removeCallbacks(restoreCheckDeviceStatus);
        HANDLER.removeCallbacks(checkDeviceStatus);
    }

    private void onDeviceConnected() {
        Logger.d(TAG, "onDeviceConnected");
        // Each connect builds a fresh parser, consumer and producer over the emptied queue.
        wifiCommandBlockingQueue.clear();
        WifiResponseParser wifiResponseParser =
                WifiResponseParser.create(anovaCallback, errorCodeFromServerCallback);
        wifiCommandConsumer =
                WifiCommandConsumer.create(wifiCommandBlockingQueue, wifiResponseParser, errorCodeFromServerCallback);
        wifiCommandProducer = WifiCommandProducer.create(
                wifiCommandBlockingQueue, deviceApiClient, deviceId, secretKey);


        // Keeping the Future lets the consumer be cancelled on disconnect or detected as stopped
        // before the next insert.
        consumerFuture = CONSUMER_EXECUTOR.submit(wifiCommandConsumer);
        startUpdateDeviceStatus();
    }

    /**
     * The app is notified first; cancel(true) interrupts the consumer thread if it is running, and
     * nulling the Future lets checkConsumerBeforeInsert start a new one.
     */
    final void onDeviceDisconnected() {
        anovaCallback.onDeviceDisconnect(DeviceType.WIFI);
        if (consumerFuture != null) {
            consumerFuture.cancel(true);
            Logger.d(TAG, "onDeviceDisconnected - WifiConsumer: is done: " + consumerFuture.isDone()
                    + " is canceled: " + consumerFuture.isCancelled());
            consumerFuture = null;
        }
    }

    /**
     * Restarts the consumer when none exists or the last one ended or was cancelled; it reuses the
     * same queue, so commands already queued are not lost.
     */
    private void checkConsumerBeforeInsert() {
        if (consumerFuture == null || consumerFuture.isDone() || consumerFuture.isCancelled()) {
            Logger.d(TAG, "Consumer is not running.");

            WifiResponseParser wifiResponseParser =
                WifiResponseParser.create(anovaCallback, errorCodeFromServerCallback);
            wifiCommandConsumer = WifiCommandConsumer.create(
                wifiCommandBlockingQueue, wifiResponseParser, errorCodeFromServerCallback);
            consumerFuture = CONSUMER_EXECUTOR.submit(wifiCommandConsumer);
        }
    }

    /**
     * Carries the same duration, temperature and unit passed to sendStartCook, plus the recipe's
     * guide type as a string source and its variation and item ids.
     */
    private JobInfo buildJobInfo(RecipeData cookingData) {
        JobInfo jobInfo = new JobInfo();
        jobInfo.setDuration(cookingData.getDuration());
        jobInfo.setJobType("manual_cook");
        jobInfo.setTemperature(extractTemperature(cookingData));
        jobInfo.setTemperatureUnit(cookingData.getTemperatureUnit().getShortValue());
        jobInfo.setSource(String.valueOf(cookingData.getGuideType()));
        jobInfo.setVariationId(cookingData.getVariationId());
        jobInfo.setItemId(cookingData.getItemId());
        return jobInfo;
    }

    private JobInfo buildIcebathJobInfo(TemperatureUnit temperatureUnit) {
        JobInfo jobInfo = new JobInfo();
        jobInfo.setJobType("ice_bath_test");
        // The current time in milliseconds gives each test its own item id.
        jobInfo.setItemId(String.valueOf(System.currentTimeMillis()));
        jobInfo.setSource(String.valueOf(3));
        jobInfo.setTemperatureUnit(temperatureUnit.getShortValue().toLowerCase());
        return jobInfo;
    }

    private JobInfo buildTempMonitorJobInfo(TemperatureUnit temperatureUnit) {
        JobInfo jobInfo = new JobInfo();
        // The unit is the lowercased short value, unlike startCooking, which sends it unchanged.
        jobInfo.setTemperatureUnit(temperatureUnit.getShortValue().toLowerCase());
        jobInfo.setItemId(String.valueOf(System.currentTimeMillis()));
        jobInfo.setJobType("temperature_monitor");
        jobInfo.setSource(String.valueOf(3));
        return jobInfo;
    }

    /**
     * A Fahrenheit recipe uses its Fahrenheit field; any other unit, null included, uses the
     * Celsius field, since FARENHEIT.equals(null) is false.
     */
    private float extractTemperature(RecipeData cookingData) {
        return TemperatureUnit.FARENHEIT.equals(cookingData.getTemperatureUnit()) ?
            cookingData.getCookingTemperatureFahrenheit() :
            cookingData.getCookingTemperatureCelcius();
    }

    // The field value is supplied by FieldAccessorAspect on read.
    private boolean isRestoringConnection() {
        // The cast unboxes the value, so a null field throws NullPointerException.
        return (boolean) restoringConnection;
    }

    // The field value is supplied by FieldAccessorAspect on read.
    private Boolean useIceBathTemperatureDebug() {
        // Conversion is left to Utils.objToBoolean rather than a cast.
        return Utils.objToBoolean(useIceBathTemp);
    }
}
