/*
 * Carries a scanned device's address and type code, and can be passed between Android components
 * as a Parcelable; identity rests on the address alone.
 */
package com.quarilin.android.device.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BluetoothScanDevice implements Parcelable {
    private final String deviceAddress;
    private final int deviceType;

    public static final int ANVGEN2 = 2;
    public static final int ANVGEN3 = 3;
    public static final int ANVNANO = 4;

    /**
     * Source-retained, so it only lets tools check that deviceType arguments are one of the three
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ANVGEN2, ANVGEN3, ANVNANO})

    public @interface DeviceType {
    }

    public BluetoothScanDevice(String deviceAddress, @DeviceType int deviceType) {
        this.deviceAddress = deviceAddress;
        this.deviceType = deviceType;
    }

    protected BluetoothScanDevice(Parcel in) {
        deviceAddress = in.readString();
        deviceType = in.readInt();
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Ignores deviceType: two results with the same address compare equal and hash alike, so a set
     * of scan results holds one entry per address.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof BluetoothScanDevice)) {
            return false;
        } else {
            return ((BluetoothScanDevice) obj).deviceAddress.equals(this.deviceAddress);
        }
    }

    @Override
    public int hashCode() {
        return deviceAddress.hashCode();
    }

    @Override
    public String toString() {
        return getDeviceAddress();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor, which reads the string first and then the
        // int.
        dest.writeString(deviceAddress);
        dest.writeInt(deviceType);
    }

    public static final Creator<BluetoothScanDevice> CREATOR = new Creator<BluetoothScanDevice>() {
        @Override
        public BluetoothScanDevice createFromParcel(Parcel in) {
            return new BluetoothScanDevice(in);
        }

        @Override
        public BluetoothScanDevice[] newArray(int size) {
            return new BluetoothScanDevice[size];
        }
    };
}
