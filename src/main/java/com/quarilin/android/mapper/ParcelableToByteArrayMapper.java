package com.quarilin.android.mapper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mirror of ByteArrayToParcelableMapper: writes a Parcelable into bytes that its unmarshall
 * reads back.
 */
public class ParcelableToByteArrayMapper {

    private final Parcelable parcelable;

    private ParcelableToByteArrayMapper(Parcelable parcelable) {
        this.parcelable = parcelable;
    }

    public static ParcelableToByteArrayMapper create(Parcelable parcelable) {
        return new ParcelableToByteArrayMapper(parcelable);
    }

    /**
     * Returns null when created with null, the counterpart of unmarshall's null bytes.
     */
    public byte[] marshall() {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }
}
