/*
 * Polls the server on a timer to learn whether a device is reachable over Wi-Fi, and reports each
 * outcome through an AnovaCallback. init must run first to supply the callback, credentials,
 * attempt count and tracker. checkDeviceConnectionToServer then starts an RxJava interval that
 * asks DeviceApiClient for the device's status code, once immediately and then every delay
 * milliseconds, up to attempts times. A 200 reports the device as connected and cancels polling;
 * any other code or an IOException reports it as not connected, and polling continues. After the
 * last tick, onCompleted reports a connection error.
 */
package com.quarilin.android.device.wifi;

import android.text.TextUtils;

import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.net.DeviceApiClient;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.common.Logger;

import rx.Observer;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

public class WifiConnectionChecker {
    private static final String TAG = WifiConnectionChecker.class.getSimpleName();
    /**
     * With the default five attempts, ticks fall at 0, 5, 10, 15 and 20 seconds.
     */
    private static final int DEFAULT_DELAY_MILLIS = 5000;
    private static final int DEFAULT_RESTORE_CONNECTION_ATTEMPTS = 5;

    protected String deviceId;
    protected String secretKey;


    /**
     * Holds the running interval. Each new check replaces it, and stopDeviceConnectionChecking
     * sets it to null.
     */
    protected Subscription wifiConnectionChecking;
    protected AnovaCallback anovaCallback;

    /**
     * attempts and delay are read when a check starts, so setAttempts and setDelay only affect the
     * next check.
     */
    protected int attempts;
    protected int delay = DEFAULT_DELAY_MILLIS;

    private final DeviceApiClient deviceApiClient;
    private Scheduler computationScheduler;
    protected AnalyticTracker analyticTracker;


    public WifiConnectionChecker(DeviceApiClient deviceApiClient, Scheduler computationScheduler) {
        this.deviceApiClient = deviceApiClient;
        this.computationScheduler = computationScheduler;
    }

    // Writes to this field are intercepted by FieldAccessorAspect.
    @AFieldAccessor(R.string.field_restoring_connection)
    private Object restoringConnection;

    /**
     * The field is typed Object, so the flag is stored as a boxed Boolean.
     */
    private void setRestoringConnection(boolean restoringConnection) {
        this.restoringConnection = restoringConnection;
    }

    /**
     * Overwrites all per-device state. This must run before any check, because the check uses
     * anovaCallback right away.
     */
    public void init(AnovaCallback anovaCallback, String deviceId, String secretKey, int attempts, AnalyticTracker analyticTracker) {
        Logger.d(TAG, "Init with deviceId: " + deviceId);
        this.anovaCallback = anovaCallback;
        this.deviceId = deviceId;
        this.secretKey = secretKey;
        this.attempts = attempts;
        this.analyticTracker = analyticTracker;
    }

    public void init(AnovaCallback anovaCallback, String deviceId, String secretKey, AnalyticTracker analyticTracker) {
        init(anovaCallback, deviceId, secretKey, DEFAULT_RESTORE_CONNECTION_ATTEMPTS, analyticTracker);
    }

    public void checkDeviceConnectionToServer() {
        // An empty id or "default_device_id" is reported as not connected at once, with no
        // request, and any running check and the flag are left alone.
        if (TextUtils.isEmpty(deviceId) || TextUtils.equals(deviceId, "default_device_id")) {
            anovaCallback.deviceNotConnectedToServerViaWifi(deviceId);
            return;
        }
        // A check that is still running is cancelled first, so only one interval polls at a time.
        if (wifiConnectionChecking != null && !wifiConnectionChecking.isUnsubscribed()) {
            wifiConnectionChecking.unsubscribe();
        }
        setRestoringConnection(true);

        // interval emits 0 at once and then counts up every delay ms, and take stops after
        // attempts ticks; with attempts of 0, onCompleted runs immediately.
        wifiConnectionChecking = Observable
                .interval(0L, delay, TimeUnit.MILLISECONDS, computationScheduler)
                .take(attempts)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted()");
                        setRestoringConnection(false);
                        anovaCallback.onConnectionError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the flag is reset here; no callback is told of the failure.
                        Logger.d(TAG, "wifiConnectionChecking error: ", e);
                        setRestoringConnection(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // aLong counts from zero, so 1 is added to show the attempt number.
                        Logger.d(TAG, "Will checkDeviceConnectionToServer() Current attempt: " + (aLong + 1) + " max attempts: " + attempts);
                        try {
                            // This blocking network call runs on a computationScheduler thread,
                            // not on the caller's thread.
                            int deviceStatusCode = deviceApiClient.getDeviceStatusCode(deviceId, secretKey);
                            Logger.d(TAG, "Device has code: " + deviceStatusCode);
                            if (deviceStatusCode == HttpURLConnection.HTTP_OK) {
                                anovaCallback.deviceConnectedToServerViaWifi(deviceId);
                                stopDeviceConnectionChecking();
                            } else {
                                onDeviceNotConnectedToServer();
                                analyticTracker.cookerStatusCheckFailed(deviceStatusCode);
                            }
                        } catch (IOException e) {
                            Logger.d(TAG, "Error: ", e);
                            onDeviceNotConnectedToServer();
                        }
                    }
                });
    }

    /**
     * onNext also calls this after a 200, which ends the interval before its remaining ticks.
     */
    public void stopDeviceConnectionChecking() {
        setRestoringConnection(false);
        Logger.d(TAG, "unsubscribe");
        Utils.unsubscribe(wifiConnectionChecking);
        wifiConnectionChecking = null;
    }


    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    private void onDeviceNotConnectedToServer() {
        anovaCallback.deviceNotConnectedToServerViaWifi(deviceId);
    }


}
