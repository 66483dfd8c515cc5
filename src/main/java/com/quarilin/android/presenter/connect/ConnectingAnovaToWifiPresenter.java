/*
 * Sends the chosen Wi-Fi name and password to the device and reports the outcome to the view and
 * to analytics. On first attach it registers a result listener on the configuration wrapper,
 * starts GarnoLix SDK init on the io scheduler, and shows progress. When init emits on the ui
 * scheduler, a quick analysis runs, and its completion or error callbacks call startConfiguration,
 * which hands the credentials to the wrapper. The wrapper's listener then routes connected, failed
 * or error results to the view. Analytics only ever receive the password as asterisks of the same
 * length.
 */
package com.quarilin.android.presenter.connect;

import android.os.Build;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.WifiHelper;
import com.quarilin.android.device.wifi.DeviceWifiConfigurator;
import com.quarilin.android.fragment.connect.ConnectingAnovaToWifiView;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.quarilin.android.wrapper.WifiConnectConfigurationWrapper;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;
import com.garnolix.androidsdk.GarnoLixAnalysisHandler;

import rx.functions.Action1;
import rx.Scheduler;
import rx.Subscription;

import java.util.Arrays;

/**
 * Presenter for the screen that sends the Wi-Fi credentials to the device. It first tries a
 * GarnoLix quick analysis, and most analysis outcomes then lead to startConfiguration.
 */
public class ConnectingAnovaToWifiPresenter extends MvpPresenter<ConnectingAnovaToWifiView> {

    private static final String TAG = ConnectingAnovaToWifiPresenter.class.getSimpleName();

    /**
     * Event codes for trackAnalyticEvent; any other value sends no analytics event.
     */
    private static final int EVENT_CONNECTING = 1;
    private static final int EVENT_CONNECTED = 2;
    private final String ssidName;
    private final String password;
    /**
     * Package-private and not final so that the members injector can assign them during the
     * constructor's inject call.
     */
    WifiConnectConfigurationWrapper wifiConnectConfigurationWrapper;
    AnalyticTracker analyticTracker;
    WifiHelper wifiHelper;
    GarnoLixSDKWrapper garnoLixApi;
    Scheduler uiScheduler;
    Scheduler ioScheduler;
    /**
     * Kept so that onDestroy can cancel a pending SDK init.
     */
    private Subscription initSubscription;

    public ConnectingAnovaToWifiPresenter(String ssidName, String password) {
        this.ssidName = ssidName;
        this.password = password;
        // Injection must happen here, before onFirstViewAttach, because that method uses every
        // injected field.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        analyticTracker.pageNav("Connecting To Wifi");
        Logger.d(TAG, "Create presenter with ssid name: " + ssidName);
        // The listener is set before init starts, so it is already in place by the time any path
        // reaches startConfiguration.
        wifiConnectConfigurationWrapper.setCheckWifiConnectionListener(new DeviceWifiConfigurator.ActionListener() {
            @Override
            public void onDeviceConnectionError(int error) {
                getViewState().showDeviceConnectionError(error);
                analyticTracker.pageNav("Wifi Connecting Fail");
            }

            @Override
            public void onDeviceConnected(String deviceId) {
                // Only the success path sends the SDK event and EVENT_CONNECTED, which also
                // records the method the wrapper used.
                garnoLixApi.trackEvent("Connected");
                trackAnalyticEvent(EVENT_CONNECTED);
                analyticTracker.pageNav("Wifi Connecting Success");
                getViewState().showDeviceConnected(deviceId);
            }

            @Override
            public void onDeviceConnectionFailed() {
                analyticTracker.pageNav("Wifi Connecting Fail");
                getViewState().showDeviceConnectionFailed();
            }
        });

        // initializing GarnoLix SDK
        initSubscription = garnoLixApi.init().subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                runQuickAnalysis();
            }
        }, new Action1<Throwable>() {
            // If SDK init fails, the analysis is skipped and configuration starts at once, so
            // connecting never depends on GarnoLix.
            @Override
            public void call(Throwable throwable) {
                startConfiguration();
            }
        });
        // These run right after subscribe returns; because init's result is delivered through
        // observeOn(uiScheduler), the connecting event and progress view are normally issued
        // before analysis or configuration begins.
        trackAnalyticEvent(EVENT_CONNECTING);
        getViewState().showProgressView();
    }

    private void startConfiguration() {
        // Keep-screen-on is switched on in onAnalysisStarted and switched off here, whichever path
        // led to configuration.
        getViewState().turnOffKeepScreenOn();
        wifiConnectConfigurationWrapper.startWifiConfiguration(ssidName, password);
    }

    /**
     * Reached only from a successful SDK init, so it runs on the ui scheduler.
     */
    private void runQuickAnalysis() {
        // checking wifi password on special characters
        garnoLixApi.checkWiFiPasswordForSpecialCharacters(password);
        // running quick analysis
        garnoLixApi.runQuickAnalysis(new GarnoLixAnalysisHandler() {

            @Override
            public void onAnalysisStarted() {
                Logger.d(TAG, "onAnalysisStarted()");
                // The screen stays on only while the analysis runs; startConfiguration turns it
                // back off.
                getViewState().turnOnKeepScreenOn();
            }

            @Override
            public void onAnalysisProgress(float progress, int estimatedTime) {
                Logger.d(TAG, "onAnalysisProgress. Progress: " + progress + " estimatedTime: " + estimatedTime);
            }

            @Override
            public void onAnalysisComplete() {
                Logger.d(TAG, "onAnalysisComplete()");
                startConfiguration();
            }

            @Override
            public void onDataPersisted() {
            }

            @Override
            public void onWarningBatterySaverOn() {
            }

            // Each error callback treats the failure as non-fatal and moves on to configuration,
            // just as a completed analysis does.
            @Override
            public void onErrorAnalysisAlreadyRunning() {
                Logger.d(TAG, "onErrorAnalysisAlreadyRunning()");
                startConfiguration();
            }

            @Override
            public void onErrorNoWifi() {
                Logger.d(TAG, "onErrorNoWifi()");
                startConfiguration();
            }

            @Override
            public void onErrorNoInternetConnection() {
                Logger.d(TAG, "onErrorNoInternetConnection()");
                startConfiguration();
            }

            @Override
            public void onErrorInvalidApiKey() {
                Logger.d(TAG, "onErrorInvalidApiKey()");
                startConfiguration();
            }

            // Unlike the error callbacks, the two location callbacks only log and return false,
            // and neither calls startConfiguration.
            @Override
            public boolean onMissingLocationPermission() {
                Logger.d(TAG, "onMissingLocationPermission()");
                return false;
            }

            @Override
            public boolean onLocationServicesDisabled() {
                Logger.d(TAG, "onLocationServicesDisabled()");
                return false;
            }
        });
    }

    /**
     * Stops a configuration in progress and clears the keep-screen-on flag; the wrapper stays
     * registered, so it can be started again.
     */
    public void onCancelWifiConfiguration() {
        wifiConnectConfigurationWrapper.stopWifiConfiguration();
        getViewState().turnOffKeepScreenOn();
    }

    // Lifecycle Methods:
    @Override
    public void onDestroy() {
        // Unsubscribing first stops a late init result from starting analysis after the wrapper
        // and SDK have been torn down.
        Utils.unsubscribe(initSubscription);
        wifiConnectConfigurationWrapper.stopWifiConfiguration();
        wifiConnectConfigurationWrapper.clear();
        garnoLixApi.destroy();
        super.onDestroy();
    }

    private void trackAnalyticEvent(int eventType) {
        int signalStrength = wifiHelper.signalStrength();
        // Frequency stays -1 on API levels below 21, where it is never read.
        int frequency = -1;
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            frequency = wifiHelper.frequency();
            Logger.d(TAG, "frequency: " + frequency);
        }
        String maskedPassword = maskPassword(password);
        // For example, EVENT_CONNECTED also reports the wrapper's current method, while
        // EVENT_CONNECTING leaves it out.
        if (EVENT_CONNECTED == eventType) {
            String method = wifiConnectConfigurationWrapper.getCurrentMethod();
            analyticTracker.wifiConnected(ssidName, maskedPassword, frequency, signalStrength, method);
        } else if (EVENT_CONNECTING == eventType) {
            analyticTracker.wifiConnecting(ssidName, maskedPassword, frequency, signalStrength);
        }
    }

    /**
     * Masks only by length, so "abc12" becomes "*****", an empty string stays empty, and null
     * stays null.
     */
    private static String maskPassword(String value) {
        if (value == null) {
            return null;
        }
        char[] masked = new char[value.length()];
        Arrays.fill(masked, '*');
        return new String(masked);
    }
}
