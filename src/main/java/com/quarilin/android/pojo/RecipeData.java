/*
 * Parcelable recipe settings as getter and setter pairs: cooking temperature in Celsius and in
 * Fahrenheit, duration, item and variation ids, temperature unit and guide type. The two
 * temperatures have separate setters, so nothing here keeps them consistent.
 */
package com.quarilin.android.pojo;

import android.os.Parcelable;

import com.quarilin.android.device.TemperatureUnit;

public interface RecipeData extends Parcelable {
    public float getCookingTemperatureCelcius();

    public float getCookingTemperatureFahrenheit();

    public int getDuration();

    public String getItemId();

    public String getVariationId();
    public TemperatureUnit getTemperatureUnit();
    public int getGuideType();

    public void setCookingTemperatureCelcius(float temperature);

    public void setCookingTemperatureFahrenheit(float temperature);

    public void setDuration(int duration);

    public void setItemId(String itemId);

    public void setVariationId(String variationId);
    public void setTemperatureUnit(TemperatureUnit temperatureUnit);
    public void setGuideType(int guideType);
}
