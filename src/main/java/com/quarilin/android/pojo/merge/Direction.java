/*
 * Models one direction as a Realm object with an int type, a title, text, a RealmList of Step
 * entries and a sort order. It implements Sortable through getSortOrder. Every public accessor
 * delegates to a realmGet$ or realmSet$ method that reads or writes the field.
 */
package com.quarilin.android.pojo.merge;

import com.quarilin.android.pojo.Sortable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.DirectionRealmProxyInterface;

public class Direction extends RealmObject implements Sortable, DirectionRealmProxyInterface {

    private int directionType;
    private String title;
    private String text;
    private RealmList<Step> steps;
    /**
     * Left at 0 unless setSortOrder is called, and getSortOrder reports it to Sortable callers.
     */
    private int sortOrder;

    public Direction() {
        // Realm proxy initialization
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets directionType to 0 through realmSet$ after the context injection above, so the
        // value goes wherever realmSet$ writes; on a plain object the field is 0 already.
        realmSet$directionType(0);
    }

    public int getDirectionType() {
        return realmGet$directionType();
    }

    public void setDirectionType(int directionType) {
        realmSet$directionType(directionType);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public RealmList<Step> getSteps() {
        return realmGet$steps();
    }

    public void setSteps(RealmList<Step> steps) {
        realmSet$steps(steps);
    }

    @Override
    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    @Override
    public int realmGet$directionType() {
        return directionType;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    /**
     * Returns the same list object that realmSet$steps stored, without a copy, so changes made
     * through getSteps reach this object's list.
     */
    @Override
    public RealmList realmGet$steps() {
        return steps;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$title() {
        return title;
    }


    @Override
    public void realmSet$directionType(int directionType) {
        this.directionType = directionType;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$steps(RealmList steps) {
        this.steps = steps;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
