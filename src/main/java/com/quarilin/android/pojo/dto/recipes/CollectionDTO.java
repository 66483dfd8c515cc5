/*
 * Holds a home-screen collection from JSON. Most keys match the field names, while data_url,
 * sorting_weight, image_medium and image_small are mapped by annotated getter/setter pairs.
 * Unknown keys are skipped on read, and every field, nulls included, is written on serialization.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * A home-screen collection; type and data_url tell what it opens (see CollectionPage).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionDTO {
    private String id;
    private String title;
    private String subtitle;
    private String description;
    private String dataUrl;//data_url
    /**
     * Kept as a raw string; no value is checked or mapped here.
     */
    private String type;
    /**
     * A primitive int, so a collection without sorting_weight reads as 0 and is always written,
     * never left out. A missing weight cannot be told apart from an explicit 0.
     */
    private int sortingWeight;//sorting_weight
    private String image;
    private String imageMedium;//image_medium
    private String imageSmall;//image_small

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @JsonGetter("data_url")
    public String getDataUrl() {
        return dataUrl;
    }

    @JsonSetter("data_url")
    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The setter takes an int, so under Jackson's default settings a JSON null for sorting_weight
     * also yields 0.
     */
    @JsonGetter("sorting_weight")
    public int getSortingWeight() {
        return sortingWeight;
    }

    @JsonSetter("sorting_weight")
    public void setSortingWeight(int sortingWeight) {
        this.sortingWeight = sortingWeight;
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
}
