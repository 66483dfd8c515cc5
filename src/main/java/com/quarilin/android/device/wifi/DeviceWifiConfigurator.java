/*
 * Runs Wi-Fi provisioning for a device by sending Intents to AnovaService_ and reacting to the
 * local broadcasts that come back. startWifiSyncProcess stores the credentials, registers
 * wifiParaResponseReceiver and starts the first attempt. Each attempt uses either the Wi-Fi para
 * method or SmartLink, resolves the server host, and then asks the service to start and continue
 * the configuration. Responses, SmartLink callbacks and the wifiSyncStepsFailed hooks either
 * schedule a delayed server-connection check or retry through configureDeviceWifiConnection, which
 * enforces the attempt ceiling. The canceled flag is shared by every callback, and
 * stopWifiSyncProcess or running out of attempts sets it so that later events are ignored.
 */
package com.quarilin.android.device.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.RandomString;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.WifiHelper;
import com.quarilin.android.device.ResponseValidator;
import com.quarilin.android.net.IpAddressExtractor;
import com.quarilin.android.service.AnovaService_;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.configuration.PitStops;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance handles one run at a time: startWifiSyncProcess resets the run state, and the
 * listener should be set before starting so that the final success or failure is reported.
 */
@AReceiver(R.string.receiver_device_wifi_configurator)
@PitStops
public class DeviceWifiConfigurator {
    private static final String TAG = DeviceWifiConfigurator.class.getSimpleName();

    private static final String METHOD_SMART_LINK = "SmartLink";
    private static final String METHOD_WIFI_PARA = "WifiPara";

    /**
     * Set when a Wi-Fi para response is neither a success, an incorrect-password reply nor a
     * timeout. It raises the ceiling from 3 to 6 attempts and moves SmartLink to attempt 6.
     * startWifiSyncProcess does not clear it, so it carries into later runs on the same instance.
     */
    private AtomicBoolean useExtraAttempts = new AtomicBoolean(false);
    /**
     * Cleared only by startWifiSyncProcess. Set by stopWifiSyncProcess or when the attempts run
     * out, and checked by nearly every callback so that late broadcasts do nothing.
     */
    private AtomicBoolean canceled = new AtomicBoolean(false);

    // wifi para
    private static final int MIN_WIFI_PARA_CONFIGURATION_ATTEMPT = 2;
    /**
     * Attempts numbered above this value use SmartLink instead of Wi-Fi para; see useSmartLink.
     */
    private static final int MAX_WIFI_PARA_CONFIGURATION_ATTEMPT = 2;
    private static final int MAX_WIFI_PARA_CONFIGURATION_ATTEMPT_EXTRA_MODE = 5;

    /**
     * Ceiling on attempts in normal mode; the extra-mode value below applies once useExtraAttempts
     * is set.
     */
    private static final int MAX_AMOUNT_OF_CONFIGURATION_ATTEMPT = 3;
    private static final int MAX_AMOUNT_OF_CONFIGURATION_ATTEMPT_EXTRA_MODE = 6;

    /**
     * Incremented before the method is chosen, so the first attempt is numbered 1.
     */
    private int wifiConfigureAttempt;
    private WeakReference<Context> contextWeakReference;
    private String ssid;
    private String password;
    /**
     * Produces the value sent as EXTRA_SECRET_KEY; a new string is drawn on every startSync call.
     */
    private final RandomString randomString = new RandomString(10);
    /**
     * Recorded with every failure sent to analytics; set when an attempt chooses its method.
     */
    private String currentMethod = METHOD_WIFI_PARA;
    private ActionListener listener;

    public interface ActionListener {
        void onDeviceConnected(String deviceId);

        void onDeviceConnectionError(int error);

        void onDeviceConnectionFailed();
    }

    /**
     * Filled with one status per sync step at the start of each attempt; other code reports
     * progress and failures against these steps.
     */
    @AFieldAccessor(R.string.field_wifi_sync_steps)
    private Object wifiSyncStep;
    private OnSmartLinkListener onSmartLinkListener = new OnSmartLinkListener() {
        @Override
        public void onLinked(com.hiflying.smartlink.SmartLinkedModule smartLinkInfo) {
        }

        @Override
        public void onCompleted() {
            Logger.d(TAG, "OnSmartLinkListener.onCompleted()");
            // When SmartLink completes, success is not assumed: a delayed check asks the service
            // whether the device reached the server.
            if (!canceled.get()) {
                delayCheckDeviceConnectionToServer();
            }
        }

        @Override
        public void onTimeOut() {
            Logger.d(TAG, "OnSmartLinkListener.onTimeOut()");
            if (!canceled.get()) {
                // A SmartLink timeout counts as a failed attempt and moves on to the next attempt,
                // or to the final failure.
                trackWifiConnectingFailed("SmartLink failure");
                reTryConfigureDeviceWifiConnection();
            }
        }
    };
    private WifiSmartLinkConnector wifiSmartLinkConnector;
    private final WifiHelper wifiHelper;
    private final AnalyticTracker analyticTracker;
    private final GarnoLixSDKWrapper garnoLixSDKWrapper;

    public DeviceWifiConfigurator(WifiHelper wifiHelper, AnalyticTracker analyticTracker, GarnoLixSDKWrapper garnoLixSDKWrapper) {
        this.wifiHelper = wifiHelper;
        this.analyticTracker = analyticTracker;
        this.garnoLixSDKWrapper = garnoLixSDKWrapper;
    }

    public void setCheckWifiConnectionListener(ActionListener listener) {
        this.listener = listener;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getCurrentMethod() {
        return currentMethod;
    }

    private void onSmartLinkStarted() {
        wifiSmartLinkConnector.smartLinkStarted();
    }

    // the field value is supplied by the field accessor aspect
    private HashMap<WifiSyncStep, WifiSyncStepStatus> getWifiSyncStep() {
        // Unchecked cast: the value held in the field must be a HashMap with these key and value
        // types, or a ClassCastException is thrown at the call.
        return (HashMap<WifiSyncStep, WifiSyncStepStatus>) wifiSyncStep;
    }

    private Context getContext() {
        // Returns null before the first start, or once the referenced Context has been collected;
        // createIntent and sendIntent then do nothing.
        return contextWeakReference != null ? contextWeakReference.get() : null;
    }

    /**
     * Sorts the response four ways. Success schedules the delayed server check. An incorrect
     * password or a timeout retries in the current mode. Any other response switches on extra
     * attempts before retrying.
     */
    private void onWifiParaResponse(String response) {
        if (!canceled.get()) {
            ResponseValidator responseValidator = ResponseValidator.create();
            Logger.d(TAG, "Wifi para step 3. We've got response: " + response);
            if (responseValidator.isWifiParaSuccessful(response)) {
                Logger.d(TAG, "Wifi para step 4. Delay check device connection.");
                delayCheckDeviceConnectionToServer();
            } else if (responseValidator.isIncorectPasswordWifiPara(response)) {
                trackWifiConnectingFailed("Incorrect wifi password");
                reTryConfigureDeviceWifiConnection();
            } else {
                if (responseValidator.isTimeoutResponse(response)) {
                    trackWifiConnectingFailed("BT response timeout");
                } else {
                    trackWifiConnectingFailed("BT failure response", "Wifi para", response);
                    Logger.d(TAG, "Use extra attempts");
                    // Set before the retry so that the ceiling check in
                    // configureDeviceWifiConnection already uses the extra-mode limit of 6.
                    useExtraAttempts.set(true);
                }

                Logger.d(TAG, "Some went wrong. Try again.");
                reTryConfigureDeviceWifiConnection();
            }
        }
    }

    private void startSyncWithWifiSmartLink(String ipAddress, int port) {
        startSync("com.quarilin.android.SIA_START_CONFIGURE_WIFI_SMART_LINK", ipAddress, port, randomString.nextString());
    }

    private void continueSyncWithWifiPasswordSmartLink(Context context, String ssid, String password) {
        Intent intent = createIntent("com.quarilin.android.SIA_CONTINUE_CONFIGURE_WIFI_SMART_LINK");
        sendIntent(intent);
    }

    private void startSyncWithWifiPara(String ipAddress, int port) {
        startSync("com.quarilin.android.SIA_START_CONFIGURE_WIFI_WIFI_PARA", ipAddress, port, randomString.nextString());
    }

    /**
     * Sends the server IP, port and a new secret key in one Intent. With no Context, createIntent
     * returns null, so nothing is sent and neither analytics event is recorded.
     */
    private void startSync(String action, String ipAddress, int port, String secretKey) {
        Logger.d(TAG, "start sync: action: " + action + " ip: " + ipAddress + " post: " + port);
        Intent intent = createIntent(action);
        if (intent != null) {
            intent.putExtra("EXTRA_SERVER_IP", ipAddress);
            analyticTracker.gobetweenIPSet("GoBetweenSet");
            intent.putExtra("EXTRA_SERVER_PORT", port);
            intent.putExtra("EXTRA_SECRET_KEY", secretKey);
            analyticTracker.secretSet("SecretSet");
            sendIntent(intent);
        }
    }

    private void continueSyncWithWifiPara(String ssid, String password) {
        Intent intent = createIntent("com.quarilin.android.SIA_CONTINUE_CONFIGURE_WIFI_WIFI_PARA");
        if (intent != null) {
            intent.putExtra("EXTRA_WIFI_SSID", ssid);
            intent.putExtra("EXTRA_WIFI_PASSWORD", password);
            analyticTracker.ssidAndPasswordSet("SsidAndPasswordSet");

            sendIntent(intent);
        }
    }

    private Intent createIntent(String action) {
        Intent intent = null;
        if (getContext() != null) {
            // Intents are addressed explicitly to AnovaService_, which carries out the device side
            // of each step.
            intent = new Intent(getContext(), AnovaService_.class);
            intent.setAction(action);
        }
        return intent;
    }

    private void sendIntent(Intent intent) {
        if (getContext() != null) {
            getContext().startService(intent);
        }
    }

    /**
     * Routes the service's broadcasts back into this instance. It is registered by
     * startWifiSyncProcess and unregistered on stop or when the attempts run out.
     */
    private final BroadcastReceiver wifiParaResponseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.quarilin.android.BIA_WIFI_PARA_RESPONSE".equals(intent.getAction())) {
                    DeviceWifiConfigurator.this.onWifiParaResponse(intent.getStringExtra("EXTRA_WIFI_PARA_RESPONSE"));
                } else if ("com.quarilin.android.BIA_SMARTLINK_STARTED".equals(intent.getAction())) {
                    DeviceWifiConfigurator.this.onSmartLinkStarted();
                } else if ("com.quarilin.android.BIA_SMARTLINK_FAILED".equals(intent.getAction())) {
                    // A SmartLink failure retries without recording a failure or checking canceled
                    // here; configureDeviceWifiConnection checks canceled itself.
                    DeviceWifiConfigurator.this.reTryConfigureDeviceWifiConnection();
                } else if ("com.quarilin.android.BIA_DEVICE_HAS_CONNECT_TO_SERVER".equals(intent.getAction())) {
                    if (!canceled.get()) {
                        Logger.d(TAG, "Device connected. All good :)");
                        String deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
                        if (listener != null) {
                            listener.onDeviceConnected(deviceId);
                        }
                    }
                } else if ("com.quarilin.android.BIA_DEVICE_DISCONECTED_FROM_SERVER".equals(intent.getAction())) {
                    if (!canceled.get()) {
                        Logger.d(TAG, "Device doesn't connect. It's bad :(");
                        // A disconnect report counts as a failed attempt, tracked as a server
                        // error, and triggers the next attempt.
                        DeviceWifiConfigurator.this.trackWifiConnectingFailed("Server 404");
                        reTryConfigureDeviceWifiConnection();
                    }
                }
            }
        }
    };

    private IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quarilin.android.BIA_WIFI_PARA_RESPONSE");
        intentFilter.addAction("com.quarilin.android.BIA_SMARTLINK_STARTED");
        intentFilter.addAction("com.quarilin.android.BIA_SMARTLINK_FAILED");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_DISCONECTED_FROM_SERVER");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_HAS_CONNECT_TO_SERVER");
        return intentFilter;
    }

    /**
     * Callback for a failed sync step with no detail; it is tracked as a response timeout and
     * retried.
     */
    public void wifiSyncStepsFailed(Object sender) {
        if (!canceled.get()) {
            trackWifiConnectingFailed("BT response timeout");
            Logger.d(TAG, "wifiSyncStepsFailed");
            reTryConfigureDeviceWifiConnection();
        }
    }

    /**
     * For RESPONSE_FAILED, the response text is kept on the shared enum constant. It is read for
     * tracking and then cleared so that a later failure does not report it again.
     */
    public void wifiSyncStepsFailed(Object sender, WifiSyncStep wifiSyncStep, WifiSyncStepStatus wifiSyncStepStatus) {
        if (!canceled.get()) {
            if (WifiSyncStepStatus.RESPONSE_FAILED.equals(wifiSyncStepStatus)) {
                String response = wifiSyncStepStatus.getResponse();
                trackWifiConnectingFailed("BT failure response", wifiSyncStep != null ? wifiSyncStep.getName() : null, response);
                wifiSyncStepStatus.setResponse(null);
                analyticTracker.wifiStepFailed(wifiSyncStep != null ? wifiSyncStep.getName() : "");
            } else if (WifiSyncStepStatus.RESPONSE_TIMEOUT.equals(wifiSyncStepStatus)) {
                trackWifiConnectingFailed("BT response timeout");
            }
            reTryConfigureDeviceWifiConnection();
        }
    }

    /**
     * Order matters: attempt state is reset and the receiver registered before the first attempt,
     * so an early broadcast is not lost. The Context is held only weakly.
     */
    public void startWifiSyncProcess(Context context, String ssid, String password) {
        canceled.set(false);
        wifiConfigureAttempt = 0;

        this.ssid = ssid;
        this.password = password;

        wifiSmartLinkConnector = WifiSmartLinkConnector.getInstance(context, ssid, password, onSmartLinkListener);

        contextWeakReference = new WeakReference<>(context);
        Utils.registerLocalReceiver(wifiParaResponseReceiver, createIntentFilter());

        configureDeviceWifiConnection(context, ssid, password);
    }

    /**
     * Canceling first makes any callback still in flight return early. The service is then told to
     * abort and SmartLink is stopped if a connector exists.
     */
    public void stopWifiSyncProcess() {
        canceled.set(true);
        sendIntent(createIntent("com.quarilin.android.SIA_WIFI_SETUP_CANCELED"));
        Utils.unregisterLocalReceiver(wifiParaResponseReceiver);
        if (wifiSmartLinkConnector != null) {
            wifiSmartLinkConnector.stopSmartLink();
        }
    }

    private void configureDeviceWifiConnection(final Context context, final String ssid, final String password) {
        Logger.d(TAG, "Configure wifi connection. Ssid: " + ssid + " attempt: " + wifiConfigureAttempt);
        // Worked case in normal mode: attempts 1 and 2 use Wi-Fi para, attempt 3 uses SmartLink,
        // and a fourth call reports failure. In extra mode, attempts 1 to 5 use Wi-Fi para and
        // attempt 6 uses SmartLink.
        if (wifiConfigureAttempt < getMaxAttemptOfConfigurationAttempts() && !canceled.get()) {
            wifiConfigureAttempt++;
            // A space in either the SSID or the password forces SmartLink on every attempt,
            // whatever the count.
            if (useSmartLink(wifiConfigureAttempt) || ssid.contains(" ") || password.contains(" ")) {
                configureDeviceWithSmartLink(context, ssid, password);
            } else {
                configureDeviceWithWifiPara(ssid, password);
            }
        } else {
            Logger.d(TAG, "Error while configure.");
            // Running out of attempts ends the run like a stop: further broadcasts are ignored,
            // and the listener hears onDeviceConnectionFailed once.
            canceled.set(true);
            Utils.unregisterLocalReceiver(wifiParaResponseReceiver);
            if (listener != null) {
                listener.onDeviceConnectionFailed();
            }
        }
    }

    private void configureDeviceWithSmartLink(Context context, String ssid, String password) {
        Logger.d(TAG, "Configure wifi connection using smart link. Attempt: " + wifiConfigureAttempt);

        Logger.d(TAG, "SmartLink step 1.");

        currentMethod = METHOD_SMART_LINK;

        // Step statuses and any stored failure response are reset so that each attempt starts
        // clean.
        getWifiSyncStep().clear();
        WifiSyncStepStatus.RESPONSE_FAILED.setResponse(null);
        getWifiSyncStep().put(WifiSyncStep.SECRET_KEY, WifiSyncStepStatus.DEFAULT);
        getWifiSyncStep().put(WifiSyncStep.ASK_CARD_ID, WifiSyncStepStatus.DEFAULT);
        getWifiSyncStep().put(WifiSyncStep.SET_SERVER_PARA, WifiSyncStepStatus.DEFAULT);

        // The IP lookup reports back asynchronously, and the start intent is sent only when a
        // result arrives and the run is still active. The port is fixed at 8080.
        IpAddressExtractor.extractIpFromHost(getActualUrl(), new IpAddressExtractor.IpAddressExtractorListener() {
            @Override
            public void onResult(String ipAddress) {
                Logger.d(TAG, "Got ipAddress: " + ipAddress);
                if (!canceled.get()) {
                    Logger.d(TAG, "SmartLink step 2.");
                    startSyncWithWifiSmartLink(ipAddress, 8080);
                }
            }

            @Override
            public void onError() {
                Logger.d(TAG, "Failed on extract ip from host");
            }
        });
        // Issued right after the lookup is requested, without waiting for its result, so this
        // intent may reach the service before the start intent.
        continueSyncWithWifiSmartLink(context, ssid, password);
    }

    private void configureDeviceWithWifiPara(String ssid, String password) {
        Logger.d(TAG, "Configure wifi connection using wifi para. Attempt: " + wifiConfigureAttempt);

        Logger.d(TAG, "Wifi para step 1.");

        currentMethod = METHOD_WIFI_PARA;

        // Same reset as the SmartLink path, but here the analytics for the secret and server IP
        // are recorded when the steps are queued.
        getWifiSyncStep().clear();
        WifiSyncStepStatus.RESPONSE_FAILED.setResponse(null);

        getWifiSyncStep().put(WifiSyncStep.ASK_CARD_ID, WifiSyncStepStatus.DEFAULT);

        getWifiSyncStep().put(WifiSyncStep.SECRET_KEY, WifiSyncStepStatus.DEFAULT);
        analyticTracker.secretSet("SecretSet");

        getWifiSyncStep().put(WifiSyncStep.SET_SERVER_PARA, WifiSyncStepStatus.DEFAULT);
        analyticTracker.gobetweenIPSet("GoBetweenSet");

        IpAddressExtractor.extractIpFromHost(getActualUrl(), new IpAddressExtractor.IpAddressExtractorListener() {
            @Override
            public void onResult(String ipAddress) {
                Logger.d(TAG, "Got ipAddress: " + ipAddress);
                if (!canceled.get()) {
                    Logger.d(TAG, "Wifi para step 2.");
                    startSyncWithWifiPara(ipAddress, 8080);
                }
            }

            @Override
            public void onError() {
                Logger.d(TAG, "Failed on extract ip from host");
            }
        });
        // As with SmartLink, the credentials are sent without waiting for the IP lookup to finish.
        continueSyncWithWifiPasswordWifiPara(ssid, password);
    }

    @APitStop(2131755441)
    private void continueSyncWithWifiSmartLink(Context context, String ssid, String password) {
        // Checks canceled again because a stop may have happened since the attempt began.
        if (!canceled.get()) {
            continueSyncWithWifiPasswordSmartLink(context, ssid, password);
        }
    }

    @APitStop(2131755441)
    private void continueSyncWithWifiPasswordWifiPara(String ssid, String password) {
        if (!canceled.get()) {
            Logger.d(TAG, "continueSyncWithWifiPasswordWifiPara. Ssid: " + ssid);
            continueSyncWithWifiPara(ssid, password);
        }
    }

    private void reTryConfigureDeviceWifiConnection() {
        // The application instance is used only when no run was ever started; a cleared weak
        // reference yields null instead.
        Context context = contextWeakReference != null ? contextWeakReference.get() : AnovaApplication_.getInstance();
        configureDeviceWifiConnection(context, ssid, password);
    }

    /**
     * The annotation carries a delay of 30000. canceled is checked again because the run may have
     * been stopped or may have failed before this executes.
     */
    @ABackground(delay = 30000L)
    private void delayCheckDeviceConnectionToServer() {
        if (!canceled.get()) {
            Logger.d(TAG, "Will check device connection");
            sendIntent(createIntent("com.quarilin.android.SIA_CHECK_DEVICE_CONNECTION_TO_SERVER"));
        }
    }

    public void trackWifiConnectingFailed(String errorMessage) {
        trackWifiConnectingFailed(errorMessage, null, null);
    }

    private void trackWifiConnectingFailed(String errorMessage, String command, String response) {
        int sll = wifiHelper.signalStrength();
        // Stays -1 below Lollipop, where the frequency is not queried.
        int frequency = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frequency = wifiHelper.frequency();
            Logger.d(TAG, "frequency: " + frequency);
        }
        // Sends the failure with the signal strength, the frequency, the current method and, where
        // known, the step and raw response. The second argument is always an empty string.
        analyticTracker.wifiConnectingFailed(ssid, "", frequency, sll, errorMessage, currentMethod, command, response);

        garnoLixSDKWrapper.trackEvent("FailedToConnect");
    }

    private int getMaxAttemptOfConfigurationAttempts() {
        // Gives 3 in normal mode and 6 once extra attempts are on.
        return useExtraAttempts.get() ? MAX_AMOUNT_OF_CONFIGURATION_ATTEMPT_EXTRA_MODE : MAX_AMOUNT_OF_CONFIGURATION_ATTEMPT;
    }

    /**
     * The cooker's server: the host of the cooker cloud named by the device URL setting, as for
     * every server the program reaches.
     */
    private String getActualUrl(){
        // Reads the device URL system property, falling back to a built-in default, and keeps only
        // the host. The IP lookup resolves that host.
        return Uri.parse(System.getProperty(AnovaApplication.PROPERTY_DEVICE_URL, "http://pc.quarilin.com/")).getHost();
    }

    /**
     * Example: without extra mode, attempt 3 gives 3 > 2, so SmartLink is used. With extra mode,
     * attempt 3 gives 3 > 5, which is false, so Wi-Fi para is used.
     */
    private boolean useSmartLink(int wifiConfigureAttempt) {
        if (useExtraAttempts.get()) {
            return wifiConfigureAttempt > MAX_WIFI_PARA_CONFIGURATION_ATTEMPT_EXTRA_MODE;
        } else {
            return wifiConfigureAttempt > MAX_WIFI_PARA_CONFIGURATION_ATTEMPT;
        }
    }
}
