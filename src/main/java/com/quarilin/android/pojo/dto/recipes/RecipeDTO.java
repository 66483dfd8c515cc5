/*
 * Binds one recipe from JSON through Jackson, mapping snake_case keys such as image_medium and
 * cooking_time onto camel-case properties via paired getter and setter annotations, while id,
 * name, rating and servings keep their Java names. Unknown keys are ignored, and numeric keys
 * absent from the input leave their fields at zero.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeDTO {
    private String id;
    private String slug;
    private String name;
    private String description;//description_html
    private String imageMedium;//image_medium
    private String imageSmall;//image_small
    /**
     * Both temperature scales are stored separately as received; neither is computed from the
     * other here.
     */
    private float tempC;//temp_c
    private float tempF;//temp_f
    private int cookingTime;//cooking_time
    private String videoUrlEmbed;//video_url_embed
    private String videoUrl;//video_url
    private int rating;
    /**
     * Nested author object, bound under the capitalised key "User" unlike the snake_case keys used
     * elsewhere in this class.
     */
    private UserDTO user;
    private int ratingsCount;//ratings_count
    private int servings;

    /**
     * With no annotation, Jackson uses the bean name "servings"; the same holds for id, name and
     * rating.
     */
    public int getServings() {
        return servings;
    }

    public void setServings(int servings) {
        this.servings = servings;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Bound to the description_html key; the value is passed through unchanged, with no processing
     * in this class.
     */
    @JsonGetter("description_html")
    public String getDescription() {
        return description;
    }

    @JsonSetter("description_html")
    public void setDescription(String description) {
        this.description = description;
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

    /**
     * A missing temp_c key leaves 0.0, which cannot be told apart from an explicit zero by reading
     * this field.
     */
    @JsonGetter("temp_c")
    public float getTempC() {
        return tempC;
    }

    @JsonSetter("temp_c")
    public void setTempC(float tempC) {
        this.tempC = tempC;
    }

    @JsonGetter("temp_f")
    public float getTempF() {
        return tempF;
    }

    @JsonSetter("temp_f")
    public void setTempF(float tempF) {
        this.tempF = tempF;
    }

    /**
     * Held as a whole number under cooking_time, with no unit conversion applied here.
     */
    @JsonGetter("cooking_time")
    public int getCookingTime() {
        return cookingTime;
    }

    @JsonSetter("cooking_time")
    public void setCookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
    }

    @JsonGetter("video_url_embed")
    public String getVideoUrlEmbed() {
        return videoUrlEmbed;
    }

    @JsonSetter("video_url_embed")
    public void setVideoUrlEmbed(String videoUrlEmbed) {
        this.videoUrlEmbed = videoUrlEmbed;
    }

    @JsonGetter("video_url")
    public String getVideoUrl() {
        return videoUrl;
    }

    @JsonSetter("video_url")
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    @JsonGetter("User")
    public UserDTO getUser() {
        return user;
    }

    @JsonSetter("User")
    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * ratings_count and rating are separate inputs; nothing in this class keeps them consistent
     * with each other.
     */
    @JsonGetter("ratings_count")
    public int getRatingsCount() {
        return ratingsCount;
    }

    @JsonSetter("ratings_count")
    public void setRatingsCount(int ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    @JsonGetter("slug")
    public String getSlug() {
        return slug;
    }

    @JsonSetter("slug")
    public void setSlug(String slug) {
        this.slug = slug;
    }
}
