/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: callback for
 * value changes (notifications) of a characteristic.
 */
package com.h.a.d;

import java.util.UUID;

public interface a_2 {
    void onChanged(UUID serviceUUID, UUID characteristicUUID, byte[] value);
}
