/*
 * Stores one ingredient entry as a Realm record: its text, a sort position exposed through
 * Sortable, a relevant-stage number and an optional ImageURL. Public accessors delegate to
 * realmGet$/realmSet$ methods, so a proxy subclass can take over reads and writes. The constructor
 * injects a proxy's object context before it sets relevantStage to 0 through the accessor.
 */
package com.quarilin.android.pojo.merge;

import com.quarilin.android.pojo.Sortable;

import io.realm.IngredientRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Ingredient extends RealmObject implements Sortable, IngredientRealmProxyInterface {
    private String text;
    private int sortOrder;
    private int relevantStage;
    private ImageURL imageURL;


    public Ingredient() {
        // The context is injected before the realmSet$ call below, so a proxy subclass has it when
        // that call runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the accessor rather than the field, so a proxy subclass also stores the 0.
        realmSet$relevantStage(0);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    /**
     * Satisfies Sortable with whatever setSortOrder stored; no range or uniqueness is checked.
     */
    @Override
    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public int getRelevantStage() {
        return realmGet$relevantStage();
    }

    public void setRelevantStage(int relevantStage) {
        realmSet$relevantStage(relevantStage);
    }

    public ImageURL getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(ImageURL imageURL) {
        realmSet$imageURL(imageURL);
    }

    @Override
    public ImageURL realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public int realmGet$relevantStage() {
        return relevantStage;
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
    public void realmSet$imageURL(ImageURL imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void realmSet$relevantStage(int relevantStage) {
        this.relevantStage = relevantStage;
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
