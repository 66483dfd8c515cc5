/*
 * Holds one ingredient line: its text, the item it belongs to, the stage it is used in and an
 * integer sort position. Jackson maps each field from its snake_case key and ignores unknown keys.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * An ingredient in the recipe. Index for ordering done with sort_order.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class IngredientDTO {

  /**
   * Stage strings that sit alongside relevant_stage; this class never compares the field with
   * them. They use hyphens, so TYPE_FINISHING_STEPS ("finishing-steps") is not equal to
   * CookingDirectionsDTO.FINISHING_TYPE ("finishing_steps").
   */
  public static final String TYPE_PREP = "prep";
  public static final String TYPE_SAUCE_STEPS = "for-the-sauce";
  public static final String TYPE_FINISHING_STEPS = "finishing-steps";

  private String ingredientId;
  private String itemId;
  private String ingredientText;
  private String relevantStage;
  /**
   * An absent "sort_order" reads as 0; ingredient lists stay in JSON order until a caller sorts
   * them.
   */
  private int sortOrder;

  @JsonGetter("ingredient_id")
  public String getIngredientId() {
    return ingredientId;
  }

  @JsonSetter("ingredient_id")
  public void setIngredientId(String ingredientId) {
    this.ingredientId = ingredientId;
  }

  @JsonGetter("ingredient_text")
  public String getIngredientText() {
    return ingredientText;
  }

  @JsonSetter("ingredient_text")
  public void setIngredientText(String ingredientText) {
    this.ingredientText = ingredientText;
  }

  @JsonGetter("relevant_stage")
  public String getRelevantStage() {
    return relevantStage;
  }

  @JsonSetter("relevant_stage")
  public void setRelevantStage(String relevantStage) {
    this.relevantStage = relevantStage;
  }

  @JsonGetter("sort_order")
  public int getSortOrder() {
    return sortOrder;
  }

  @JsonSetter("sort_order")
  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  @JsonGetter("item_id")
  public String getItemId() {
    return itemId;
  }

  @JsonSetter("item_id")
  public void setItemId(String itemId) {
    this.itemId = itemId;
  }
}
