/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: connection state
 * of a device. The order matches sdkclient's ConnectionState, which reads it by ordinal.
 */
package com.h.a.b;

public enum a_2 {
    DISCONNECTED,
    CONNECTED,
    CONNECTING
}
