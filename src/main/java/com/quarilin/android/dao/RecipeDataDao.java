/*
 * Keeps a single last-used RecipeData in user preferences, tagged with the device address that is
 * current when it is saved. save wraps the data and the address in a Parcelable, marshals it to
 * bytes and stores them as a Base64 string. get reverses those steps and returns the data only
 * when the address matches. Each save overwrites the previous entry whatever its device, and the
 * context both methods need is injected from the constructor.
 */
package com.quarilin.android.dao;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.mapper.ByteArrayToParcelableMapper;
import com.quarilin.android.mapper.ParcelableToByteArrayMapper;
import com.quarilin.android.pojo.CookingData;
import com.quarilin.android.pojo.RecipeData;

public class RecipeDataDao {

    Context context;

    public RecipeDataDao() {
        AnovaApplication.getAppComponent().inject(this);
    }

    public void save(RecipeData recipeData) {
        LastRecipeDataParcelable parcelable = new LastRecipeDataParcelable(
                getDeviceAddress(), recipeData);
        UserPrefs.putString(context, "last_resipe_data",
                Base64.encodeToString(ParcelableToByteArrayMapper.create(parcelable).marshall(), 0));
    }

    public RecipeData getRecipeDataForCurrentDevice() {
        return get(getDeviceAddress());
    }

    // Returns the stored recipe data only if it was saved for the given device.
    public RecipeData get(String deviceAddress) {
        final String recipeDataValue = UserPrefs.getString(context, "last_resipe_data", null);
        RecipeData recipeData = null;
        // No stored value gives null, as does a value saved for another address. For example, data
        // saved while device_address was unset is tagged "default_device_address" and is returned
        // only while the address is still unset.
        if (recipeDataValue != null) {
            ByteArrayToParcelableMapper<LastRecipeDataParcelable> mapper = ByteArrayToParcelableMapper
                    .create(Base64.decode(recipeDataValue, 0));
            LastRecipeDataParcelable lastRecipeConfigParcelable = mapper.unmarshall(LastRecipeDataParcelable.CREATOR);
            if (TextUtils.equals(lastRecipeConfigParcelable.getDeviceAddress(), deviceAddress)) {
                recipeData = lastRecipeConfigParcelable.getRecipeData();
            }
        }
        return recipeData;
    }

    private String getDeviceAddress() {
        return UserPrefs.getString(context, "device_address", "default_device_address");
    }

    private static class LastRecipeDataParcelable implements Parcelable {

        private String deviceAddress;
        private RecipeData recipeData;


        public String getDeviceAddress() {
            return deviceAddress;
        }

        public RecipeData getRecipeData() {
            return recipeData;
        }

        public void setRecipeData(RecipeData recipeData) {
            this.recipeData = recipeData;
        }

        LastRecipeDataParcelable(String deviceAddress, RecipeData recipeData) {
            this.deviceAddress = deviceAddress;
            this.recipeData = recipeData;
        }

        /**
         * Fields are read in the order writeToParcel writes them: the address string first, then
         * the recipe data.
         */
        LastRecipeDataParcelable(Parcel parcel) {
            this.deviceAddress = parcel.readString();
            this.recipeData = parcel.readParcelable(CookingData.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceAddress);
            dest.writeParcelable(this.recipeData, 0);
        }

        /**
         * get passes this to the mapper to rebuild the wrapper from the decoded bytes.
         */
        public static Creator<LastRecipeDataParcelable> CREATOR = new Creator<LastRecipeDataParcelable>() {

            @Override
            public LastRecipeDataParcelable createFromParcel(Parcel source) {
                return new LastRecipeDataParcelable(source);
            }

            @Override
            public LastRecipeDataParcelable[] newArray(int size) {
                return new LastRecipeDataParcelable[0];
            }
        };
    }
}
