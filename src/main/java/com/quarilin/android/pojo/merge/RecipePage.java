/*
 * Stores one page of recipe listings as a Realm record keyed by identifier. It holds a page
 * number, a RecipeFeed reference, an author, a category and the list of Guides on the page. All
 * public accessors delegate to realmGet$/realmSet$ methods, which in this class only read and
 * assign the fields, so a proxy subclass that overrides them takes over storage.
 */
package com.quarilin.android.pojo.merge;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RecipePageRealmProxyInterface;

public class RecipePage extends RealmObject implements RecipePageRealmProxyInterface {

    /**
     * Primary key, so Realm keeps one RecipePage per identifier value.
     */
    @PrimaryKey
    private String identifier;
    /**
     * Plain int with no range check; it defaults to 0 until setPageNumber is called.
     */
    private int pageNumber;
    private RecipeFeed recipeFeed;
    private Author author;
    private Category category;
    /**
     * Guide records listed on this page. realmSet$guides in this class assigns the given list by
     * reference without copying it.
     */
    private RealmList<Guide> guides;

    public RecipePage() {

    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public int getPageNumber() {
        return realmGet$pageNumber();
    }

    public void setPageNumber(int pageNumber) {
        realmSet$pageNumber(pageNumber);
    }

    public RecipeFeed getRecipeFeed() {
        return realmGet$recipeFeed();
    }

    public void setRecipeFeed(RecipeFeed recipeFeed) {
        realmSet$recipeFeed(recipeFeed);
    }

    public Author getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(Author author) {
        realmSet$author(author);
    }

    public Category getCategory() {
        return realmGet$category();
    }

    public void setCategory(Category category) {
        realmSet$category(category);
    }

    /**
     * Like the other getters here, this goes through a realmGet$ accessor.
     */
    public RealmList<Guide> getGuides() {
        return realmGet$guides();
    }

    /**
     * Assigns the list through a realmSet$ accessor.
     */
    public void setGuides(RealmList<Guide> guides) {
        realmSet$guides(guides);
    }

    /**
     * Shows only pageNumber, so two pages with different identifiers but the same number print
     * alike.
     */
    @Override public String toString() {
        return "RecipePage{" +
                "pageNumber=" + realmGet$pageNumber() +
                '}';
    }

    @Override
    public Author realmGet$author() {
        return author;
    }

    @Override
    public Category realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public int realmGet$pageNumber() {
        return pageNumber;
    }

    @Override
    public RecipeFeed realmGet$recipeFeed() {
        return recipeFeed;
    }

    @Override
    public RealmList<Guide> realmGet$guides() {
        return guides;
    }

    @Override
    public void realmSet$guides(RealmList<Guide> guides) {
        this.guides = guides;
    }

    @Override
    public void realmSet$author(Author author) {
        this.author = author;
    }

    @Override
    public void realmSet$category(Category category) {
        this.category = category;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$pageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public void realmSet$recipeFeed(RecipeFeed recipeFeed) {
        this.recipeFeed = recipeFeed;
    }
}
