/*
 * Gates a Bluetooth LE scan for sous-vide cookers behind a series of phone checks, then runs the
 * scan for a fixed window. startSearch checks hardware, Bluetooth power and LE support, and on API
 * 23 and up also the coarse-location permission and the location setting. It records an analytics
 * event for each attempt and another for the first check that fails, and only when every check
 * passes does scanDevices start the SousVideDeviceScanner. Discoveries flow from scannerListener
 * to the ScanResultListener given through setOnScanResultLister, and a Handler-posted Runnable
 * ends the scan after SCAN_PERIOD. The listener has to be set before a scan starts, since
 * onDiscoveredDevice calls it directly.
 */
package com.quarilin.android.device.nano;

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
import com.quarilin.android.device.bluetooth.BluetoothScanDevice;
import com.quarilin.android.device.bluetooth.PhoneBluetoothStatus;
import com.quarilin.android.device.bluetooth.ScanResultListener;
import com.quarilin.sdkclient.SousVideDeviceScanner;
import com.quarilin.sdkclient.interfaces.IDevice;
import com.quarilin.sdkclient.interfaces.IScanner;
import com.quarilin.sdkclient.listeners.ScannerListener;
import com.velvetro.common.Logger;

/**
 * Checks the phone's Bluetooth and location state, then runs a fixed-length scan through
 * SousVideDeviceScanner and reports every discovered cooker to the listener.
 */
public class NanoBluetoothSearchManager {

    /**
     * Scan window in milliseconds, as Handler.postDelayed takes it, so delayStopLeScan fires 3000
     * ms (3 s) after the latest scanDevices call.
     */
    private static final int SCAN_PERIOD = 3000;
    /**
     * Filled by the injection call in the constructor; startSearch uses it on every call,
     * including ones that fail a check.
     */
    AnalyticTracker analyticTracker;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * delayStopLeScan runs on that thread, and construction on a thread without a Looper fails.
     */
    protected Handler handler = new Handler();
    protected Context context;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private SousVideDeviceScanner sousVideDeviceScanner;
    /**
     * True from scanDevices until stopScanning; read through isSearching.
     */
    private boolean searching;
    private final String TAG = NanoBluetoothSearchManager.class.getSimpleName();
    private ScanResultListener onScanResultLister;

    /**
     * Timeout that ends a scan: it stops the scanner first, then tells the listener the window is
     * over, and skips the callback when no listener is set.
     */
    private Runnable delayStopLeScan = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG, "Stop searching after " + SCAN_PERIOD);
            stopScanning();
            if (onScanResultLister != null) {
                onScanResultLister.onScanPeriodEnd();
            }
        }
    };

    private ScannerListener scannerListener = new ScannerListener() {
        @Override
        public void onStartScanning() {
        }

        @Override
        public void onStopScanning() {
        }

        @Override
        public void onDiscoveredDevice(IScanner scanner, IDevice scanDevice) {
            // The scanner reports only sous-vide cookers (it has no model to filter PRO by); each
            // is passed on with its address.
            Logger.d(TAG, scanDevice.getAddress());
            getOnScanResultLister().onScanResult(new BluetoothScanDevice((scanDevice.getAddress()), 4));
        }
    };

    /**
     * Injects first so analyticTracker is ready, then creates the scanner and registers
     * scannerListener once; this class never unregisters it.
     */
    public NanoBluetoothSearchManager(Context context) {
        AnovaApplication.getAppComponent().inject(this);
        sousVideDeviceScanner = new SousVideDeviceScanner(context);
        sousVideDeviceScanner.registerListener(scannerListener);
        this.context = context;
    }

    /**
     * Resolved lazily and cached. It stays null when there is no BluetoothManager, which
     * startSearch reports as BLUETOOTH_NOT_SUPPORTED, and a null result is not cached, so each
     * call retries the lookup.
     */
    private BluetoothAdapter getBluetoothAdapter() {
        if (bluetoothAdapter == null)
            bluetoothAdapter = getBluetoothManager() != null ? getBluetoothManager().getAdapter() : null;
        return bluetoothAdapter;
    }

    /**
     * Looked up from the Context on first use and cached; a null lookup is retried on the next
     * call.
     */
    private BluetoothManager getBluetoothManager() {
        if (bluetoothManager == null)
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothManager;
    }

    private ScanResultListener getOnScanResultLister() {
        return this.onScanResultLister;
    }

    public void setOnScanResultLister(ScanResultListener onScanResultLister) {
        this.onScanResultLister = onScanResultLister;
    }

    public boolean isSearching() {
        return searching;
    }

    /**
     * Synchronized so two callers cannot interleave the checks and both start a scan. Checks run
     * in a fixed order and only the first failure is returned: with Bluetooth off and location
     * also off, the result is BLUETOOTH_OFF. SUCCESSFUL comes back only after scanDevices has
     * started the scan, and isRestoring only feeds analytics.
     */
    public synchronized PhoneBluetoothStatus startSearch(final boolean isRestoring) {
        analyticTracker.trackBluetoothScan("PurdueScanner", isRestoring);
        PhoneBluetoothStatus phoneBluetoothStatus = PhoneBluetoothStatus.SUCCESSFUL;
        if (getBluetoothAdapter() == null) {
            // Device does not support Bluetooth
            Logger.i(TAG, "Bluetooth not supported");
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "BLUETOOTH_HARWARE_NOT_PRESENT", isRestoring);
            phoneBluetoothStatus = PhoneBluetoothStatus.BLUETOOTH_NOT_SUPPORTED;
        } else if (!getBluetoothAdapter().isEnabled()) {
            Logger.i(TAG, "Bluetooth is off.");
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "BLUETOOTH_TURNED_OFF", isRestoring);
            phoneBluetoothStatus = PhoneBluetoothStatus.BLUETOOTH_OFF;
        } else if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Logger.i(TAG, "Bluetooth LE is not supported");
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "BLUETOOTH_LE_NOT_SUPPORTED", isRestoring);
            phoneBluetoothStatus = PhoneBluetoothStatus.BLE_NOT_SUPPORTED;
        } else if (Build.VERSION.SDK_INT >= 23 && needLocationPermission()) {
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "LOCATION_PERMISSION_NEEDED", isRestoring);
            phoneBluetoothStatus = PhoneBluetoothStatus.NEED_COARSE_LOCATION_PERMISSION;
        } else if (Build.VERSION.SDK_INT >= 23 && !isLocationEnabled(context)) {
            analyticTracker.trackBluetoothScanFailed("PurdueScanner", "LOCATION_TURNED_OFF", isRestoring);
            phoneBluetoothStatus = PhoneBluetoothStatus.ENABLE_LOCATION_SERVICE;
        } else {
            Logger.d(TAG, "Scan Nano Device");
            scanDevices();

        }

        return phoneBluetoothStatus;
    }

    /**
     * Returns true when context is null. From KitKat it reads LOCATION_MODE, and a missing setting
     * leaves locationMode at LOCATION_MODE_OFF, so it counts as disabled; before KitKat any
     * non-empty list of allowed providers counts as enabled.
     */
    private boolean isLocationEnabled(Context context) {

        boolean isLocationEnabled = true;
        if (context != null) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                    isLocationEnabled = false;
                }
            } else {
                String locationProviders = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

                if (TextUtils.isEmpty(locationProviders)) {
                    isLocationEnabled = false;
                }
            }

        }

        return isLocationEnabled;

    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean needLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    // Scan nano Device
    private void scanDevices() {
        // Removing any pending timeout first makes a repeated start restart the 3000 ms window
        // from now, instead of letting an older timeout cut the new scan short.
        handler.removeCallbacks(delayStopLeScan);
        handler.postDelayed(delayStopLeScan, SCAN_PERIOD);
        sousVideDeviceScanner.startScanning();
        searching = true;
    }

    /**
     * Does not cancel delayStopLeScan, so a timeout that is still pending will call this again and
     * then fire onScanPeriodEnd.
     */
    public void stopScanning() {
        searching = false;
        sousVideDeviceScanner.stopScanning();
    }
}
