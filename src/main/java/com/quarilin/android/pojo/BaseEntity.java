/*
 * Base for the app's Parcelable models. It gives subclasses a typed array reader, a
 * describeContents of 0, and a way to flatten themselves into a byte array through their own
 * writeToParcel.
 */
package com.quarilin.android.pojo;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.velvetro.aspects.annotations.AModelFromCursor;

import java.lang.reflect.Array;

public abstract class BaseEntity implements Parcelable {
    /**
     * Returns null both when the parcel holds no array and when the array is empty, never a
     * zero-length array.
     */
    protected static <T> T[] createParcelableArray(Parcel source, Class<T> cl) {
        Parcelable[] objs = source.readParcelableArray(cl.getClassLoader());
        T[] items = null;
        if (objs != null && objs.length > 0) {
            // The array is created with the runtime type cl, so an element of another class throws
            // ArrayStoreException on assignment.
            items = (T[]) Array.newInstance(cl, objs.length);
            int i = 0;
            for (Parcelable item : objs) {
                items[i] = (T) item;
                i++;
            }
        }
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @AModelFromCursor("data")
    public static Parcel parcelFromCursor(Cursor cursor) {
        return null;
    }

    /**
     * Writes through the subclass's writeToParcel with flags 0, takes the bytes, then recycles the
     * pooled parcel, which must not be touched afterwards.
     */
    public byte[] marshall() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
