/*
 * Holds one recipe's detail payload as Jackson binds it: the recipe, its category and user
 * objects, and three lists of steps, each read and written under a capitalised JSON key set by
 * paired getter and setter annotations. Keys the class doesn't know are skipped instead of failing
 * the parse.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DetailsRecipeDTO {
    private RecipeDTO recipe;
    private CategoryDTO category;
    private UserDTO user;
    /**
     * Ingredients are bound to the same step type used for directions, so each entry carries text,
     * images and a sort order.
     */
    private List<StepDTO> ingredient;
    private List<StepDTO> directions;
    private List<FinishStepsDTO> finishSteps;

    @JsonGetter("Recipe")
    public RecipeDTO getRecipe() {
        return recipe;
    }

    @JsonSetter("Recipe")
    public void setRecipe(RecipeDTO recipe) {
        this.recipe = recipe;
    }

    @JsonGetter("Category")
    public CategoryDTO getCategory() {
        return category;
    }

    @JsonSetter("Category")
    public void setCategory(CategoryDTO category) {
        this.category = category;
    }

    @JsonGetter("User")
    public UserDTO getUser() {
        return user;
    }

    @JsonSetter("User")
    public void setUser(UserDTO user) {
        this.user = user;
    }

    @JsonGetter("Ingredient")
    public List<StepDTO> getIngredient() {
        return ingredient;
    }

    @JsonSetter("Ingredient")
    public void setIngredient(List<StepDTO> ingredient) {
        this.ingredient = ingredient;
    }

    /**
     * The JSON key is the singular "Direction" while the Java property is plural; renaming either
     * side breaks the binding.
     */
    @JsonGetter("Direction")
    public List<StepDTO> getDirections() {
        return directions;
    }

    @JsonSetter("Direction")
    public void setDirections(List<StepDTO> directions) {
        this.directions = directions;
    }

    @JsonGetter("FinishingSteps")
    public List<FinishStepsDTO> getFinishSteps() {
        return finishSteps;
    }

    @JsonSetter("FinishingSteps")
    public void setFinishSteps(List<FinishStepsDTO> finishSteps) {
        this.finishSteps = finishSteps;
    }
}
