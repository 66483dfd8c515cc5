/*
 * Holds one block of finishing steps: a title, its position and the ordered StepDTO list, read
 * from JSON with unknown keys skipped.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One titled block of finishing steps; RecipeApiClientImpl numbers the blocks into sortOrder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinishStepsDTO {
    private String title;
    /**
     * Integer, so it stays null until set. All keys, this one included, use the field names as
     * they are.
     */
    private Integer sortOrder;
    private List<StepDTO> steps;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public List<StepDTO> getSteps() {
        return steps;
    }

    public void setSteps(List<StepDTO> steps) {
        this.steps = steps;
    }
}
