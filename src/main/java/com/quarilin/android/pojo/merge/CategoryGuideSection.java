/*
 * Holds one section of a category guide as a Realm object: an identifier, a title, an HTML body, a
 * plain-text body and a sort order. getSortOrder exposes sortOrder through the Sortable interface.
 * Each public accessor delegates to a realmGet$ or realmSet$ method that reads or writes the
 * matching private field.
 */
package com.quarilin.android.pojo.merge;

import com.quarilin.android.pojo.Sortable;

import io.realm.RealmObject;
import io.realm.CategoryGuideSectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CategoryGuideSection extends RealmObject implements Sortable, CategoryGuideSectionRealmProxyInterface {

    private String identifier;
    private String title;
    /**
     * bodyHtml and bodyText are stored separately, so setting one leaves the other unchanged.
     */
    private String bodyHtml;
    private String bodyText;
    /**
     * No default is assigned, so a new section has sortOrder 0 until setSortOrder is called.
     */
    private int sortOrder;

    public CategoryGuideSection() {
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

    public String getBodyHtml() {
        return realmGet$bodyHtml();
    }

    public void setBodyHtml(String bodyHtml) {
        realmSet$bodyHtml(bodyHtml);
    }

    public String getBodyText() {
        return realmGet$bodyText();
    }

    public void setBodyText(String bodyText) {
        realmSet$bodyText(bodyText);
    }

    /**
     * Sortable's getSortOrder answers from realmGet$sortOrder, so an override of that method also
     * changes the order value that callers see.
     */
    @Override
    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$bodyHtml() {
        return bodyHtml;
    }

    @Override
    public String realmGet$bodyText() {
        return bodyText;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$bodyHtml(String bodyHtml) {
        this.bodyHtml = bodyHtml;
    }

    @Override
    public void realmSet$bodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
