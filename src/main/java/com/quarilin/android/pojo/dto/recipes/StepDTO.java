/*
 * Binds one step entry, the type used for both ingredients and directions: its text, a full image
 * plus medium and small variants, and an integer sort order. Only the two image variants use
 * snake_case keys; the rest keep their Java names, and unknown keys are ignored.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StepDTO {
    private String image;
    /**
     * Kept as delivered; nothing in this class sorts by it, and a missing key leaves 0.
     */
    private int sortOrder;
    private String text;
    private String imageMedium;
    private String imageSmall;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @JsonGetter("image_medium")
    public String getImageMedium() {
        return imageMedium;
    }

    @JsonSetter("image_medium")
    public void setImageMedium(String imageMedium) {
        this.imageMedium = imageMedium;
    }

    @JsonGetter("image_small")
    public String getImageSmall() {
        return imageSmall;
    }

    @JsonSetter("image_small")
    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
