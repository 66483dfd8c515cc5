/*
 * Holds one stored guide record in Realm: text and HTML descriptions, a title, an image, rating
 * numbers, an author, a category, lists of variations, ingredients and directions, a type code, a
 * video link, a servings count and a favorite value. Each public getter and setter delegates to a
 * matching realmGet$/realmSet$ method, and these are the methods a Realm proxy subclass overrides,
 * so a managed instance reads and writes through the database while an unmanaged one uses the
 * fields here. A caller picks a variation by setting chosenVariationPosition, and buildRecipeData
 * reads it to turn that variation into cooking data. variationPosition maps a variation identifier
 * back to such an index.
 */
package com.quarilin.android.pojo.merge;

import android.text.TextUtils;

import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.CategoryListItem;
import com.quarilin.android.pojo.CookingData;
import com.quarilin.android.pojo.RecipeData;

import io.realm.GuideRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Guide extends RealmObject implements CategoryListItem, GuideRealmProxyInterface {

    /**
     * Primary key of the stored record, so Realm keeps one Guide per identifier value.
     */
    @PrimaryKey
    private String identifier;
    private String textAbout;
    private String htmlAbout;
    private RealmList<Variation> variations;

    private String title;
    private ImageURL imageURL;
    private int rating;
    private int ratingsCount;
    private Author author;
    private Category category;
    private RealmList<Ingredient> ingredients;
    private RealmList<Direction> directions;
    private int type;
    private String videoUrl;
    private int servings;

    /**
     * Boxed Long, so unlike the int fields it can be null; copy and toString pass a null through
     * unchanged.
     */
    private Long addedToFavorite;

    public Guide() {
        // For a proxy subclass, the object context is injected first, so the realmSet$ call below
        // already has it when it runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets type through the accessor rather than the field, so a proxy subclass also receives
        // the 0.
        realmSet$type(0);
    }

    /**
     * No realmGet$/realmSet$ accessor touches this field, so it lives only on this Java instance
     * and defaults to 0, the first variation. copy does not carry it over, so a copied guide
     * starts at position 0.
     */
    private int chosenVariationPosition;

    private String slug;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getTextAbout() {
        return realmGet$textAbout();
    }

    public void setTextAbout(String textAbout) {
        realmSet$textAbout(textAbout);
    }

    public String getHtmlAbout() {
        return realmGet$htmlAbout();
    }

    public void setHtmlAbout(String htmlAbout) {
        realmSet$htmlAbout(htmlAbout);
    }

    public RealmList<Variation> getVariations() {
        return realmGet$variations();
    }

    public void setVariations(RealmList<Variation> variations) {
        realmSet$variations(variations);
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

    public int getRating() {
        return realmGet$rating();
    }

    public void setRating(int rating) {
        realmSet$rating(rating);
    }

    public int getRatingsCount() {
        return realmGet$ratingsCount();
    }

    public void setRatingsCount(int ratingsCount) {
        realmSet$ratingsCount(ratingsCount);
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

    public RealmList<Ingredient> getIngredients() {
        return realmGet$ingredients();
    }

    public void setIngredients(RealmList<Ingredient> ingredients) {
        realmSet$ingredients(ingredients);
    }

    public RealmList<Direction> getDirections() {
        return realmGet$directions();
    }

    public void setDirections(RealmList<Direction> directions) {
        realmSet$directions(directions);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getVideoUrl() {
        return realmGet$videoUrl();
    }

    public void setVideoUrl(String videoUrl) {
        realmSet$videoUrl(videoUrl);
    }

    public int getServings() {
        return realmGet$servings();
    }

    public void setServings(int servings) {
        realmSet$servings(servings);
    }

    /**
     * Always reports 0 items, whatever the lists hold.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    public Long getAddedToFavorite() {
        return realmGet$addedToFavorite();
    }

    public void setAddedToFavorite(Long addedToFavorite) {
        realmSet$addedToFavorite(addedToFavorite);
    }

    public int getChosenVariationPosition() {
        return chosenVariationPosition;
    }

    public void setChosenVariationPosition(int chosenVariationPosition) {
        this.chosenVariationPosition = chosenVariationPosition;
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public void setSlug(String slug) {
        realmSet$slug(slug);
    }

    /**
     * Builds a new unmanaged Guide from every field that has an accessor. Lists and related
     * objects are assigned by reference, so the copy shares the same variations, ingredients,
     * directions, author, category and imageURL instances as this guide rather than holding
     * duplicates.
     */
    public Guide copy() {
        Guide copyGuide = new Guide();
        copyGuide.setIdentifier(getIdentifier());
        copyGuide.setTextAbout(realmGet$textAbout());
        copyGuide.setHtmlAbout(realmGet$htmlAbout());
        copyGuide.setVariations(realmGet$variations());
        copyGuide.setTitle(realmGet$title());
        copyGuide.setImageURL(realmGet$imageURL());
        copyGuide.setRating(realmGet$rating());
        copyGuide.setRatingsCount(getRatingsCount());
        copyGuide.setAuthor(realmGet$author());
        copyGuide.setCategory(realmGet$category());
        copyGuide.setIngredients(realmGet$ingredients());
        copyGuide.setDirections(realmGet$directions());
        copyGuide.setType(realmGet$type());
        copyGuide.setVideoUrl(realmGet$videoUrl());
        copyGuide.setServings(realmGet$servings());
        copyGuide.setAddedToFavorite(realmGet$addedToFavorite());
        copyGuide.setSlug(realmGet$slug());

        return copyGuide;
    }

    /**
     * Takes the variation at chosenVariationPosition and passes its Celsius and Fahrenheit
     * temperatures, its duration in seconds and its identifier, together with this guide's type
     * and identifier, to a CookingData.Builder made for the given unit. The variations list must
     * be non-null and hold a non-null entry at that index, or get or the variation calls throw.
     * Example: with three variations and position 2, the third variation supplies the values.
     */
    public RecipeData buildRecipeData(TemperatureUnit unit) {
        Variation variation = getVariations().get(chosenVariationPosition);
        return new CookingData.Builder(unit)
                .cookingTemperatureCelcius(variation.getTemperatureCelcius())
                .cookingTemperatureFahrenheit(variation.getTemperatureFahrenheit())
                .duration(variation.getDurationSecond())
                .type(realmGet$type())
                .variationId(variation.getIdentifier())
                .itemId(realmGet$identifier())
                .build();
    }

    @Override public String toString() {
        // Checked first because the fields of a managed object that is no longer valid (deleted,
        // or its Realm closed) cannot be read. In that case a fixed message is returned instead.
        if (!isValid()) {
            return "Guide object is not valid";
        }
        return "Guide{" +
                "identifier='" + realmGet$identifier() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                ", favorite=" + realmGet$addedToFavorite() +
                '}';
    }

    /**
     * Returns the index of the first non-null variation whose identifier equals variationId. It
     * returns -1 when the list is null, empty or has no match. TextUtils.equals treats two nulls
     * as equal, so a null variationId matches the first variation with a null identifier. Example:
     * with identifiers "a", "b", "b" and variationId "b", the loop returns at i = 1. A result
     * other than -1 can be passed to setChosenVariationPosition.
     */
    public int variationPosition(String variationId) {
        if (realmGet$variations() == null || realmGet$variations().isEmpty()) return -1;
        for (int i = 0; i < realmGet$variations().size(); i++) {
            Variation variation = realmGet$variations().get(i);
            // Null entries are skipped instead of dereferenced.
            if (variation != null && TextUtils.equals(variation.getIdentifier(), variationId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The accessors from here down only read or assign the fields. Every public getter and setter
     * above goes through them, so a subclass that overrides them takes over each read and write.
     */
    @Override
    public Long realmGet$addedToFavorite() {
        return addedToFavorite;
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
    public RealmList realmGet$directions() {
        return directions;
    }

    @Override
    public String realmGet$htmlAbout() {
        return htmlAbout;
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
    public RealmList realmGet$ingredients() {
        return ingredients;
    }

    @Override
    public int realmGet$rating() {
        return rating;
    }

    @Override
    public int realmGet$ratingsCount() {
        return ratingsCount;
    }

    @Override
    public int realmGet$servings() {
        return servings;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public String realmGet$textAbout() {
        return textAbout;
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
    public RealmList<Variation> realmGet$variations() {
        return variations;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$addedToFavorite(Long addedToFavorite) {
        this.addedToFavorite = addedToFavorite;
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
    public void realmSet$directions(RealmList directions) {
        this.directions = directions;
    }

    @Override
    public void realmSet$htmlAbout(String htmlAbout) {
        this.htmlAbout = htmlAbout;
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
    public void realmSet$ingredients(RealmList ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public void realmSet$rating(int rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$ratingsCount(int ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    @Override
    public void realmSet$servings(int servings) {
        this.servings = servings;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$textAbout(String textAbout) {
        this.textAbout = textAbout;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$variations(RealmList variations) {
        this.variations = variations;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
