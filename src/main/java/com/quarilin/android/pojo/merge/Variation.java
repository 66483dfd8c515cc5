/*
 * Holds one variation as a Realm-persisted object. It stores an identifier, a duration in seconds,
 * a target temperature kept separately in Celsius and Fahrenheit, a default flag, a title, an
 * image reference and a sort position. Every field is reached through plain getters and setters
 * that store and return values as given, and the sort position is what the object exposes through
 * the Sortable interface.
 */
package com.quarilin.android.pojo.merge;

import com.quarilin.android.pojo.Sortable;

import io.realm.RealmObject;

public class Variation extends RealmObject implements Sortable {
    private String identifier;

    private int durationSecond;
    /**
     * The Celsius and Fahrenheit values are independent fields and no setter here converts one
     * into the other, so they agree only when a caller sets both.
     */
    private float temperatureCelcius;
    private float temperatureFahrenheit;
    /**
     * BaseGuidePresenter.findDefaultVariationPosition picks the index of the first variation with
     * this flag set, falling back to 0 when none has it.
     */
    private boolean varDefault;

    private String title;

    private ImageURL imageURL;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getDurationSecond() {
        return durationSecond;
    }

    public void setDurationSecond(int durationSecond) {
        this.durationSecond = durationSecond;
    }

    public float getTemperatureCelcius() {
        return temperatureCelcius;
    }

    public void setTemperatureCelcius(float temperatureCelcius) {
        this.temperatureCelcius = temperatureCelcius;
    }

    public float getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public void setTemperatureFahrenheit(float temperatureFahrenheit) {
        this.temperatureFahrenheit = temperatureFahrenheit;
    }

    public boolean isVarDefault() {
        return varDefault;
    }

    public void setVarDefault(boolean varDefault) {
        this.varDefault = varDefault;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageURL getImageURL() {
        return imageURL;
    }

    public void setImageURL(ImageURL imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Position used for ordering, returned through Sortable.getSortOrder; it is stored like the
     * other fields even though it is declared after their accessors.
     */
    private int sortOrder;

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
