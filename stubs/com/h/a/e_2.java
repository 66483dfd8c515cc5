/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: the
 * advertisement (scan record) of a discovered device.
 */
package com.h.a;

import android.bluetooth.le.ScanRecord;
import android.util.SparseArray;

public class e_2 {
    private final ScanRecord record;

    e_2(ScanRecord record) {
        this.record = record;
    }

    /** Whether the advertisement carries manufacturer data for this company id. */
    public boolean a(int manufacturerId) {
        return record != null && record.getManufacturerSpecificData(manufacturerId) != null;
    }

    /** The advertised device name, or null. */
    public String b() {
        return record == null ? null : record.getDeviceName();
    }

    /** Manufacturer data by company id. */
    public SparseArray<byte[]> c() {
        return record == null ? new SparseArray<byte[]>() : record.getManufacturerSpecificData();
    }
}
