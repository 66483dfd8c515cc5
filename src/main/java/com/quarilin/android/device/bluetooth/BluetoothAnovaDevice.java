/*
 * Drives a Bluetooth LE cooker through one GATT characteristic. Connection events arrive in the
 * GATT callback. Once services are discovered, the callback finds the characteristic, enables
 * notifications, and starts a command consumer on a shared single-thread executor. Public device
 * operations only queue commands through the producer into commandBlockingQueue. The consumer is
 * built with both queues, the GATT handle, the characteristic and the parser, and notifications
 * feed responseQueue. While connected, a static Handler queues a batch of status queries every six
 * seconds. Requested or lost disconnects both stop the polling and cancel the consumer. A link
 * lost with a non-success status is retried up to three times before a connection error is
 * reported.
 */
package com.quarilin.android.device.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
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
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.commands.bluetooth.Command;
import com.crashlytics.android.Crashlytics;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.common.Logger;

import rx.functions.Action1;
import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

/**
 * Instances are built only through create, because the constructor is private.
 */
public class BluetoothAnovaDevice implements AnovaDevice {

    private final static String TAG = BluetoothAnovaDevice.class.getSimpleName();
    /**
     * Shared by every instance and backed by one thread, so each consumer runs only after the
     * previous one has returned. That is why onDeviceDisconnect cancels the running consumer.
     */
    private static final ExecutorService CONSUMER_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Caps consecutive reconnect retries after a lost link. The counter is reset to zero on a
     * successful connect and on service discovery.
     */
    private static final int MAX_CONNECTION_ATTEMPTS = 3;
    /**
     * Period in milliseconds between status polls once polling has started.
     */
    private static final int UPDATE_DEVICE_STATUS_TIME = 6000;
    /**
     * Delay in milliseconds before the first status poll after startUpdateDeviceStatus.
     */
    private static final int DELAY_START_UPDATE_DEVICE_STATUS = 500;
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that loads this
     * class. Being static, it is shared by all instances, but removeCallbacks only removes the
     * runnable passed to it.
     */
    private static final Handler UPDATE_DEVICE_STATE = new Handler();

    // Reads and writes of this field are handled by FieldAccessorAspect
    @AFieldAccessor(R.string.field_restoring_connection)
    private Object restoringConnection;

    /**
     * Unbounded, so onCharacteristicChanged can add to it without blocking the GATT callback
     * thread.
     */
    private final BlockingQueue<String> responseQueue = new LinkedBlockingQueue<>();
    /**
     * Commands queued while no device is connected stay here until onDeviceConnected clears the
     * queue.
     */
    private final BlockingQueue<Command> commandBlockingQueue = new LinkedBlockingQueue<>();

    @Inject
    AnalyticTracker analyticTracker;
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic bluetoothGattCharacteristic;
    private AnovaCallback anovaCallback;
    private Future consumerFuture;
    private BluetoothCommandConsumer bluetoothCommandConsumer;
    /**
     * Created during field initialisation, before the constructor body, and bound to
     * commandBlockingQueue for the life of the instance.
     */
    private BluetoothCommandProducer bluetoothCommandProducer = BluetoothCommandProducer.create(commandBlockingQueue);
    private BluetoothResponseParser bluetoothResponseParser;
    private BluetoothConnector bluetoothConnector;
    private int attemptRestoreConnection;
    /**
     * Set by disconnectDevice and cleared by connectDevice. A connection that completes while it
     * is set is closed instead of being used or restored.
     */
    private volatile boolean disconnectRequested;
    /**
     * Holds the last key sent, for a single comparison by isValidSecretKey.
     */
    private String secretKey;
    /**
     * Holds "ip port" from the last sendServerPara, for a single comparison by isValidServerPara.
     */
    private String serverPara;
    /**
     * Implements callbacks for GATT events.
     */
    private final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            // Handles only the connected and disconnected states; other states are just logged.
            Logger.d(TAG, "onConnectionStateChange() " + status + " new state " + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // A connect that finishes after disconnectDevice is dropped here. The DISCONNECTED
                // event that follows does the teardown, and the set flag prevents a retry.
                if (disconnectRequested) {
                    gatt.disconnect();
                    return;
                }
                Logger.d(TAG, "Connected to GATT server.");
                analyticTracker.trackBluetoothConnected("Legacy");
                // Attempts to discover services after successful connection.
                Logger.d(TAG, "Attempting to start service discovery:" +
                        gatt.discoverServices());
                // A successful connect ends any run of failures, so the next lost link starts
                // retrying from attempt one.
                attemptRestoreConnection = 0;

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closing releases the client. Nulling the field stops disconnectDevice and later
                // code from using the closed object.
                gatt.close();
                bluetoothGatt = null;
                if (anovaCallback != null)
                    anovaCallback.onDeviceDisconnect(DeviceType.BLUETOOTH);
                // Stops polling and cancels the consumer before the retry decision, so a reconnect
                // starts from a clean state.
                onDeviceDisconnect();
                Logger.d(TAG, "Disconnected from GATT server.");
                Logger.d(TAG, "Status - " + status);
                // GATT_SUCCESS here means a requested, clean disconnect; any other status is
                // treated as a lost link.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    analyticTracker.trackBluetoothDisconnected("Legacy");
                }else{
                    analyticTracker.trackBluetoothConnectionLost("Legacy", status);
                }
                // Example: with failing status 8 and a count of 0, the count becomes 1 and
                // tryConnectAgain(gatt, 1) runs. After three failed retries the count is 3, so the
                // next failing event reaches the else branch, reports onConnectionError and resets
                // the count to 0. A clean disconnect below the cap does nothing further.
                if (status != BluetoothGatt.GATT_SUCCESS && attemptRestoreConnection < MAX_CONNECTION_ATTEMPTS
                        && !disconnectRequested) {
                    setRestoringConnection(true);
                    attemptRestoreConnection++;
                    try {
                        Logger.d(TAG, "Try to reconnect with delay of 1000 ms. "
                                + "Attempt - " + attemptRestoreConnection);
                        // The one-second pause runs on the thread handling this callback, before
                        // the reconnect call.
                        Thread.sleep(1000);
                        getBluetoothConnector().tryConnectAgain(gatt, attemptRestoreConnection);
                    } catch (InterruptedException e) {
                        Logger.e(TAG, " reconnect attempt interrupted ", e);
                    }
                } else if (attemptRestoreConnection >= MAX_CONNECTION_ATTEMPTS) {
                    setRestoringConnection(false);
                    if (anovaCallback != null)
                        anovaCallback.onConnectionError();
                    attemptRestoreConnection = 0;
                }

            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only a successful discovery stores the handle. bluetoothGatt is first set here, not
            // on connect.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (disconnectRequested) {
                    gatt.disconnect();
                    return;
                }
                Logger.d(TAG, "BluetoothGatt success");
                // Must be stored before onDeviceConnected, which passes bluetoothGatt and the
                // characteristic to the new consumer.
                bluetoothGatt = gatt;
                attemptRestoreConnection = 0;
                // May be null if no service and characteristic match; see
                // extractDeviceCharacteristic.
                bluetoothGattCharacteristic = extractDeviceCharacteristic(gatt);
                try {
                    // Returns false without throwing when bluetoothGatt is null. Exceptions from
                    // the platform call are caught below.
                    boolean setupCharacteristic = setupCharacteristicNotification();
                    Logger.d(TAG, "setup characteristic: " + setupCharacteristic);
                } catch (Exception e) {
                    Logger.e(TAG, "Error during setup characteristic", e);
                    Crashlytics.logException(e);
                    // Setting the count to the cap makes the disconnect that follows skip retries
                    // and report onConnectionError.
                    attemptRestoreConnection = MAX_CONNECTION_ATTEMPTS;
                    if (anovaCallback != null) {
                        anovaCallback.showSimpleDialog(R.string.common_oops, R.string.dialog_re_enable_bt_message);
                    }
                    gatt.disconnect();
                }
                // Clears both queues, starts the consumer, queues the restore commands and
                // schedules polling, in that order.
                onDeviceConnected();


                // Listeners are told of the connection only after the restore commands are already
                // queued.
                if (anovaCallback != null)
                    anovaCallback.onDeviceConnected(DeviceType.BLUETOOTH);


            } else {
                Logger.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            // Decodes with the platform default charset. Carriage returns are stripped only for
            // the log line.
            byte[] data = characteristic.getValue();
            String resp = new String(data);
            Logger.d(TAG, "onCharacteristicRead status: " + status + " response: " + resp.replace("\r", ""));

            // Reads are only logged; device replies reach the parser through notifications.
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            // Logs the value just written; the write status is not acted on.
            byte[] data = characteristic.getValue();
            String resp = new String(data);
            Logger.d(TAG, "onCharacteristicWrite status: " + status + " response: " + resp.replace("\r", ""));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // Each notification is one reply chunk from the device and goes to the consumer
            // through responseQueue.
            byte[] data = characteristic.getValue();
            String response = new String(data);
            Logger.d(TAG, "onCharacteristicChanged response: " + response.replace("\r", ""));
            // Empty payloads are dropped so the consumer never receives an empty response.
            if (!TextUtils.isEmpty(response)) {
                responseQueue.add(response);
            }
        }
    };

    /**
     * Reposts itself at the end of each run, so once started it repeats every
     * UPDATE_DEVICE_STATUS_TIME ms until stopUpdateDeviceStatus removes it. Each run queues five
     * queries.
     */
    private final Runnable updateDeviceStateCommand = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG, "Will send command to ask about device status. AnovaDevice: "
                    + BluetoothAnovaDevice.this.hashCode());
            bluetoothCommandProducer.askCurrentTemperature();
            bluetoothCommandProducer.askDeviceStatus();
            bluetoothCommandProducer.askTimerStatus();
            bluetoothCommandProducer.askTargetTemperature();
            bluetoothCommandProducer.askTemperatureUnit();
            UPDATE_DEVICE_STATE.postDelayed(this, UPDATE_DEVICE_STATUS_TIME);
        }
    };

    /**
     * Passed to the consumer as its error hook. Disconnect and teardown run on the computation
     * scheduler; the emitted future only triggers the work.
     */
    private final Runnable btErrorCallback = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG, "Run error callback");
            Observable.just(consumerFuture).subscribeOn(Schedulers.computation()).subscribe(new Action1<Future>() {
                @Override
                public void call(Future future) {
                    Logger.d(TAG, "Consumer will be canceled.");
                    try {
                        // Failures of the disconnect call are swallowed so that the finally block
                        // still runs.
                        bluetoothGatt.disconnect();
                    } catch (Exception e) {
                        //ignore this exception
                    } finally {
                        // Teardown and the listener notification run whether or not the disconnect
                        // threw.
                        onDeviceDisconnect();
                        anovaCallback.onDeviceDisconnect(DeviceType.BLUETOOTH);
                    }
                }
            });
        }
    };

    private BluetoothAnovaDevice(AnovaCallback anovaCallback) {
        Logger.d(TAG, "New instance was created: " + hashCode());
        this.anovaCallback = anovaCallback;
        // The parser is bound to the same callback, so parsed responses reach the listener given
        // here.
        bluetoothResponseParser = BluetoothResponseParser.create(anovaCallback);
        // Injection fills analyticTracker, which the GATT callback and the lazily built connector
        // both use.
        AnovaApplication.getAppComponent().inject(this);
    }

    public static BluetoothAnovaDevice create(AnovaCallback anovaCallback) {
        return new BluetoothAnovaDevice(anovaCallback);
    }

    private void setRestoringConnection(boolean restoringConnection) {
        // The field is declared as Object and its access is routed by the aspect; the getter casts
        // it back to Boolean.
        this.restoringConnection = restoringConnection;
    }

    public Boolean getRestoringConnection() {
        return (Boolean) restoringConnection;
    }

    /**
     * Synchronized so that callers on the main thread and on the GATT callback thread share a
     * single connector.
     */
    public synchronized BluetoothConnector getBluetoothConnector() {
        if (bluetoothConnector == null) {
            // Created on first use, after injection, so it receives the injected tracker.
            bluetoothConnector = BluetoothConnector.create(bluetoothGattCallback, analyticTracker);
        }
        return bluetoothConnector;
    }

    @Override
    public void connectDevice(String mac) {
        // Cleared before connecting, or a flag left by an earlier disconnect would close this new
        // connection as soon as it completes.
        disconnectRequested = false;
        // Runs connect on the main thread scheduler. An exception from connect is routed to the
        // error action, which reports the failure.
        Observable.just(mac).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String mac) {
                getBluetoothConnector().connect(mac);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                analyticTracker.trackBluetoothConnectingFail("Legacy");
                anovaCallback.onUnableConnectToDevice(DeviceType.BLUETOOTH);
            }
        });
    }


    @Override
    public void connectDevice(String deviceName, String deviceAddress) {
        //do nothing
    }

    @Override
    public void disconnectDevice() {
        // This only starts the disconnect; teardown happens in onConnectionStateChange. Clearing
        // the field makes a second call do nothing. A connection still in progress is closed once
        // it completes.
        disconnectRequested = true;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt = null;
        }
    }

    @Override
    public void startIceBathTest(TemperatureUnit temperatureUnit) {
        //do nothing
    }

    @Override
    public void checkIceBathResult(String appKey) {
        //do nothing
    }

    @Override
    public void readFirmwareVersion() {
        bluetoothCommandProducer.readFirmwareVersion();
    }

    @Override
    public void startTempMonitor(TemperatureUnit temperatureUnit) {
        //do nothing
    }

    @Override
    public void startPreheat(RecipeData cookingData) {
        startAction(extractTemperature(cookingData), Utils.secondsToMinutes(cookingData.getDuration()), cookingData
                .getTemperatureUnit());
        bluetoothCommandProducer.stopTimer();
    }

    @Override
    public void clearAlarm() {
        bluetoothCommandProducer.clearAlarm();
    }

    @Override
    public void startCooking(final RecipeData cookingData) {
        // Same setup as startPreheat, except the timer is started instead of stopped.
        startAction(extractTemperature(cookingData), Utils.secondsToMinutes(cookingData.getDuration()), cookingData
                .getTemperatureUnit());
        bluetoothCommandProducer.startTimer();

    }

    @Override
    public void sendTargetTemperature(float temp, TemperatureUnit temperatureUnit) {
        bluetoothCommandProducer.sendTargetTemperature(temp, temperatureUnit);
    }

    @Override
    public void stopCooking(String jobUuid) {
        // Queued in this order: timer stopped, device stopped, alarm cleared.
        bluetoothCommandProducer.stopTimer();
        bluetoothCommandProducer.stopDevice();
        bluetoothCommandProducer.clearAlarm();
    }

    @Override
    public void startTimer(int timeInMilliSeconds, String jobUuid) {
        // The status query comes after the start, so the parser receives the new timer state.
        bluetoothCommandProducer.sendTimer(Utils.secondsToMinutes(timeInMilliSeconds));
        bluetoothCommandProducer.startTimer();
        bluetoothCommandProducer.askTimerStatus();
    }

    @Override
    public void changeTimerWhilePreheat(int time) {
        // Start followed by stop leaves the new length set but the timer paused.
        bluetoothCommandProducer.sendTimer(Utils.secondsToMinutes(time));
        bluetoothCommandProducer.startTimer();
        bluetoothCommandProducer.stopTimer();
    }

    @Override
    public void destroySelf() {
        //do nothing
    }

    @Override
    public void stopTimer() {
        bluetoothCommandProducer.stopTimer();
    }

    @Override
    public void sendCalibrationFactor(float calibrationFactor) {
        bluetoothCommandProducer.sendCalibrationFactor(calibrationFactor);
    }

    @Override
    public void sendTemperatureUnit(TemperatureUnit temperatureUnit) {
        bluetoothCommandProducer.sendTemperatureUnit(temperatureUnit);
    }

    @Override
    public void askCardId() {
        bluetoothCommandProducer.askCardId();
    }

    @Override
    public void sendServerPara(String ip, int port) {
        // Example: ip "host" and port 80 store "host 80". That is the exact string
        // isValidServerPara expects.
        serverPara = String.format("%s %d", ip, port);
        bluetoothCommandProducer.serverPara(ip, port);
    }

    @Override
    public boolean isValidServerPara(String serverPara) {
        // Single use: the stored value is cleared after any check. A second check with "host 80"
        // returns false.
        boolean result = TextUtils.equals(serverPara, this.serverPara);
        this.serverPara = null;
        return result;
    }

    @Override
    public void sendWifiPara(String ssid, String password) {
        bluetoothCommandProducer.wifiPara(ssid, password);
    }

    @Override
    public void startConfigureWifiWithSmartLink(String ip, int port, String secretKey) {
        // Polling stops so status queries do not mix with the setup commands. Only
        // cancelWifiConfigure or a new connection restarts it.
        stopUpdateDeviceStatus();
        // Sequence: secret key, card id, server parameters, with an empty command queued after
        // each step.
        sendSecretKey(secretKey);
        emptyCommand();
        askCardId();
        emptyCommand();
        sendServerPara(ip, port);
        emptyCommand();
    }

    @Override
    public void continueConfigureWifiWithSmartLink() {
        smartLinkStart();
    }

    @Override
    public void startConfigureWithWifiPara(String ip, int port, String secretKey) {
        Logger.d(TAG, "Will send wifi para command AnovaDevice: " + hashCode());
        // Queues the same sequence as startConfigureWifiWithSmartLink; only the continue step
        // differs.
        stopUpdateDeviceStatus();
        sendSecretKey(secretKey);
        emptyCommand();
        askCardId();
        emptyCommand();
        sendServerPara(ip, port);
        emptyCommand();
    }

    @Override
    public void continueConfigureWifiWithWifiPara(String ssid, String password) {
        // Sends the credentials and then an empty command, matching the pattern of the start step.
        sendWifiPara(ssid, password);
        emptyCommand();
    }

    @Override
    public void cancelWifiConfigure() {
        // Resumes polling after the 500 ms start delay.
        startUpdateDeviceStatus();
    }

    @Override
    public void emptyCommand() {
        bluetoothCommandProducer.emptyCommand();
    }

    @Override
    public void smartLinkStart() {
        bluetoothCommandProducer.startSmartLink();
    }

    @Override
    public void checkWifiSupport() {
        Logger.d(TAG, "checkWifiSupport");
        bluetoothCommandProducer.checkWifiSupport();
    }

    @Override
    public void sendSecretKey(String secretKey) {
        // Remembered for a single comparison in isValidSecretKey.
        this.secretKey = secretKey;
        bluetoothCommandProducer.sendSecretKey(secretKey);
    }

    @Override
    public boolean isValidSecretKey(String secretKey) {
        // Single use, like isValidServerPara: the stored key is cleared after any check.
        boolean result = TextUtils.equals(secretKey, this.secretKey);
        this.secretKey = null;
        return result;
    }

    @Override
    public void readCookerData() {
        // Queues the same six restore commands that run on connect.
        restoreCurrentValues();
    }

    private void startUpdateDeviceStatus() {
        Logger.d(TAG, "startUpdateDeviceStatus()");
        // The first poll runs after 500 ms; updateDeviceStateCommand reposts every later one
        // itself.
        UPDATE_DEVICE_STATE.postDelayed(updateDeviceStateCommand, DELAY_START_UPDATE_DEVICE_STATUS);
    }

    private void stopUpdateDeviceStatus() {
        Logger.d(TAG, "stopUpdateDeviceStatus()");
        UPDATE_DEVICE_STATE.removeCallbacks(updateDeviceStateCommand);
    }

    private float extractTemperature(RecipeData recipeData) {
        // The Fahrenheit value is used only when the unit equals FARENHEIT. Any other unit,
        // including null, takes the Celsius value.
        return TemperatureUnit.FARENHEIT.equals(recipeData.getTemperatureUnit()) ? recipeData
                .getCookingTemperatureFahrenheit() : recipeData.getCookingTemperatureCelcius();
    }

    private void startAction(float temp, int time, TemperatureUnit temperatureUnit) {
        // Queued in this order: target temperature, device start, timer length.
        bluetoothCommandProducer.sendTargetTemperature(temp, temperatureUnit);
        bluetoothCommandProducer.startDevice();
        bluetoothCommandProducer.sendTimer(time);
    }

    private void restoreCurrentValues() {
        bluetoothCommandProducer.restoreDeviceStatus();
        bluetoothCommandProducer.restoreCurrentTemperature();
        bluetoothCommandProducer.restoreTargetTemperature();
        bluetoothCommandProducer.restoreTemperatureUnit();
        bluetoothCommandProducer.restoreCalibrationFactor();
        bluetoothCommandProducer.restoreTimerStatus();
    }


    private void onDeviceConnected() {
        // Drops commands queued while disconnected and any stale responses, so the new consumer
        // starts empty.
        commandBlockingQueue.clear();
        responseQueue.clear();
        bluetoothCommandConsumer = BluetoothCommandConsumer.create(commandBlockingQueue, responseQueue, bluetoothGatt,
                bluetoothGattCharacteristic, bluetoothResponseParser, btErrorCallback);
        // If an earlier consumer is still running on the shared thread, this one waits until it
        // returns.
        consumerFuture = CONSUMER_EXECUTOR.submit(bluetoothCommandConsumer);
        restoreCurrentValues();
        startUpdateDeviceStatus();
    }

    private void onDeviceDisconnect() {
        // Polling stops first so that no status commands are queued for a consumer being
        // cancelled.
        stopUpdateDeviceStatus();
        // consumerFuture is null before the first connection. Whenever it is set,
        // bluetoothCommandConsumer has been set alongside it.
        if (consumerFuture != null) {
            // Stops and interrupts the consumer. The shared executor thread stays alive for the
            // next one.
            bluetoothCommandConsumer.cancel();
            consumerFuture.cancel(true);
        }
    }

    private BluetoothGattCharacteristic extractDeviceCharacteristic(BluetoothGatt gatt) {
        List<BluetoothGattService> gattServices = gatt.getServices();

        // Returns the first characteristic whose UUID text contains "ffe1" inside the first
        // matching service whose UUID text contains "ffe0". Matching is by substring anywhere in
        // the string. Returns null when nothing matches.
        for (BluetoothGattService gattService : gattServices) {
            final String uuid = gattService.getUuid().toString();

            if (!uuid.contains("ffe0")) {
                continue;
            }

            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();

            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : gattCharacteristics) {
                final String characteristicUuid = bluetoothGattCharacteristic.getUuid().toString();

                if (!characteristicUuid.contains("ffe1")) {
                    continue;
                }
                return bluetoothGattCharacteristic;
            }
        }
        return null;
    }

    private boolean setupCharacteristicNotification() throws NullPointerException {
        // Short-circuits to false when bluetoothGatt is null, without calling the platform.
        return bluetoothGatt != null && bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
    }
}
