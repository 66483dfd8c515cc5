/*
 * Holds a recipe author's profile read from JSON. id, username, info, location and image use their
 * field names as keys, while first_name, last_name and image_small are mapped through annotated
 * accessor pairs. Unknown keys are ignored, and any field is null when its key is absent. Nulls
 * are written on serialization, since no inclusion rule is set.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * A recipe author.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDTO {
    private String id;
    private String username;
    private String firstName;//first_name
    private String lastName;//last_name
    private String info;
    private String location;
    private String image;
    private String imageSmall;//image_small

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The name is split across two keys and nothing here joins them. A display name must combine
     * first and last itself and allow for either being null.
     */
    @JsonGetter("first_name")
    public String getFirstName() {
        return firstName;
    }

    @JsonSetter("first_name")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonGetter("last_name")
    public String getLastName() {
        return lastName;
    }

    @JsonSetter("last_name")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
