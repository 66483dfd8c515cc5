/*
 * Stores four strings as a Realm record: an identifier and image values in plain, small and medium
 * form, referred to by Guide, Ingredient and Step. Getters and setters delegate to
 * realmGet$/realmSet$ methods. equals, hashCode and toString also read through those accessors, so
 * they see the same values a proxy subclass returns.
 */
package com.quarilin.android.pojo.merge;

import io.realm.ImageURLRealmProxyInterface;
import io.realm.RealmObject;

public class ImageURL extends RealmObject implements ImageURLRealmProxyInterface {
    /**
     * Unlike the identifier in Guide, this one is not annotated as a primary key.
     */
    private String identifier;
    private String image;
    private String imageSmall;
    private String imageMedium;

    public ImageURL() {
    }


    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getImageSmall() {
        return realmGet$imageSmall();
    }

    public void setImageSmall(String imageSmall) {
        realmSet$imageSmall(imageSmall);
    }

    public String getImageMedium() {
        return realmGet$imageMedium();
    }

    public void setImageMedium(String imageMedium) {
        realmSet$imageMedium(imageMedium);
    }

    /**
     * Two ImageURLs are equal when all four strings match, each compared null-safely: two nulls
     * match, while one null and one non-null do not. The instanceof test also accepts subclasses,
     * so a proxy and an unmanaged object holding the same values compare equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageURL)) {
            return false;
        }

        ImageURL imageURL = (ImageURL) o;

        return (realmGet$identifier() != null ? realmGet$identifier().equals(imageURL.realmGet$identifier()) : imageURL.realmGet$identifier() == null) &&
                (realmGet$image() != null ? realmGet$image().equals(imageURL.realmGet$image()) : imageURL.realmGet$image() == null) &&
                (realmGet$imageSmall() != null ? realmGet$imageSmall().equals(imageURL.realmGet$imageSmall()) : imageURL.realmGet$imageSmall() == null) &&
                (realmGet$imageMedium() != null ? realmGet$imageMedium().equals(imageURL.realmGet$imageMedium()) : imageURL.realmGet$imageMedium() == null);
    }

    /**
     * Combines the four strings with the multiply-by-31 scheme, using 0 for null, so objects that
     * are equal under equals get equal hashes. Example: with all four fields null the result is 0;
     * with only identifier set, it is identifier.hashCode() times 31 cubed, with int overflow
     * wrapping.
     */
    @Override public int hashCode() {
        int result = realmGet$identifier() != null ? realmGet$identifier().hashCode() : 0;
        result = 31 * result + (realmGet$image() != null ? realmGet$image().hashCode() : 0);
        result = 31 * result + (realmGet$imageSmall() != null ? realmGet$imageSmall().hashCode() : 0);
        result = 31 * result + (realmGet$imageMedium() != null ? realmGet$imageMedium().hashCode() : 0);
        return result;
    }

    /**
     * A null field prints as the text null inside the quotes.
     */
    @Override public String toString() {
        return "ImageURL{" +
                "identifier='" + realmGet$identifier() + '\'' +
                ", image='" + realmGet$image() + '\'' +
                ", imageSmall='" + realmGet$imageSmall() + '\'' +
                ", imageMedium='" + realmGet$imageMedium() + '\'' +
                '}';
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$imageMedium() {
        return imageMedium;
    }

    @Override
    public String realmGet$imageSmall() {
        return imageSmall;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$imageMedium(String imageMedium) {
        this.imageMedium = imageMedium;
    }

    @Override
    public void realmSet$imageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }
}
