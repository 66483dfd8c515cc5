/*
 * Describes a curated collection as a Realm object keyed by identifier. It carries texts, an
 * image, a type string, a data URL, a sorting weight and an update time. Identity rests on
 * identifier alone, because equals and hashCode use only that field, while compareTo uses only
 * sortingWeight. Two collections can therefore compare as 0 yet be unequal, and a sort by
 * compareTo puts larger weights first. All accessors delegate to realmGet$ and realmSet$ methods
 * that read or write the fields.
 */
package com.quarilin.android.pojo.merge;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.CollectionRealmProxyInterface;

public class Collection extends RealmObject implements CollectionRealmProxyInterface, Comparable<Collection> {

    /**
     * Two string values meant for type. setType does not check its argument against them, so any
     * string, including null, is stored.
     */
    public static final String TYPE_RECIPES = "recipes";
    public static final String TYPE_CATEGORIES = "categories";

    @PrimaryKey
    private String identifier;
    private String title;
    private String subtitle;
    private String description;
    private ImageURL image;
    private String type;
    private String dataUrl;
    /**
     * Read by compareTo, where a higher weight places a collection earlier in an ascending sort.
     */
    private int sortingWeight;
    private long updateTime;

    public Collection() {
        // Realm proxy initialization
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public ImageURL getImage() {
        return realmGet$image();
    }

    public void setImage(ImageURL image) {
        realmSet$image(image);
    }

    public String getDataUrl() {
        return realmGet$dataUrl();
    }

    public void setDataUrl(String dataUrl) {
        realmSet$dataUrl(dataUrl);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getSortingWeight() {
        return realmGet$sortingWeight();
    }

    public void setSortingWeight(int sortingWeight) {
        realmSet$sortingWeight(sortingWeight);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * Orders by descending sortingWeight. With this at 5 and the argument at 9, the test 9 > 5
     * returns 1, so this sorts after the argument; equal weights return 0. Comparing the ints with
     * > and == avoids the overflow that subtracting the weights could cause.
     */
    @Override
    public int compareTo(Collection collection) {
        return collection.getSortingWeight() > realmGet$sortingWeight() ? 1 :
                collection.getSortingWeight() == realmGet$sortingWeight() ? 0 : -1;
    }

    /**
     * Two collections are equal when their runtime classes match and their identifiers are equal,
     * with two null identifiers counting as equal. Every other field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Collection that = (Collection) o;
        if (this.realmGet$identifier() != null) {
            return this.realmGet$identifier().equals(that.realmGet$identifier());
        } else {
            return that.realmGet$identifier() == null;
        }
    }

    /**
     * Matches equals by hashing identifier only, and gives 0 when it is null.
     */
    @Override
    public int hashCode() {
        return this.realmGet$identifier() != null ? this.realmGet$identifier().hashCode() : 0;
    }

    @Override
    public String realmGet$dataUrl() {
        return dataUrl;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public ImageURL realmGet$image() {
        return image;
    }

    @Override
    public int realmGet$sortingWeight() {
        return sortingWeight;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$dataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$image(ImageURL image) {
        this.image = image;
    }

    @Override
    public void realmSet$sortingWeight(int sortingWeight) {
        this.sortingWeight = sortingWeight;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
