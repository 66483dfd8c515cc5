/*
 * Wraps a byte array and rebuilds a Parcelable from it through a Creator supplied by the caller. A
 * null array gives null.
 */
package com.quarilin.android.mapper;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteArrayToParcelableMapper<T extends Parcelable> {

    private byte[] data;

    private ByteArrayToParcelableMapper(byte[] data) {
        this.data = data;
    }

    public static <T extends Parcelable> ByteArrayToParcelableMapper<T> create(byte[] data) {
        return new ByteArrayToParcelableMapper<>(data);
    }

    public T unmarshall(Parcelable.Creator<T> creator) {
        T result;
        if (data != null) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            // The read position has to be rewound after unmarshall, which leaves it at the end of
            // the data; without this, createFromParcel would start reading past the bytes just
            // loaded.
            parcel.setDataPosition(0);
            result = creator.createFromParcel(parcel);
            parcel.recycle();
        } else {
            result = null;
        }
        return result;
    }
}
