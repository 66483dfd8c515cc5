/*
 * Models one category as a Realm object keyed by identifier, with a title, an ImageURL, a
 * DetailsCategory, an int type, an item count and a checked flag. It serves as a CategoryListItem
 * by answering getTitle and getItemCount from its stored title and itemCount. Most accessors go
 * through realmGet$ and realmSet$ methods that read or write the fields; checked is the one
 * exception.
 */
package com.quarilin.android.pojo.merge;

import com.quarilin.android.pojo.CategoryListItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.CategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Category extends RealmObject implements CategoryListItem, CategoryRealmProxyInterface {

    @PrimaryKey
    private String identifier;
    private String title;
    private ImageURL imageURL;
    private DetailsCategory detailsCategory;
    private int type;
    private int itemCount;
    private boolean checked;

    public Category() {
        // Realm proxy initialization
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets type to 0 through realmSet$ after the context injection above has run, so a
        // subclass's realmSet$ can already rely on that context; for a plain Category the int
        // field would be 0 anyway.
        realmSet$type(0);
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public ImageURL getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(ImageURL imageURL) {
        realmSet$imageURL(imageURL);
    }

    public DetailsCategory getDetailsCategory() {
        return realmGet$detailsCategory();
    }

    public void setDetailsCategory(DetailsCategory detailsCategory) {
        realmSet$detailsCategory(detailsCategory);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        this.realmSet$type(type);
    }

    /**
     * Reports itemCount as stored. Nothing here counts items, so the value is whatever
     * setItemCount last gave, or 0 by default.
     */
    @Override
    public int getItemCount() {
        return realmGet$itemCount();
    }

    public void setItemCount(int itemCount) {
        realmSet$itemCount(itemCount);
    }

    /**
     * isChecked and setChecked use the field directly, with no realmGet$ or realmSet$ method
     * between them and the value.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    @Override
    public DetailsCategory realmGet$detailsCategory() {
        return detailsCategory;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public ImageURL realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$detailsCategory(DetailsCategory detailsCategory) {
        this.detailsCategory = detailsCategory;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$imageURL(ImageURL imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void realmSet$itemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
