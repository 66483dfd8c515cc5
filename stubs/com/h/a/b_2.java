/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: a GATT
 * characteristic of a connected device.
 */
package com.h.a;

import android.bluetooth.BluetoothGattCharacteristic;

public class b_2 {
    final BluetoothGattCharacteristic characteristic;

    b_2(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }
}
