/*
 * Holds the paging state of a feed as a Realm record: current, next and previous page URLs plus an
 * int type. hasPrevPage is the only derived value. It reads the previous URL through its accessor,
 * so a proxy subclass's stored value is used.
 */
package com.quarilin.android.pojo.merge;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.RecipeFeedRealmProxyInterface;

public class RecipeFeed extends RealmObject implements RecipeFeedRealmProxyInterface {


    private String currentUrl;
    private String nextPageUrl;
    private String prevPageUrl;
    private int type;

    public RecipeFeed() {

    }


    public String getCurrentUrl() {
        return realmGet$currentUrl();
    }

    public void setCurrentUrl(String currentUrl) {
        realmSet$currentUrl(currentUrl);
    }

    public String getPrevPageUrl() {
        return realmGet$prevPageUrl();
    }

    public void setPrevPageUrl(String prevPageUrl) {
        realmSet$prevPageUrl(prevPageUrl);
    }

    public String getNextPageUrl() {
        return realmGet$nextPageUrl();
    }

    public void setNextPageUrl(String nextPageUrl) {
        realmSet$nextPageUrl(nextPageUrl);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one means there is no previous
     * page. Any other string, even one made only of spaces, counts as having one.
     */
    public boolean hasPrevPage() {
        return !TextUtils.isEmpty(realmGet$prevPageUrl());
    }

    /**
     * Returns constant text; no field of the feed is read.
     */
    @Override public String toString() {
        return "RecipeFeed{" +
                "id=16842960" +
                '}';
    }


    @Override
    public String realmGet$currentUrl() {
        return currentUrl;
    }

    @Override
    public String realmGet$nextPageUrl() {
        return nextPageUrl;
    }

    @Override
    public String realmGet$prevPageUrl() {
        return prevPageUrl;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$currentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    public void realmSet$nextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    @Override
    public void realmSet$prevPageUrl(String prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    /**
     * Only assigns the field; no value range is enforced for type.
     */
    @Override
    public void realmSet$type(int type) {
        this.type = type;

    }
}
