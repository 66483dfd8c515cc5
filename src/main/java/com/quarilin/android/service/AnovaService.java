/*
 * Runs as a started Android service that owns the one cooker connection, which is a Bluetooth,
 * Nano or Wi-Fi AnovaDevice held in anovaDevice. Each start intent is sent through onGetIntent to
 * that device or to the lazily built CookManager, and buildForeground then refreshes the
 * foreground notification. The device, CookManager and LocalEventNotifier all report back through
 * the single anovaCallback. That callback writes into the shared AnovaDeviceStatus, user
 * preferences and the Wi-Fi sync step map, and relays each event to the UI as a
 * LocalBroadcastManager broadcast. Any command that needs a device while none is set throws
 * AnovaDeviceNullException, which onStartCommand turns into a disconnect event.
 */
package com.quarilin.android.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.dao.RecipeDataDao;
import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.AnovaDevice;
import com.quarilin.android.device.CookManager;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.LocalEventNotifier;
import com.quarilin.android.device.RangeValueValidator;
import com.quarilin.android.device.ResponseValidator;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.device.bluetooth.BluetoothAnovaDevice;
import com.quarilin.android.device.bluetooth.BluetoothScanDevice;
import com.quarilin.android.device.exception.AnovaDeviceNullException;
import com.quarilin.android.device.nano.NanoAnovaDevice;
import com.quarilin.android.device.wifi.WifiAnovaDevice;
import com.quarilin.android.device.wifi.WifiConnectionChecker;
import com.quarilin.android.device.wifi.WifiSyncStep;
import com.quarilin.android.device.wifi.WifiSyncStepStatus;
import com.quarilin.android.notification.RegisterPushNotificationTokenService_;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.commands.bluetooth.TimerStatus;
import com.quarilin.android.pojo.commands.wifi.Job;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.common.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class AnovaService extends Service {
    private static final String TAG = AnovaService.class.getSimpleName();

    /**
     * Created in onCreate around anovaCallback; it builds the foreground notifications and is told
     * about status changes and connection errors.
     */
    private LocalEventNotifier localEventNotifier;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Filled by the application component in onCreate, so it is null before onCreate has run.
     */
    @Inject
    AnalyticTracker analyticTracker;
    /**
     * Resolved only when checkWifiConnection first calls get(); dagger.Lazy hands back the same
     * checker on every later call.
     */
    @Inject
    dagger.Lazy<WifiConnectionChecker> wifiConnectionCheckerLazy;
    /**
     * The active connection. It is replaced by the connect and switch intents and cleared in
     * onDestroy. getAnovaDevice throws rather than return it while it is null.
     */
    private AnovaDevice anovaDevice;

    // Fields annotated with @AFieldAccessor are read and written through FieldAccessorAspect.
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;
    /**
     * Read through getWifiSyncStep as a map from step to status. The card id, server para and
     * secret key callbacks update an entry only if its key is already present.
     */
    @AFieldAccessor(R.string.field_wifi_sync_steps)
    private Object wifiSyncStep;
    /**
     * Built on first use by getCookManager and re-initialised on every onDeviceConnected.
     */
    private CookManager cookManager;
    @AFieldAccessor(R.string.field_restoring_connection)
    private Object restoringConnection;

    /**
     * The only callback instance in the service. It is handed to every device, to the notifier, to
     * CookManager and to the Wi-Fi checker. Most handlers log, update the shared status and
     * broadcast one action, in that order, so receivers that read the status already see the new
     * value.
     */
    private final AnovaCallback anovaCallback = new AnovaCallback() {
        // Command classes reported as failed during the current Bluetooth restore. The Set ignores
        // duplicates. It is cleared when a restore starts and after a failed one, so a non-empty
        // set at onBTRestoringEnded means that restore failed.
        private Set<Class> restoingFailedCommads = new HashSet<>();
        @Override
        public void onDeviceConnected(DeviceType deviceType) {
            Logger.d(TAG, "Device Connected. Device type: " + deviceType);

            // The connection code is stored before the broadcast, so buildForeground and any
            // receiver that reads the status see the new value.
            getDeviceStatus().setConnectionStatus(2);
            getDeviceStatus().setDeviceType(deviceType);
            final Intent intent = createIntent("com.quarilin.android.BIA_DEVICE_CONNECTED");
            intent.putExtra("EXTRA_DEVICE_TYPE", deviceType);



            localBroadcastManager.sendBroadcast(intent);

            // Re-binds CookManager to the device that just connected. After a switch such as
            // Bluetooth to Wi-Fi, cook commands then go to the new anovaDevice rather than the one
            // CookManager was first built with.
            getCookManager().init(anovaDevice, anovaCallback, getDeviceStatus(), localEventNotifier, new RecipeDataDao());
        }

        @Override
        public void onDeviceDisconnect(DeviceType deviceType) {
            Logger.d(TAG, "Device Disconnect");
            getDeviceStatus().setConnectionStatus(0);
            final Intent intent = createIntent("com.quarilin.android.BIA_DEVICE_DISCONNECTED");
            intent.putExtra("EXTRA_DEVICE_TYPE", deviceType);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onCurrentTemp(final float currentTemp) {
            Logger.d(TAG, "Current temp: " + currentTemp);
            // The temperature is cached first, then broadcast, and only then passed to
            // CookManager.
            getDeviceStatus().setCurrentTemperature(currentTemp);
            final Intent intent = createIntent("com.quarilin.android.BIA_CURRENT_TEMP");
            intent.putExtra("EXTRA_CURRENT_TEMP", currentTemp);
            localBroadcastManager.sendBroadcast(intent);
            getCookManager().onCurrentTemperatureUpdated(currentTemp);
        }

        @Override
        public void onDeviceStatus(final DeviceStatus currentStatus) {
            Logger.d(TAG, "Device status: " + currentStatus);
            // Repeated reports of the same status are dropped, so CookManager, the notifier and
            // receivers only hear about real transitions.
            if (!getDeviceStatus().getCurrentDeviceStatus().equals(currentStatus)) {
                // The notifier compares with the status before this change, and its alert comes
                // after CookManager clears the cook notification, so the status is stored last.
                getCookManager().onUpdateDeviceStatus(currentStatus);
                localEventNotifier.onDeviceStatus(currentStatus);
                getDeviceStatus().setCurrentDeviceStatus(currentStatus);
                final Intent intent = createIntent("com.quarilin.android.BIA_DEVICE_STATUS_CHANGED");
                intent.putExtra("EXTRA_DEVICE_STATUS", currentStatus);
                localBroadcastManager.sendBroadcast(intent);
            }
        }

        @Override
        public void tempMonitorFinished() {
            localBroadcastManager.sendBroadcast(createIntent("com.quarilin.android.BIA_TEMPERATURE_MONITOR_FINISHED"));
        }

        @Override
        public void onTargetTemperature(final float targetTemp) {
            Logger.d(TAG, "Target temperature: " + targetTemp);
            getDeviceStatus().setCurrentTargetTemperature(targetTemp);
            // CookManager receives the cached unit together with the value, so a target reported
            // while the unit is changing is read in the unit held at that moment.
            getCookManager().onTargetTemperatureUpdated(targetTemp, getDeviceStatus().getCurrentUnit());

            final Intent intent = createIntent("com.quarilin.android.BIA_TARGET_TEMP");
            intent.putExtra("EXTRA_TARGET_TEMP", targetTemp);

            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onTimerStatus(final int time, final TimerStatus.TimerState timerState) {
            Logger.d(TAG, "Time: " + time + " status: " + timerState);
            // The timer state is only logged. Only the time is stored and forwarded.
            getDeviceStatus().setCurrentTime(time);
            getCookManager().onTimerStatusUpdated(time);
        }

        @Override
        public void onReadTemperatureUnit(final TemperatureUnit temperatureUnit) {
            Logger.d(TAG, "Read temperature unit: " + temperatureUnit
                    + " cached unit: " + getDeviceStatus().getCurrentUnit());

            // The body runs only on a real change of unit. Example: the cache holds F, the device
            // reports C and the preference is "F". The cache becomes C, CookManager is told, the
            // preference is rewritten to C's short value and the broadcast carries that short
            // value.
            if (!getDeviceStatus().getCurrentUnit().equals(temperatureUnit)) {
                getDeviceStatus().setCurrentUnit(temperatureUnit);
                getCookManager().onTemperatureUnitUpdated(temperatureUnit);

                final String temperatureUnitPref = UserPrefs.getString(getApplicationContext(),
                        "temperature_unit", "F");

                // The preference is rewritten only when it differs from what the device reports,
                // so the stored value follows the cooker.
                final TemperatureUnit temperatureUnitPrefFromStr = TemperatureUnit.fromShortValue(temperatureUnitPref);

                if (!temperatureUnitPrefFromStr.equals(temperatureUnit)) {
                    UserPrefs.putString(getApplicationContext(), "temperature_unit",
                            temperatureUnit.getShortValue());
                }

                final Intent intent = createIntent("com.quarilin.android.BIA_TEMP_UNIT_CHANGED");
                intent.putExtra("EXTRA_TEMP_UNIT", temperatureUnit.getShortValue());
                localBroadcastManager.sendBroadcast(intent);
            }
        }

        @Override
        public void onReadTime(final int time) {
            Logger.d(TAG, "Read time: " + time);
            // Reuses onTimerStatus with a null state so that the time is cached and CookManager's
            // timer is updated, then also sets the variation time.
            onTimerStatus(time, null);
            getCookManager().onVariationTimeUpdated(time);
        }

        @Override
        public void onCalibrationFactor(final float calibrationFactor) {
            Logger.d(TAG, "Calibration factor " + calibrationFactor);
            getDeviceStatus().setCurrentCalibrationFactor(calibrationFactor);
            // Persisted as decimal text through String.valueOf, alongside the cached float.
            UserPrefs.putString(AnovaService.this, "calibration",
                    String.valueOf(calibrationFactor));
        }

        @Override
        public void onGetCardId(final String cardId) {
            Logger.d(TAG, "Get card id: " + cardId);
            // A valid id is stored under device_id and marks the step COMPLETED. A timeout text
            // gives RESPONSE_TIMEOUT. Anything else gives RESPONSE_FAILED with the raw text
            // attached to that shared value, so it holds the latest failure.
            final ResponseValidator responseValidator = ResponseValidator.create();
            final WifiSyncStepStatus wifiSyncStepStatus;
            if (responseValidator.isAnovaId(cardId)) {
                UserPrefs.putString(getApplicationContext(), "device_id", cardId);
                wifiSyncStepStatus = WifiSyncStepStatus.COMPLETED;
            } else if (responseValidator.isTimeoutResponse(cardId)) {
                wifiSyncStepStatus = WifiSyncStepStatus.RESPONSE_TIMEOUT;
            } else {
                WifiSyncStepStatus.RESPONSE_FAILED.setResponse(cardId);
                wifiSyncStepStatus = WifiSyncStepStatus.RESPONSE_FAILED;
            }
            // The map entry is set only when the step was registered before the request, so a late
            // or unsolicited reply leaves the map unchanged.
            if (getWifiSyncStep().containsKey(WifiSyncStep.ASK_CARD_ID)) {
                getWifiSyncStep().put(WifiSyncStep.ASK_CARD_ID, wifiSyncStepStatus);
            }
        }

        @Override
        public void onServerPara(final String response) {
            Logger.d(TAG, "Server para: " + response);
            final ResponseValidator responseValidator = ResponseValidator.create();
            final WifiSyncStepStatus wifiSyncStepStatus;
            // Validity of this reply is decided by the current device, not by ResponseValidator;
            // only the timeout check uses the validator. getAnovaDevice throws if the device was
            // cleared meanwhile.
            if (getAnovaDevice().isValidServerPara(response)) {
                wifiSyncStepStatus = WifiSyncStepStatus.COMPLETED;
            } else if (responseValidator.isTimeoutResponse(response)) {
                wifiSyncStepStatus = WifiSyncStepStatus.RESPONSE_TIMEOUT;
            } else {
                WifiSyncStepStatus.RESPONSE_FAILED.setResponse(response);
                wifiSyncStepStatus = WifiSyncStepStatus.RESPONSE_FAILED;
            }
            if (getWifiSyncStep().containsKey(WifiSyncStep.SET_SERVER_PARA)) {
                getWifiSyncStep().put(WifiSyncStep.SET_SERVER_PARA, wifiSyncStepStatus);
            }
        }

        @Override
        public void wifiSupportResult(final int result) {
            // The log labels result 2 as supported and 3 as failed. Receivers get the raw int
            // unchanged.
            Logger.d(TAG, "Support wifi: " + (result == 2)
                    + " failed: " + (result == 3));
            final Intent intent = createIntent("com.quarilin.android.BIA_RESULT_CHECKING_WIFI");
            intent.putExtra("EXTRA_RESULT_CHECKING_WIFI", result);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onReadFirmwareVersion(final String response) {
            Logger.d(TAG, "Firmware version: " + response);
            UserPrefs.putString(AnovaService.this, "firmware_version", response);
        }

        @Override
        public void onSmartLinkStart() {
            Logger.d(TAG, "smart link start");
            final Intent intent = createIntent("com.quarilin.android.BIA_SMARTLINK_STARTED");
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onSmartLinkFailed() {
            Logger.d(TAG, "smart link failed");
            final Intent intent = createIntent("com.quarilin.android.BIA_SMARTLINK_FAILED");
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onWifiParaResponse(final String response) {
            Logger.d(TAG, "Wifi para response: " + response);
            final Intent intent = createIntent("com.quarilin.android.BIA_WIFI_PARA_RESPONSE");
            intent.putExtra("EXTRA_WIFI_PARA_RESPONSE", response);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onSetSecretKeyResponse(final String response) {
            // Unlike the other handlers, the response text is not written to the log here.
            Logger.d(TAG, "Set secret key response received");
            final ResponseValidator responseValidator = ResponseValidator.create();
            final WifiSyncStepStatus wifiSyncStepStatus;
            if (getAnovaDevice().isValidSecretKey(response)) {
                wifiSyncStepStatus = WifiSyncStepStatus.COMPLETED;
                // The key is stored only when the device accepts it.
                // SIA_SWITCH_TO_WIFI_DEVICE_TYPE and checkWifiConnection read it back from
                // secret_key.
                UserPrefs.putString(getApplicationContext(), "secret_key", response);
            } else if (responseValidator.isTimeoutResponse(response)) {
                wifiSyncStepStatus = WifiSyncStepStatus.RESPONSE_TIMEOUT;
            } else {
                WifiSyncStepStatus.RESPONSE_FAILED.setResponse(response);
                wifiSyncStepStatus = WifiSyncStepStatus.RESPONSE_FAILED;
            }
            if (getWifiSyncStep().containsKey(WifiSyncStep.SECRET_KEY)) {
                getWifiSyncStep().put(WifiSyncStep.SECRET_KEY, wifiSyncStepStatus);
            }
        }

        @Override
        public void onJobUpdate(final Job job) {
            Logger.d(TAG, "New job: " + job);
            getCookManager().onJobUpdated(job);
        }

        @Override
        public void onIceBathResult(final Job job) {
            Logger.d(TAG, "onIceBathResult: " + job);

            // A null job is ignored, and so is any completion type other than "succeeded" or
            // "failed". In those cases neither CookManager nor receivers hear anything.
            if (job != null) {
                if ("succeeded".equals(job.getCompletionType())) {
                    Logger.d(TAG, "Ice bath started.");
                    // The monitor is started before the broadcast, so a screen that reacts to
                    // BIA_ICEBATH_STARTED already has temperature monitoring running.
                    getCookManager().startTemperatureMonitor();
                    final Intent intent = createIntent("com.quarilin.android.BIA_ICEBATH_STARTED");
                    localBroadcastManager.sendBroadcast(intent);
                } else if ("failed".equals(job.getCompletionType())) {
                    Logger.d(TAG, "Ice bath failed.");
                    getCookManager().iceBathFailed();
                    final Intent intent = createIntent("com.quarilin.android.BIA_ICEBATH_FAILED");
                    localBroadcastManager.sendBroadcast(intent);
                }
            }
        }

        @Override
        public void onUpdatedCookStatus(final CookStatus cookStatus) {
            Logger.d(TAG, "Updated cook status: " + cookStatus);

            getDeviceStatus().setCurrentCookStatus(cookStatus);
            final Intent intent = createIntent("com.quarilin.android.BIA_COOK_STATUS_CHANGED");
            intent.putExtra("EXTRA_COOK_STATUS", cookStatus);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onUpdateCookTime(final int cookTime, final int percentOfCookTime) {
            Logger.d(TAG, "Updated cook time: " + cookTime + " seconds " + " percent: " + percentOfCookTime);

            final Intent intent = createIntent("com.quarilin.android.BIA_COOK_TIME_CHANGED");
            intent.putExtra("EXTRA_COOK_TIME", cookTime);
            intent.putExtra("EXTRA_PERCENTS", percentOfCookTime);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onConnectionError() {
            Logger.d(TAG, "onConnectionError");

            final Intent intent = createIntent("com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR");
            localBroadcastManager.sendBroadcast(intent);
            localEventNotifier.connectionError();
        }

        @Override
        public void deviceConnectedToServerViaWifi(final String cookerId) {
            Logger.d(TAG, "deviceConnectedToServerViaWifi");

            final Intent intent = createIntent("com.quarilin.android.BIA_DEVICE_HAS_CONNECT_TO_SERVER");
            intent.putExtra("EXTRA_DEVICE_ID", cookerId);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void deviceNotConnectedToServerViaWifi(final String cookerId) {
            Logger.d(TAG, "deviceNotConnectedToServerViaWifi");

            localBroadcastManager.sendBroadcast(createIntent("com.quarilin.android.BIA_DEVICE_DISCONECTED_FROM_SERVER"));
        }

        @Override
        public void showTempReachedDialog() {
            Logger.d(TAG, "showTempReachedDialog");
            localBroadcastManager.sendBroadcast(createIntent("com.quarilin.android.BIA_SHOW_TEMP_REACHED_DIALOG"));
        }

        @Override
        public void onPreheatStarted() {
            Logger.d(TAG, "onPreheatStarted");
            final Intent intent = createIntent("com.quarilin.android.BIA_PREHEAT_STARTED");
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void showCookTimeEndedDialog(final int titleId, final int messageId) {
            Logger.d(TAG, "showCookTimeEndedDialog");
            // Built with the Intent constructor directly, which matches createIntent. The string
            // resources are resolved here, whereas showSimpleDialog sends the raw resource ids.
            final Intent intent = new Intent("com.quarilin.android.BIA_SHOW_COOKER_NOTIFICATION_DIALOG");
            intent.putExtra("EXTRA_DIALOG_TITLE", (String) getString(titleId));
            intent.putExtra("EXTRA_DIALOG_MESSAGE", (String) getString(messageId));
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onUpdatePercentOfPreheat(final int percentOfPreheat) {
            Logger.d(TAG, "onUpdatePercentOfPreheat: " + percentOfPreheat);
            final Intent intent = createIntent("com.quarilin.android.BIA_PERCENT_OF_PREHEAT_CHANGED");
            intent.putExtra("EXTRA_PERCENTS", percentOfPreheat);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onNewRecipeData(final RecipeData recipeData) {
            Logger.d(TAG, "onNewRecipeData: " + recipeData);
            getDeviceStatus().setCurrentCookingData(recipeData);
            final Intent intent = createIntent("com.quarilin.android.BIA_NEW_RECIPE_DATA");
            intent.putExtra("EXTRA_RECIPE_DATA", recipeData);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onCommandNotSent() {
            Logger.d(TAG, "onCommandNotSent");
            final Intent intent = createIntent("com.quarilin.android.BIA_COMMAND_NOT_SENT");
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void showSimpleDialog(final int titleId, final int messageId) {
            final Intent intent = createIntent("com.quarilin.android.BIA_SHOW_SIMPLE_DIALOG");
            // The resource ids go out as ints for the receiver to resolve, unlike
            // showCookTimeEndedDialog.
            intent.putExtra("EXTRA_DIALOG_TITLE", titleId);
            intent.putExtra("EXTRA_DIALOG_MESSAGE", messageId);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onUnableConnectToDevice(final DeviceType deviceType) {
            final Intent intent = createIntent("com.quarilin.android.BIA_UNABLE_CONNECT_TO_DEVICE");
            intent.putExtra("EXTRA_DEVICE_TYPE", deviceType);
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onBTRestoringStarted() {
            Logger.d(TAG, "Restoring is started");
            // The restoring flag is raised and earlier failures are dropped, so only commands that
            // fail during this restore count.
            getDeviceStatus().setIsRestoring(true);
            restoingFailedCommads.clear();
        }

        @Override
        public void onBTRestoringEnded() {
            // Success means no restore command failed between start and end. CookManager then
            // restores the cook, both restoring flags are lowered and FINISHED is broadcast. On
            // failure FAILED is broadcast, the set is emptied and the cooker data is read again,
            // while isRestoring stays true.
            if (restoingFailedCommads.isEmpty()) {
                Logger.d(TAG, "Restoring is ended with success.");
                getCookManager().restoreCookState();
                setRestoringConnection(false);
                getDeviceStatus().setIsRestoring(false);

                final Intent intent = createIntent("com.quarilin.android.BIA_RESTORING_FINISHED");
                localBroadcastManager.sendBroadcast(intent);
            } else {
                Logger.d(TAG, "Restoring failed.");
                final Intent intent = createIntent("com.quarilin.android.BIA_RESTORING_FAILED");
                localBroadcastManager.sendBroadcast(intent);
                restoingFailedCommads.clear();

                getAnovaDevice().readCookerData();
            }
        }

        @Override
        public void onNanoRestoringFailed() {
            Logger.d(TAG, "Nano restoring failed.");
            final Intent intent = createIntent("com.quarilin.android.BIA_RESTORING_FAILED");
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onBTRestoreCommandFailed(final Class restoringCommand) {
            // The class must be non-null, since its simple name is logged before it is recorded.
            Logger.d(TAG, "Restore command: " + restoringCommand.getSimpleName() + " failed.");
            restoingFailedCommads.add(restoringCommand);
        }

        @Override
        public void onNanoRestoringStarted() {
            Logger.d(TAG, "Nano restoring is started");
            // The Nano path keeps no failure set. A failure arrives separately as
            // onNanoRestoringFailed, which broadcasts but leaves isRestoring set.
            getDeviceStatus().setIsRestoring(true);
        }

        @Override
        public void onNanoRestoringEnded() {
            Logger.d(TAG, "Nano restoring is ended with success.");
            getCookManager().restoreCookState();
            setRestoringConnection(false);
            getDeviceStatus().setIsRestoring(false);

            final Intent intent = createIntent("com.quarilin.android.BIA_RESTORING_FINISHED");
            localBroadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onWifiRestoreSuccess() {
            // A Wi-Fi restore only restores the cook state. It touches no restoring flag and sends
            // no broadcast.
            getCookManager().restoreCookState();
            Logger.d(TAG, "Wifi restoring is ended with success.");
        }
    };

    /**
     * Rebuilds the foreground state whenever the has_device_address preference is written, for
     * example by clearDeviceDataPref. Other keys are ignored.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener
            = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
            if ("has_device_address".equals(key)) {
                buildForeground();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.d(TAG, "onCreate()");

        // Injection must come first, because analyticTracker and wifiConnectionCheckerLazy are
        // used by the command handlers.
        AnovaApplication.getAppComponent().inject(this);

        localEventNotifier = LocalEventNotifier.create(anovaCallback);
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());

        // Stays registered for the service's lifetime and is removed in onDestroy.
        UserPrefs.registerOnSharedPreferenceChangeListener(this, sharedPreferenceChangeListener);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.d(TAG, "onStartCommand");
        // A null intent does nothing, and the foreground state is left as it was.
        if (intent != null) {
            try {
                onGetIntent(intent);
                buildForeground();
            } catch (AnovaDeviceNullException error) {
                Logger.e(TAG, "Catch error: ", error);
                anovaCallback.onDeviceDisconnect(DeviceType.UNKNOWN);
            }
        }
        // If the process is killed, the service is not recreated until the next startService call.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy");
        UserPrefs.unregisterOnSharedPreferenceChangeListener(this, sharedPreferenceChangeListener);
        if (anovaDevice != null) {
            // Lets the device release its resources before the reference is dropped, so nothing
            // keeps calling into a destroyed service.
            anovaDevice.destroySelf();
            anovaDevice = null;
        }
        super.onDestroy();
    }

    private void onGetIntent(final Intent intent) {
        // The action is matched against each constant in turn. An unknown action does nothing, but
        // buildForeground still runs afterwards.
        final String action = intent.getAction();

        Logger.d(TAG, "action: " + action);

        if ("com.quarilin.android.SIA_CONNECT_BLUETOOTH_DEVICE".equals(intent.getAction())) {
            final BluetoothScanDevice bluetoothDevice =
                    intent.getParcelableExtra("EXTRA_BLUETOOTH_DEVICE");
            // A missing extra is reported as an unsuccessful Bluetooth connection rather than
            // thrown.
            if (bluetoothDevice == null) {
                Logger.e(TAG, "It is possible");
                anovaCallback.onUnableConnectToDevice(DeviceType.BLUETOOTH);
            } else if (bluetoothDevice.getDeviceType() == 3
                    || bluetoothDevice.getDeviceType() == 2) {
                if (anovaDevice instanceof BluetoothAnovaDevice) {
                    // Its destroySelf does nothing. disconnectDevice stops its reconnect attempts
                    // and closes a connection it still opens; with its link already closed it
                    // sends nothing, so reconnecting the same cooker is not disturbed.
                    anovaDevice.disconnectDevice();
                }
                // The new device replaces the field before connecting, so every later command and
                // callback uses it.
                anovaDevice = BluetoothAnovaDevice.create(anovaCallback);
                getAnovaDevice().connectDevice(bluetoothDevice.getDeviceAddress());
            } else if (bluetoothDevice.getDeviceType() == 4) {
                anovaDevice = new NanoAnovaDevice(getApplicationContext(),
                        anovaCallback, bluetoothDevice.getDeviceAddress(), analyticTracker);
                getAnovaDevice().connectDevice(bluetoothDevice.getDeviceAddress());
            }
        } else if ("com.quarilin.android.SIA_FORGET_DEVICE".equals(intent.getAction())) {
            // The preferences are cleared before the disconnect, and the cleared
            // has_device_address triggers the preference listener.
            clearDeviceDataPref();

            getAnovaDevice().disconnectDevice();
            stopSelf();
        } else if ("com.quarilin.android.SIA_DISCONNECT_DEVICE".equals(intent.getAction())) {
            getAnovaDevice().disconnectDevice();
            stopSelf();
        } else if ("com.quarilin.android.SIA_CHECK_SUPPORTING_WIFI".equals(intent.getAction())) {
            getAnovaDevice().checkWifiSupport();
        } else if ("com.quarilin.android.SIA_READ_FIRMWARE_NUMBER".equals(intent.getAction())) {
            // Guarded, so reading the firmware without a device is silently skipped instead of
            // being reported as a disconnect.
            if (anovaDevice != null) {
                getAnovaDevice().readFirmwareVersion();
            }
        } else if ("com.quarilin.android.SIA_UNPAIR_DEVICE".equals(intent.getAction())) {
            analyticTracker.appUnpair();
            // Runs before clearDeviceDataPref because it reads device_id, which the clear resets
            // to its default.
            unpairDeviceFromAws();
            clearDeviceDataPref();
            // Guarded, so an unpair without a connected device still clears the data, broadcasts
            // BIA_DEVICE_UNPAIRED and stops the service.
            if (anovaDevice != null) {
                getAnovaDevice().disconnectDevice();
            }
            localBroadcastManager.sendBroadcast(createIntent("com.quarilin.android.BIA_DEVICE_UNPAIRED"));
            stopSelf();
        } else if ("com.quarilin.android.SIA_START_CONFIGURE_WIFI_SMART_LINK".equals(intent.getAction())) {
            final String serverIp = intent.getStringExtra("EXTRA_SERVER_IP");
            // The port falls back to 8080 when the extra is absent. The IP and key may be null.
            final int serverPort = intent.getIntExtra("EXTRA_SERVER_PORT", 8080);
            final String secretKey = intent.getStringExtra("EXTRA_SECRET_KEY");
            getAnovaDevice().startConfigureWifiWithSmartLink(serverIp, serverPort, secretKey);
        } else if ("com.quarilin.android.SIA_CONTINUE_CONFIGURE_WIFI_SMART_LINK".equals(intent.getAction())) {
            getAnovaDevice().continueConfigureWifiWithSmartLink();
        } else if ("com.quarilin.android.SIA_START_CONFIGURE_WIFI_WIFI_PARA".equals(intent.getAction())) {
            final String secretKey = intent.getStringExtra("EXTRA_SECRET_KEY");
            final String serverIp = intent.getStringExtra("EXTRA_SERVER_IP");
            final int serverPort = intent.getIntExtra("EXTRA_SERVER_PORT", 8080);
            getAnovaDevice().startConfigureWithWifiPara(serverIp, serverPort, secretKey);
        } else if ("com.quarilin.android.SIA_CONTINUE_CONFIGURE_WIFI_WIFI_PARA".equals(intent.getAction())) {
            final String ssid = intent.getStringExtra("EXTRA_WIFI_SSID");
            final String password = intent.getStringExtra("EXTRA_WIFI_PASSWORD");
            getAnovaDevice().continueConfigureWifiWithWifiPara(ssid, password);
        } else if ("com.quarilin.android.SIA_WIFI_SETUP_CANCELED".equals(intent.getAction())) {
            getAnovaDevice().cancelWifiConfigure();
        } else if ("com.quarilin.android.SIA_CHECK_DEVICE_CONNECTION_TO_SERVER".equals(intent.getAction())) {
            checkWifiConnection();
        } else if ("com.quarilin.android.SIA_SERVER_PARA".equals(intent.getAction())) {
            final String serverIp = intent.getStringExtra("EXTRA_SERVER_IP");
            final int serverPort = intent.getIntExtra("EXTRA_SERVER_PORT", 8080);
            getAnovaDevice().sendServerPara(serverIp, serverPort);
        } else if ("com.quarilin.android.SIA_CLEAR_ALARM".equals(intent.getAction())) {
            getAnovaDevice().clearAlarm();
        } else if ("com.quarilin.android.SIA_SWITCH_TO_WIFI_DEVICE_TYPE".equals(intent.getAction())) {
            getAnovaDevice().disconnectDevice();
            // Throws if no device is set, before any Wi-Fi device is made. Otherwise the old
            // connection is closed and the id and key come from preferences, with their defaults
            // when none are stored.
            anovaDevice = WifiAnovaDevice.create(anovaCallback);
            final String deviceId = UserPrefs.getString(AnovaApplication_.getInstance(),
                    "device_id", "default_device_id");
            final String secretKey = UserPrefs.getString(AnovaApplication_.getInstance(),
                    "secret_key", "");
            connectViaWifi(deviceId, secretKey);
        } else if ("com.quarilin.android.SIA_CONNECT_WIFI_DEVICE".equals(intent.getAction())) {
            final String deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
            final String secretKey = intent.getStringExtra("EXTRA_SECRET_KEY");
            // A Wi-Fi device is created only when no device exists. An existing device of any kind
            // is reused as it is for the connect call.
            if (anovaDevice == null) {
                anovaDevice = WifiAnovaDevice.create(anovaCallback);
            }
            connectViaWifi(deviceId, secretKey);
        } else if ("com.quarilin.android.SIA_START_COOK".equals(intent.getAction())) {
            final RecipeData cookData = intent.getParcelableExtra("EXTRA_RECIPE_DATA");

            getCookManager().startCook(cookData);
        } else if ("com.quarilin.android.SIA_STOP_COOK".equals(intent.getAction())) {
            analyticTracker.stopCook();
            getCookManager().stopCook();
        } else if ("com.quarilin.android.SIA_INGREDIENTS_WAS_PLACED".equals(intent.getAction())) {
            // Ignored while the cook is STOPPED, so a late tap cannot advance a cook that has
            // ended.
            if (!CookStatus.STOPPED.equals(getDeviceStatus().getCurrentCookStatus())) {
                getCookManager().ingredientsWasPlaced();
            }
        } else if ("com.quarilin.android.SIA_START_ICEBATH".equals(intent.getAction())) {
            getCookManager().startIceBath();

        } else if ("com.quarilin.android.SIA_UPDATE_DEVICE_TEMP_UNIT".equals(intent.getAction())) {
            updateDeviceTemperatureUnit();
        } else if ("com.quarilin.android.SIA_SET_TARGET_TEMPERATURE".equals(intent.getAction())) {

            // A missing extra yields 0, which then goes through the range check. The check depends
            // on the device type: Nano uses its own range. A value out of range is dropped without
            // any broadcast. A valid one goes to the device first and then to CookManager.
            final float targetTemp = intent.getFloatExtra("EXTRA_TARGET_TEMP", 0);
            final TemperatureUnit temperatureUnit = getDeviceStatus().getCurrentUnit();
            if(getDeviceStatus().getDeviceType() == DeviceType.NANO) {
                if (RangeValueValidator.isNanoValidTemperature(targetTemp, temperatureUnit)) {
                    getAnovaDevice().sendTargetTemperature(targetTemp, temperatureUnit);
                    getCookManager().updateTargetTemperature(targetTemp, temperatureUnit);
                }
            } else {
                if (RangeValueValidator.isValidTemperature(targetTemp, temperatureUnit)) {
                    getAnovaDevice().sendTargetTemperature(targetTemp, temperatureUnit);
                    getCookManager().updateTargetTemperature(targetTemp, temperatureUnit);
                }
            }
        } else if ("com.quarilin.android.SIA_SET_TIMER".equals(intent.getAction())) {
            // Defaults to 0 when absent. During preheat on a Bluetooth device the timer is changed
            // in place; otherwise a timer is started for CookManager's current job. Both valid
            // paths then update the variation time.
            final int time = intent.getIntExtra("EXTRA_COOK_TIME", 0);
            if (RangeValueValidator.isValidTime(time)) {
                if (getDeviceStatus().getCurrentCookStatus() == CookStatus.PREHEAT
                        && getDeviceStatus().isBluetoothDevice()) {
                    getAnovaDevice().changeTimerWhilePreheat(time);
                } else {
                    getAnovaDevice().startTimer(time, getCookManager().getCurrentJobId());
                }
                getCookManager().updateVariationTime(time);
            }
        } else if ("com.quarilin.android.SIA_READ_COOKER_DATA".equals(intent.getAction())) {
            getAnovaDevice().readCookerData();
        } else if ("com.quarilin.android.SIA_CLEAR_COOKDATA".equals(intent.getAction())) {
            getCookManager().clearCookData();
        } else if ("com.quarilin.android.SIA_UPDATE_CALIBRATION_FACTOR".equals(intent.getAction())) {
            // The extra must hold decimal text, since Float.valueOf parses it into the float sent
            // to the device.
            getAnovaDevice().sendCalibrationFactor(
                    Float.valueOf(intent.getStringExtra("EXTRA_CALIBRATION_FACTOR"))
            );
        }
    }

    private void checkWifiConnection() {
        Logger.d(TAG, "checkWifiConnection()");
        // Every check is recorded in analytics before the checker runs.
        analyticTracker.cookerStatusCheck("CookerStatusCheck");
        final String deviceId = UserPrefs.getString(AnovaApplication_.getInstance(),
                "device_id", "default_device_id");
        final WifiConnectionChecker wifiConnectionChecker = wifiConnectionCheckerLazy.get();
        final String secretKey = UserPrefs.getString(AnovaApplication_.getInstance(),
                "secret_key", "");
        // The shared checker is re-initialised on each call with the current id and key, so a
        // re-pair is picked up. Its results come back through anovaCallback.
        wifiConnectionChecker.init(anovaCallback, deviceId, secretKey,
                1, analyticTracker);
        wifiConnectionChecker.checkDeviceConnectionToServer();
    }

    private void connectViaWifi(final String deviceId, final String secretKey) {
        try {
            // Connect runs first. If it throws IllegalArgumentException, both registrations are
            // skipped and the error is only logged.
            getAnovaDevice().connectDevice(deviceId, secretKey);
            RegisterPushNotificationTokenService_.intent(getApplicationContext())
                    .registerDevice(deviceId).start();
            UserAwsIntentService_.intent(getApplicationContext())
                    .registerCooker(deviceId, secretKey).start();
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "Error: ", e);
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * The aspect supplies the stored value. The cast assumes it is an AnovaDeviceStatus.
     */
    private AnovaDeviceStatus getDeviceStatus() {
        return (AnovaDeviceStatus) deviceStatus;
    }

    /**
     * Created and initialised once, using the device current at first use. onDeviceConnected later
     * re-initialises it for each new connection.
     */
    private CookManager getCookManager() {
        if (cookManager == null) {
            cookManager = new CookManager();
            cookManager.init(getAnovaDevice(), anovaCallback, getDeviceStatus(), localEventNotifier, new RecipeDataDao());
        }
        return cookManager;
    }

    /**
     * Throws the unchecked AnovaDeviceNullException instead of returning null, so a command
     * handler stops at its first device call and control goes to the catch in onStartCommand.
     */
    public AnovaDevice getAnovaDevice() {
        if (anovaDevice != null) {
            return anovaDevice;
        } else {
            throw new AnovaDeviceNullException("AnovaDevice field is null");
        }
    }

    /**
     * The unit comes from the stored preference, which defaults to "F", and not from the cached
     * device status.
     */
    private void updateDeviceTemperatureUnit() {
        final String temperatureUnitPref = UserPrefs.getString(this,
                "temperature_unit", "F");

        final TemperatureUnit temperatureUnit = TemperatureUnit.fromShortValue(temperatureUnitPref);
        getAnovaDevice().sendTemperatureUnit(temperatureUnit);
    }

    /**
     * Sets only the action. LocalBroadcastManager delivers these broadcasts inside this process
     * only.
     */
    private Intent createIntent(final String action) {
        final Intent intent = new Intent(action);
        return intent;
    }

    /**
     * An unchecked cast of the aspect-backed field. Callers assume the map is present.
     */
    private HashMap<WifiSyncStep, WifiSyncStepStatus> getWifiSyncStep() {
        return (HashMap<WifiSyncStep, WifiSyncStepStatus>) wifiSyncStep;
    }

    public void setRestoringConnection(boolean restoringConnection) {
        // The boolean is boxed into the Object field and written through the aspect.
        this.restoringConnection = restoringConnection;
    }

    /**
     * Resets every stored device setting to its default. The id goes back to default_device_id and
     * the key to empty, and writing has_device_address as false triggers the preference listener.
     */
    private void clearDeviceDataPref() {
        UserPrefs.putBoolean(this, "has_device_address",
                false);
        UserPrefs.putInt(this, "PREFERENCE_DEVICE_TYPE", 2);
        UserPrefs.putString(this, "device_address",
                "default_device_address");
        UserPrefs.putString(this, "firmware_version",
                "N/A");
        UserPrefs.putBoolean(this, "has_wifi_supported",
                false);
        UserPrefs.putString(this, "device_id", "default_device_id");
        UserPrefs.putString(this, "secret_key", "");
        UserPrefs.putString(this, "last_notification_token",
                "default_token");
    }

    private void unpairDeviceFromAws() {
        // With no stored id, the default text is sent to the unpair request.
        final String deviceId = UserPrefs.getString(this,
                "device_id", "default_device_id");

        UserAwsIntentService_.intent(this).unpairCooker(deviceId).start();
    }

    /**
     * Acts only while a device address is stored. stopForeground(true) also removes the
     * notification, and a connected device keeps the service in the foreground with the cooking
     * notification (with Stop) during a cook, else with the connection notification.
     */
    private void buildForeground() {
        if (UserPrefs.getBoolean(this, "has_device_address",
                false)) {
            final CookStatus currentCookStatus = getDeviceStatus().getCurrentCookStatus();

            if (!getDeviceStatus().isConnected()) {
                stopForeground(true);
            } else if (!CookStatus.STOPPED.equals(currentCookStatus)) {
                startForeground(R.id.foreground_notification, localEventNotifier.cookingNotification(currentCookStatus));
            } else {
                startForeground(R.id.foreground_notification, localEventNotifier.connectionNotification());
            }
        }
    }
}
