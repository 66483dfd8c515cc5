/*
 * Settings for a cook held as one value: duration, temperatures in both Celsius and Fahrenheit,
 * item and variation ids, a guide type and the chosen unit. It can be built three ways: through
 * Builder, from a cooker JobInfo, or by reading a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order. The two temperature fields are stored separately, and only the
 * JobInfo constructor derives one from the other. Equality and hashing cover all seven fields.
 */
package com.quarilin.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarilin.android.common.Utils;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.commands.wifi.JobInfo;

public class CookingData implements RecipeData {

    private int duration;
    private float cookingTemperatureCelcius;
    private float cookingTemperatureFahrenheit;
    private String itemId;
    private String variationId;
    private int guideType;
    private TemperatureUnit temperatureUnit;

    private CookingData(final Builder builder) {
        this.duration = builder.duration;
        this.cookingTemperatureCelcius = builder.cookingTemperatureCelcius;
        this.cookingTemperatureFahrenheit = builder.cookingTemperatureFahrenheit;
        this.itemId = builder.itemId;
        this.variationId = builder.variationId;
        this.guideType = builder.guideType;
        this.temperatureUnit = builder.temperatureUnit;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. The unit comes back through
     * TemperatureUnit.valueOf, which must accept the string that writeToParcel produces from
     * toString.
     */
    private CookingData(Parcel in) {
        this.duration = in.readInt();
        this.cookingTemperatureCelcius = in.readFloat();
        this.cookingTemperatureFahrenheit = in.readFloat();
        this.itemId = in.readString();
        this.variationId = in.readString();
        this.guideType = in.readInt();
        this.temperatureUnit = TemperatureUnit.valueOf(in.readString());
    }

    /**
     * The job reports a single temperature in its own unit. That value is stored as is for that
     * scale, and the other scale is computed with Utils. For a Fahrenheit job at 140, the
     * Fahrenheit field holds 140 and the Celsius field holds convertFahrenheitToCelsius(140). Any
     * unit other than FARENHEIT is treated as Celsius.
     */
    public CookingData(final JobInfo jobInfo) {
        this.duration = jobInfo.getDuration();
        this.temperatureUnit = TemperatureUnit.fromShortValue(jobInfo.getTemperatureUnit());
        this.cookingTemperatureCelcius = TemperatureUnit.FARENHEIT.equals(temperatureUnit)
                ? Utils.convertFahrenheitToCelsius(jobInfo.getTemperature()): jobInfo.getTemperature();
        this.cookingTemperatureFahrenheit = TemperatureUnit.FARENHEIT.equals(temperatureUnit)
                ? jobInfo.getTemperature(): Utils.convertCelsiusToFahrenheit(jobInfo.getTemperature());
        this.variationId = jobInfo.getVariationId();
        this.itemId = jobInfo.getItemId();
        // The job source is parsed as the guide type. "3" becomes 3, while a null or non-numeric
        // source such as "abc" throws NumberFormatException and falls back to 0.
        try {
            this.guideType = Integer.valueOf(jobInfo.getSource());
        } catch (NumberFormatException ignored) {
            this.guideType = 0;
        }
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public float getCookingTemperatureCelcius() {
        return cookingTemperatureCelcius;
    }

    /**
     * Setters do not keep the scales in sync. Setting Celsius leaves the Fahrenheit value
     * unchanged, so callers must update both.
     */
    @Override
    public void setCookingTemperatureCelcius(float cookingTemperatureCelcius) {
        this.cookingTemperatureCelcius = cookingTemperatureCelcius;
    }

    @Override
    public float getCookingTemperatureFahrenheit() {
        return cookingTemperatureFahrenheit;
    }

    @Override
    public void setCookingTemperatureFahrenheit(float cookingTemperatureFahrenheit) {
        this.cookingTemperatureFahrenheit = cookingTemperatureFahrenheit;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getVariationId() {
        return variationId;
    }

    @Override
    public void setVariationId(String variationId) {
        this.variationId = variationId;
    }

    @Override
    public int getGuideType() {
        return guideType;
    }

    @Override
    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    @Override
    public TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    @Override
    public void setTemperatureUnit(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * Needs a non-null temperatureUnit, because toString is called on it directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeFloat(this.cookingTemperatureCelcius);
        dest.writeFloat(this.cookingTemperatureFahrenheit);
        dest.writeString(this.itemId);
        dest.writeString(this.variationId);
        dest.writeInt(this.guideType);
        dest.writeString(this.temperatureUnit.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CookingData> CREATOR = new Parcelable.Creator<CookingData>() {
        @Override
        public CookingData createFromParcel(Parcel in) {
            return new CookingData(in);
        }

        @Override
        public CookingData[] newArray(int size) {
            return new CookingData[size];
        }
    };

    /**
     * Float.compare treats NaN as equal to NaN, but 0.0f and -0.0f as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CookingData that = (CookingData) o;

        if (duration != that.duration) return false;
        if (Float.compare(that.cookingTemperatureCelcius, cookingTemperatureCelcius) != 0)
            return false;
        if (Float.compare(that.cookingTemperatureFahrenheit, cookingTemperatureFahrenheit) != 0)
            return false;
        if (guideType != that.guideType) return false;
        if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) return false;
        if (variationId != null ? !variationId.equals(that.variationId) : that.variationId != null)
            return false;
        return temperatureUnit == that.temperatureUnit;
    }

    @Override
    public int hashCode() {
        int result = duration;
        // Both +0.0f and -0.0f hash to 0 here. equals can still tell them apart, which is fine
        // since unequal objects may share a hash.
        result = 31 * result + (cookingTemperatureCelcius != +0.0f ? Float.floatToIntBits(cookingTemperatureCelcius) : 0);
        result = 31 * result + (cookingTemperatureFahrenheit != +0.0f ? Float.floatToIntBits(cookingTemperatureFahrenheit) : 0);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        result = 31 * result + (variationId != null ? variationId.hashCode() : 0);
        result = 31 * result + guideType;
        result = 31 * result + (temperatureUnit != null ? temperatureUnit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CookingData{" +
                "duration=" + duration +
                ", cookingTemperatureCelcius=" + cookingTemperatureCelcius +
                ", cookingTemperatureFahrenheit=" + cookingTemperatureFahrenheit +
                ", itemId='" + itemId + '\'' +
                ", variationId='" + variationId + '\'' +
                ", guideType='" + guideType + '\'' +
                ", temperatureUnit=" + temperatureUnit +
                '}';
    }

    /**
     * Fields start at zero or null, except guideType, which defaults to 3 unless type() is called.
     * build() computes nothing, so setting only Celsius leaves Fahrenheit at 0.0. The unit given
     * to the constructor can be replaced later with temperatureUnit().
     */
    public static class Builder {

        private int duration;
        private float cookingTemperatureCelcius;
        private float cookingTemperatureFahrenheit;
        private String itemId;
        private String variationId;
        private int guideType = 3;
        private TemperatureUnit temperatureUnit;

        public Builder(final TemperatureUnit temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder cookingTemperatureCelcius(float cookingTemperatureCelcius) {
            this.cookingTemperatureCelcius = cookingTemperatureCelcius;
            return this;
        }

        public Builder cookingTemperatureFahrenheit(float cookingTemperatureFahrenheit) {
            this.cookingTemperatureFahrenheit = cookingTemperatureFahrenheit;
            return this;
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder variationId(String variationId) {
            this.variationId = variationId;
            return this;
        }

        /**
         * Named type but writes the guideType field.
         */
        public Builder type(int type) {
            this.guideType = type;
            return this;
        }

        public Builder temperatureUnit(TemperatureUnit temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
            return this;
        }

        public CookingData build() {
            return new CookingData(this);
        }

    }
}
