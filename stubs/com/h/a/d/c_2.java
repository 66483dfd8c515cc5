/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: listener for
 * scans of the device manager.
 */
package com.h.a.d;

import com.h.a.d_2;

public interface c_2 {
    void onScanStarted(d_2 manager);

    void onScanStopped(d_2 manager);

    void onDeviceDiscovered(d_2 manager, com.h.a.c_2 device);
}
