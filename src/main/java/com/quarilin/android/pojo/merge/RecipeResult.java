/*
 * Stores one result entry as a Realm record keyed by identifier. It links a Guide to a RecipePage
 * and adds a sort position, a feed type code and a created value held as a long. As in the other
 * records, each public accessor delegates to a realmGet$/realmSet$ method that a proxy subclass
 * can override.
 */
package com.quarilin.android.pojo.merge;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RecipeResultRealmProxyInterface;

public class RecipeResult extends RealmObject implements RecipeResultRealmProxyInterface{

    /**
     * Primitive long, so it reads as 0 until setCreated is called; nothing in this class fills it
     * in.
     */
    private long created;

    /**
     * Primary key, so Realm keeps one RecipeResult per identifier value.
     */
    @PrimaryKey
    private String identifier;
    private Guide guide;
    private RecipePage recipePage;
    /**
     * Stored as given with no check; ordering among results depends on what callers put here.
     */
    private int sortOrder;
    /**
     * An int code set by callers; this class gives it no range or default other than 0.
     */
    private int feedType;


    public RecipeResult() {

    }

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public Guide getGuide() {
        return realmGet$guide();
    }

    public void setGuide(Guide guide) {
        realmSet$guide(guide);
    }

    public RecipePage getRecipePage() {
        return realmGet$recipePage();
    }

    public void setRecipePage(RecipePage recipePage) {
        realmSet$recipePage(recipePage);
    }

    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public int getFeedType() {
        return realmGet$feedType();
    }

    public void setFeedType(int feedType) {
        realmSet$feedType(feedType);
    }


    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public int realmGet$feedType() {
        return feedType;
    }

    @Override
    public Guide realmGet$guide() {
        return guide;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public RecipePage realmGet$recipePage() {
        return recipePage;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$feedType(int feedType) {
        this.feedType = feedType;
    }

    @Override
    public void realmSet$guide(Guide guide) {
        this.guide = guide;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$recipePage(RecipePage recipePage) {
        this.recipePage = recipePage;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }


}
