/*
 * Holds a recipe category read from JSON. id, title and image use their field names as keys, and
 * the two smaller image URLs are mapped by annotated getter/setter pairs. Unknown keys are
 * ignored, and with no inclusion rule every field is written on serialization, null or not.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * A recipe category; image sizes use the snake_case keys of the other recipe DTOs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryDTO {
    private String id;
    private String title;
    private String image;
    private String imageMedium;
    private String imageSmall;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Both the getter and the setter carry the key, so reading and writing use image_medium alike.
     * image_small below works the same way.
     */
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
}
