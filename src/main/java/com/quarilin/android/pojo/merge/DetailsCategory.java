/*
 * Holds the detail view of a category as a Realm object: an identifier, HTML and plain-text
 * descriptions, a title, an ImageURL and a RealmList of CategoryGuideSection entries. The public
 * accessors go through realmGet$ and realmSet$ methods that read or write the fields, and the list
 * accessors use the raw RealmList type. toString prints every value except identifier.
 */
package com.quarilin.android.pojo.merge;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.DetailsCategoryRealmProxyInterface;

public class DetailsCategory extends RealmObject implements DetailsCategoryRealmProxyInterface {

    private String identifier;
    /**
     * descriptionHtml and descriptionText are separate fields, and nothing here keeps them in
     * step.
     */
    private String descriptionHtml;
    private String descriptionText;
    private String title;
    private ImageURL imageURL;
    /**
     * The list is stored as handed in, so setSections keeps the caller's RealmList object and
     * getSections returns that same reference. On a plain instance it stays null until setSections
     * is called.
     */
    private RealmList<CategoryGuideSection> sections;

    public DetailsCategory() {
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

    public String getDescriptionHtml() {
        return realmGet$descriptionHtml();
    }

    public void setDescriptionHtml(String descriptionHtml) {
        realmSet$descriptionHtml(descriptionHtml);
    }

    public String getDescriptionText() {
        return realmGet$descriptionText();
    }

    public void setDescriptionText(String descriptionText) {
        realmSet$descriptionText(descriptionText);
    }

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

    public RealmList<CategoryGuideSection> getSections() {
        return realmGet$sections();
    }

    /**
     * A null argument is stored as is, so later getSections calls return null.
     */
    public void setSections(RealmList<CategoryGuideSection> sections) {
        realmSet$sections(sections);
    }

    /**
     * identifier is left out of the text. sections is appended through the list's own toString,
     * and a null list prints as null.
     */
    @Override
    public String toString() {
        return "DetailsCategory{" +
                "descriptionHtml='" + realmGet$descriptionHtml() + '\'' +
                ", descriptionText='" + realmGet$descriptionText() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                ", imageURL=" + realmGet$imageURL() +
                ", sections=" + realmGet$sections() +
                '}';
    }

    @Override
    public String realmGet$descriptionHtml() {
        return descriptionHtml;
    }

    @Override
    public String realmGet$descriptionText() {
        return descriptionText;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public ImageURL realmGet$imageURL() {
        return imageURL;
    }

    /**
     * Returns the raw list type. getSections hands it back as RealmList<CategoryGuideSection> through an
     * unchecked conversion, so an element of another type shows up only when it is read.
     */
    @Override
    public RealmList realmGet$sections() {
        return sections;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$descriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    @Override
    public void realmSet$descriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$imageURL(ImageURL imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Accepts the raw RealmList type, so the typed argument of setSections passes through without
     * conversion, and a list of any element type could be stored here.
     */
    @Override
    public void realmSet$sections(RealmList sections) {
        this.sections = sections;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
