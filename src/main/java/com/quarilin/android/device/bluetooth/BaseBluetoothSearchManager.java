/*
 * Checks that the device can run a Bluetooth LE scan and, if it can, starts one through a
 * subclass. startSearch tests each precondition in turn and records the attempt and any failure
 * with the analytics tracker. It returns a PhoneBluetoothStatus naming the first failed check, or
 * success after calling scanDevices. The Bluetooth manager and adapter are looked up lazily and
 * cached. Subclasses implement scanning and stopping, and delayStopLeScan gives them a task that
 * stops the scan and tells the result listener that the scan period has ended.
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

public abstract class BaseBluetoothSearchManager {

    private final String TAG = BluetoothSearchManager.class.getSimpleName();

    protected Context context;

    protected BluetoothAdapter bluetoothAdapter;

    protected BluetoothManager bluetoothManager;

    /**
     * Created on the constructing thread, so that thread needs a Looper, and tasks posted here run
     * on it.
     */
    protected Handler handler = new Handler();

    /**
     * Filled in by the app component's inject call in the constructor; null until then.
     */
    @Inject
    AnalyticTracker analyticTracker;

    protected BaseBluetoothSearchManager(Context context) {
        this.context = context;
        AnovaApplication.getAppComponent().inject(this);
    }

    protected BluetoothAdapter getBluetoothAdapter() {
        if (bluetoothAdapter == null) {
            // If no BluetoothManager is available, the adapter stays null and the lookup is
            // retried on the next call.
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

    protected ScanResultListener onScanResultLister;

    protected ScanResultListener getOnScanResultLister() { return onScanResultLister; }
    public void setOnScanResultLister(ScanResultListener onScanResultLister) { this.onScanResultLister = onScanResultLister; }

    protected boolean searching;

    /**
     * Stops the scan, then notifies the listener if one is set; getScanPeriod is used here only in
     * the log message.
     */
    protected Runnable delayStopLeScan = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG, "Stop searching after " + getScanPeriod());
            stopScanning();
            if (onScanResultLister != null) {
                onScanResultLister.onScanPeriodEnd();
            }
        }
    };

    public boolean isSearching() {
        return searching;
    }

    /**
     * Synchronized so that concurrent callers run the checks and scanDevices one at a time; the
     * scan attempt is tracked before any check.
     */
    public synchronized PhoneBluetoothStatus startSearch(boolean isBackground) {

        analyticTracker.trackBluetoothScan("PurdueScanner", isBackground);

        if (getBluetoothAdapter() == null) {
            Logger.i(TAG, "Bluetooth not supported");
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "BLUETOOTH_HARWARE_NOT_PRESENT", isBackground);
            return PhoneBluetoothStatus.BLUETOOTH_NOT_SUPPORTED;
        }
        if (!getBluetoothAdapter().isEnabled()) {
            Logger.i(TAG, "Bluetooth is off.");
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "BLUETOOTH_TURNED_OFF", isBackground);

            return PhoneBluetoothStatus.BLUETOOTH_OFF;
        }

        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Logger.i(TAG, "Bluetooth LE is not supported");
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "BLUETOOTH_LE_NOT_SUPPORTED", isBackground);
            return PhoneBluetoothStatus.BLE_NOT_SUPPORTED;
        }

        // Permission and location checks apply only from Android M; on older versions both are
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needLocationPermission()) {
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "LOCATION_PERMISSION_NEEDED", isBackground);
            return PhoneBluetoothStatus.NEED_COARSE_LOCATION_PERMISSION;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationEnabled(context)) {
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "LOCATION_TURNED_OFF", isBackground);
            return PhoneBluetoothStatus.ENABLE_LOCATION_SERVICE;
        }

        Logger.d(TAG, "Scan Nano Device");

        scanDevices();
        return PhoneBluetoothStatus.SUCCESSFUL;
    }

    protected boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;

        boolean isAvailable = true;
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                try {
                    // If the setting is missing, locationMode stays 0, which equals
                    // LOCATION_MODE_OFF, so location reads as disabled.
                    locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                isAvailable = (locationMode != Settings.Secure.LOCATION_MODE_OFF);

            } else {
                locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                // Before KITKAT, an empty or null allowed-providers string means location is off.
                isAvailable = !TextUtils.isEmpty(locationProviders);
            }
        }

        // A null context skips both checks and reports location as available.
        return isAvailable;
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected boolean needLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }


    public abstract void stopScanning();
    protected abstract int getScanPeriod();

    protected abstract void scanDevices();
}
