/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: listener for
 * the connection state of a device.
 */
package com.h.a.d;

public interface b_2 {
    void onConnectionStateChanged(com.h.a.c_2 device);

    void onConnectionFailed(com.h.a.c_2 device);
}
