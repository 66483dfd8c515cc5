/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: the device
 * manager. It scans through Android's BluetoothLeScanner, reporting each result as a c_2, and keeps
 * one c_2 per Bluetooth address.
 */
package com.h.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class d_2 {
    private final Context context;
    private final Map<String, c_2> devices = new HashMap<>();
    private final Set<com.h.a.d.c_2> scanListeners = new CopyOnWriteArraySet<>();
    private BluetoothLeScanner scanner;
    private boolean scanning;

    public d_2(Context context) {
        this.context = context;
    }

    /** Adds a scan listener. */
    public void a(com.h.a.d.c_2 listener) {
        scanListeners.add(listener);
    }

    /** Starts scanning; false when Bluetooth is off or missing. */
    public synchronized ListenableFuture<Boolean> a() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return Futures.immediateFuture(false);
        }
        if (!scanning) {
            scanning = true;
            for (com.h.a.d.c_2 listener : scanListeners) {
                listener.onScanStarted(this);
            }
            scanner.startScan(scanCallback);
        }
        return Futures.immediateFuture(true);
    }

    /** Stops scanning. */
    public synchronized ListenableFuture<Void> b() {
        if (scanning) {
            scanning = false;
            try {
                scanner.stopScan(scanCallback);
            } catch (IllegalStateException bluetoothTurnedOff) {
            }
            for (com.h.a.d.c_2 listener : scanListeners) {
                listener.onScanStopped(this);
            }
        }
        return Futures.immediateFuture(null);
    }

    /** Whether a scan is running. */
    public synchronized ListenableFuture<Boolean> c() {
        return Futures.immediateFuture(scanning);
    }

    /** The device kept for this address, or null. */
    public synchronized c_2 a(BluetoothDevice device) {
        return devices.get(device.getAddress());
    }

    /** Creates and keeps a device for this address. */
    public synchronized void b(BluetoothDevice device) {
        if (!devices.containsKey(device.getAddress())) {
            devices.put(device.getAddress(), new c_2(context, device, new e_2(null)));
        }
    }

    /** Forgets the device kept for this address. */
    public synchronized void c(BluetoothDevice device) {
        devices.remove(device.getAddress());
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            c_2 device = new c_2(context, result.getDevice(), new e_2(result.getScanRecord()));
            for (com.h.a.d.c_2 listener : scanListeners) {
                listener.onDeviceDiscovered(d_2.this, device);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            b();
        }
    };
}
