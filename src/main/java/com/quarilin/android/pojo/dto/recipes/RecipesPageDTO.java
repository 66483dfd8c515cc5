/*
 * Binds one page of a recipe listing: the paging block under "feed" and the recipe list under
 * "data", plus category and user objects. Unknown keys are ignored.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipesPageDTO {
    private RecipesFeedDTO feed;
    private List<RecipeDTO> recipes;
    /**
     * Unannotated, so Jackson reads and writes this under "categoryDTO" and the user under "user",
     * the bean names of their accessors.
     */
    private CategoryDTO categoryDTO;
    private UserDTO user;

    @JsonGetter("feed")
    public RecipesFeedDTO getFeed() {
        return feed;
    }

    @JsonSetter("feed")
    public void setFeed(RecipesFeedDTO feed) {
        this.feed = feed;
    }

    @JsonGetter("data")
    public List<RecipeDTO> getRecipes() {
        return recipes;
    }

    @JsonSetter("data")
    public void setRecipes(List<RecipeDTO> recipes) {
        this.recipes = recipes;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public CategoryDTO getCategoryDTO() {
        return categoryDTO;
    }

    public void setCategoryDTO(CategoryDTO categoryDTO) {
        this.categoryDTO = categoryDTO;
    }
}
