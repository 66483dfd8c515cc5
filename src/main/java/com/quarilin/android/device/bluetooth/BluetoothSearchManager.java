/*
 * Shared base for Bluetooth LE scanners. It lazily looks up the system BluetoothManager and
 * adapter, checks in a fixed order whether a scan can run, and leaves the scan itself to the
 * subclass's scanDevices and stopScanning. startSearch and checkBTStatus run the same checks and
 * return the first failing status; only startSearch reports analytics and starts a scan. The
 * handler and delayStopLeScan let a subclass stop a scan after a delay and tell the listener that
 * the period ended.
 */
package com.quarilin.android.device.bluetooth;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.velvetro.common.Logger;

import javax.inject.Inject;

public abstract class BluetoothSearchManager {
    private final String TAG = BluetoothSearchManager.class.getSimpleName();
    protected static final int SCAN_PERIOD = 5000;

    protected Context context;

    protected BluetoothAdapter bluetoothAdapter;

    @Inject
    AnalyticTracker analyticTracker;

    protected BluetoothManager bluetoothManager;

    /**
     * Nothing in this class assigns this flag; isSearching only reports it.
     */
    protected boolean searching;
    protected ScanResultListener onScanResultLister;

    /**
     * Injection runs in the constructor, so analyticTracker is set before startSearch can use it.
     * Field initializers such as the Handler run before this body.
     */
    protected BluetoothSearchManager(Context context) {
        this.context = context;

        AnovaApplication.getAppComponent().inject(BluetoothSearchManager.this);
    }

    /**
     * Caches the adapter once it is found; while no manager or adapter is available it stays null,
     * and the lookup is retried on each call.
     */
    protected BluetoothAdapter getBluetoothAdapter() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = getBluetoothManager() != null ? getBluetoothManager().getAdapter() : null;
        }
        return bluetoothAdapter;
    }

    protected BluetoothManager getBluetoothManager() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        return bluetoothManager;
    }

    protected ScanResultListener getOnScanResultLister() {
        return onScanResultLister;
    }

    public void setOnScanResultLister(ScanResultListener onScanResultLister) {
        this.onScanResultLister = onScanResultLister;
    }

    public boolean isSearching() {
        return searching;
    }

    /**
     * Checks run in order, and the first failing one decides the status: no adapter, Bluetooth
     * off, no BLE feature, then, on Android M and later, a missing coarse location permission and
     * location turned off. Each failure records its reason with the tracker, and scanDevices is
     * called only when all checks pass. The method is synchronized on the instance, as is
     * checkBTStatus.
     */
    public synchronized PhoneBluetoothStatus startSearch(boolean isRestoring) {
        analyticTracker.trackBluetoothScan("CirculateScanner", isRestoring);
        PhoneBluetoothStatus status;
        if (getBluetoothAdapter() == null) {
            Logger.i(TAG, "Bluetooth not supported");
            analyticTracker.trackBluetoothScanFailed("CirculateScanner", "BLUETOOTH_HARWARE_NOT_PRESENT", isRestoring);
            status = PhoneBluetoothStatus.BLUETOOTH_NOT_SUPPORTED;
        } else if (!getBluetoothAdapter().isEnabled()) {
            Logger.i(TAG, "Bluetooth is off.");
            analyticTracker.trackBluetoothScanFailed("CirculateScanner", "BLUETOOTH_TURNED_OFF", isRestoring);
            status = PhoneBluetoothStatus.BLUETOOTH_OFF;
        } else if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Logger.i(TAG, "Bluetooth LE is not supported");
            analyticTracker.trackBluetoothScanFailed("CirculateScanner", "BLUETOOTH_LE_NOT_SUPPORTED", isRestoring);
            status = PhoneBluetoothStatus.BLE_NOT_SUPPORTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needLocationPermission()) {
            analyticTracker.trackBluetoothScanFailed("CirculateScanner", "LOCATION_PERMISSION_NEEDED", isRestoring);
            status = PhoneBluetoothStatus.NEED_COARSE_LOCATION_PERMISSION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationEnabled(context)) {
            analyticTracker.trackBluetoothScanFailed("CirculateScanner", "LOCATION_TURNED_OFF", isRestoring);
            status = PhoneBluetoothStatus.ENABLE_LOCATION_SERVICE;
        } else {
            Logger.d(TAG, "Scan Gen2-3 Device");
            scanDevices();
            status = PhoneBluetoothStatus.SUCCESSFUL;
        }
        return status;
    }

    /**
     * Same checks and results as startSearch, but without analytics or scanning, so it can probe
     * readiness.
     */
    public synchronized PhoneBluetoothStatus checkBTStatus() {
        PhoneBluetoothStatus status;
        if (getBluetoothAdapter() == null) {
            Logger.i(TAG, "Bluetooth not supported");
            status = PhoneBluetoothStatus.BLUETOOTH_NOT_SUPPORTED;
        } else if (!getBluetoothAdapter().isEnabled()) {
            Logger.i(TAG, "Bluetooth is off.");
            status = PhoneBluetoothStatus.BLUETOOTH_OFF;
        } else if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Logger.i(TAG, "Bluetooth LE is not supported");
            status = PhoneBluetoothStatus.BLE_NOT_SUPPORTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needLocationPermission()) {
            status = PhoneBluetoothStatus.NEED_COARSE_LOCATION_PERMISSION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationEnabled(context)) {
            status = PhoneBluetoothStatus.ENABLE_LOCATION_SERVICE;
        } else {
            Logger.d(TAG, "checking BLE status");
            status = PhoneBluetoothStatus.SUCCESSFUL;
        }
        return status;
    }

    public abstract void stopScanning();

    /**
     * Starts scanning for devices.
     */

    protected abstract void scanDevices();

    /**
     * new Handler() binds to the Looper of the thread that constructs this object, so construction
     * needs a thread with a Looper, and delayStopLeScan runs on that thread.
     */
    protected Handler handler = new Handler();
    /**
     * When run, it stops the scan and then, if a listener is set, reports the end of the scan
     * period.
     */
    protected Runnable delayStopLeScan = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG, "Stop searching after " + SCAN_PERIOD);
            stopScanning();
            if (onScanResultLister != null) {
                onScanResultLister.onScanPeriodEnd();
            }
        }
    };

    /**
     * A null context counts as enabled. From KitKat on, the LOCATION_MODE setting is read; if that
     * setting is missing, the mode stays LOCATION_MODE_OFF and the result is false. Before KitKat,
     * any non-empty list of allowed providers counts as enabled.
     */
    protected boolean isLocationEnabled(Context context) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int locationMode = Settings.Secure.LOCATION_MODE_OFF;
                try {
                    locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;

            } else {
                String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                return !TextUtils.isEmpty(locationProviders);
            }
        } else {
            return true;
        }
    }

    /**
     * Context.checkSelfPermission exists only from API 23, so callers check SDK_INT first. Returns
     * true when coarse location is not granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected boolean needLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }
}
