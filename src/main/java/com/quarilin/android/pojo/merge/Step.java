/*
 * Stores one step entry as a Realm record: its text, a heading text, a sort position exposed
 * through Sortable and an optional ImageURL. Like Ingredient, it implements Sortable by returning
 * sortOrder. Unlike Ingredient, its constructor sets no field and injects no proxy context.
 */
package com.quarilin.android.pojo.merge;

import com.quarilin.android.pojo.Sortable;

import io.realm.RealmObject;
import io.realm.StepRealmProxyInterface;

public class Step extends RealmObject implements Sortable, StepRealmProxyInterface{


    private String text;
    private String headingText;
    private int sortOrder;
    private ImageURL imageURL;


    public Step() {

    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getHeadingText() {
        return realmGet$headingText();
    }

    public void setHeadingText(String headingText) {
        realmSet$headingText(headingText);
    }


    /**
     * Read through realmGet$, so Sortable users see a proxy subclass's stored value; no range or
     * uniqueness is checked.
     */
    @Override
    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public ImageURL getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(ImageURL imageURL) {
        realmSet$imageURL(imageURL);
    }


    @Override
    public String realmGet$headingText() {
        return headingText;
    }

    @Override
    public ImageURL realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$headingText(String headingText) {
        this.headingText = headingText;
    }

    @Override
    public void realmSet$imageURL(ImageURL imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
