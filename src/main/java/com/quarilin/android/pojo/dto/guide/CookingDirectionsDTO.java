/*
 * Groups cooking steps under a type string read from "directions_type" and holds the steps as a
 * list of StepDTO. Unknown keys are ignored.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CookingDirectionsDTO {

    /**
     * Two directions_type values; nothing in this class compares the field with them, so callers
     * must match the exact spelling, including the underscore in "finishing_steps".
     */
    public static final String DIRECTIONS_TYPE = "directions";
    public static final String FINISHING_TYPE = "finishing_steps";

    private String directionType;

    private List<StepDTO> steps;

    @JsonGetter("directions_type")
    public String getDirectionType() {
        return directionType;
    }

    @JsonSetter("directions_type")
    public void setDirectionType(String directionType) {
        this.directionType = directionType;
    }

    @JsonGetter("steps")
    public List<StepDTO> getSteps() {
        return steps;
    }

    @JsonSetter("steps")
    public void setSteps(List<StepDTO> steps) {
        this.steps = steps;
    }
}
