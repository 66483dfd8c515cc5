/*
 * Describes a device by address, name, serial number and protocol id, and carries it across a
 * Parcel. Identity is the address alone: equals, hashCode and toString use only it, so two
 * instances with different names compare equal.
 */
package com.quarilin.sdkclient.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

public class ServiceDevice implements Parcelable, Cloneable {

    private String _address;
    private String _name;
    private String _serialNumber;
    private int _protocolId;

    private ServiceDevice() {
    }

    private ServiceDevice(Parcel in) {
        readFromParcel(in);
    }

    /**
     * A null or empty address is rejected; a null name or serial becomes an empty string, and
     * other values are kept as given.
     */
    public ServiceDevice(String address, String name, String serialNumber, int protocolId) {
        if (Strings.isNullOrEmpty((address))) throw new IllegalArgumentException("address");
        _address = address;
        _name = (name == null) ? "" : name;
        _serialNumber = (serialNumber == null) ? "" : serialNumber;
        _protocolId = protocolId;
    }

    public String getAddress() {
        return _address;
    }

    public String getName() {
        return _name;
    }

    public String getSerialNumber() {
        return _serialNumber;
    }

    public int getProtocolId() {
        return _protocolId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_address);
        dest.writeString(_name);
        dest.writeString(_serialNumber);
        dest.writeInt(_protocolId);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so the two methods must
     * change together.
     */
    private void readFromParcel(Parcel in) {
        _address = in.readString();
        _name = in.readString();
        _serialNumber = in.readString();
        _protocolId = in.readInt();
    }

    public static final Parcelable.Creator<ServiceDevice> CREATOR = new Parcelable.Creator<ServiceDevice>() {
        @Override
        public ServiceDevice createFromParcel(Parcel source) {
            return new ServiceDevice(source);
        }

        @Override
        public ServiceDevice[] newArray(int size) {
            return new ServiceDevice[size];
        }
    };

    @Override
    public int hashCode() {
        // For the address "A", whose hashCode is 65, the hash is 17 * 31 + 65 = 592.
        int hash = 17;
        int mult = 31;
        // Only the address, as in equals: the service's maps find a device registered with another
        // name or serial (a scanned one) under the same key.
        hash = hash * mult + _address.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual;
        if (obj == this) {
            isEqual = true;
        } else if (!(obj instanceof ServiceDevice)) {
            isEqual = false;
        } else {
            ServiceDevice otherDevice = (ServiceDevice)obj;
            isEqual = _address.equals(otherDevice.getAddress());
        }

        return isEqual;
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // super.clone copies the four fields; Strings are immutable, so the copy shares
            // nothing that can change.
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
            // Cannot happen, the class implements Cloneable
        }

        return clone;
    }

    @Override
    public String toString() {
        // Returns only the address, which matches the identity that equals uses.
        return _address;
    }
}
