/*
 * Holds one cooking setting of an item: a duration, a temperature in two units, a default flag,
 * titles, an image and a sort position. Jackson fills each field from the snake_case key on its
 * accessor and ignores unknown keys. The numeric and boolean fields are primitives, so any that
 * are missing read as 0 or false.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * A temperature related variation of an item.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class VariationDTO {

  /**
   * Whole seconds; for example 5400 is 90 minutes, and a missing key gives 0.
   */
  private int cookingDurationSeconds;
  /**
   * The key is spelled "cooking_temperature_celcius" and must match exactly. Both temperatures are
   * stored as sent and nothing converts one to the other: a feed giving 60 and 140 keeps both
   * values, and one giving only Celsius leaves Fahrenheit at 0.
   */
  private float cookingTemperatureCelcius;
  private float cookingTemperatureFahrenheit;
  /**
   * Read from the key "default"; nothing here ensures that only one variation per item has it set,
   * or that it agrees with CategoryItemDTO's default_variation_id.
   */
  private boolean defaultVariation;
  /**
   * Read from "default_title_text" and kept separately from title; both are stored.
   */
  private String defaultTitleText;
  private int sortOrder;
  private String title;
  private String variationId;
  private String itemId;
  private ImageInfoDTO variationImage;

  @JsonGetter("cooking_duration_seconds")
  public int getCookingDurationSeconds() {
    return cookingDurationSeconds;
  }

  @JsonSetter("cooking_duration_seconds")
  public void setCookingDurationSeconds(int cookingDurationSeconds) {
    this.cookingDurationSeconds = cookingDurationSeconds;
  }

  @JsonGetter("cooking_temperature_celcius")
  public float getCookingTemperatureCelcius() {
    return cookingTemperatureCelcius;
  }

  @JsonSetter("cooking_temperature_celcius")
  public void setCookingTemperatureCelcius(float cookingTemperatureCelcius) {
    this.cookingTemperatureCelcius = cookingTemperatureCelcius;
  }

  @JsonGetter("cooking_temperature_fahrenheit")
  public float getCookingTemperatureFahrenheit() {
    return cookingTemperatureFahrenheit;
  }

  @JsonSetter("cooking_temperature_fahrenheit")
  public void setCookingTemperatureFahrenheit(float cookingTemperatureFahrenheit) {
    this.cookingTemperatureFahrenheit = cookingTemperatureFahrenheit;
  }

  @JsonGetter("default")
  public boolean isDefaultVariation() {
    return defaultVariation;
  }

  @JsonSetter("default")
  public void setDefaultVariation(boolean defaultVariation) {
    this.defaultVariation = defaultVariation;
  }

  @JsonGetter("default_title_text")
  public String getDefaultTitleText() {
    return defaultTitleText;
  }

  @JsonSetter("default_title_text")
  public void setDefaultTitleText(String defaultTitleText) {
    this.defaultTitleText = defaultTitleText;
  }

  @JsonGetter("sort_order")
  public int getSortOrder() {
    return sortOrder;
  }

  @JsonSetter("sort_order")
  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  @JsonGetter("title_text")
  public String getTitle() {
    return title;
  }

  @JsonSetter("title_text")
  public void setTitle(String title) {
    this.title = title;
  }

  @JsonGetter("variation_id")
  public String getVariationId() {
    return variationId;
  }

  @JsonSetter("variation_id")
  public void setVariationId(String variationId) {
    this.variationId = variationId;
  }

  @JsonGetter("item_id")
  public String getItemId() {
    return itemId;
  }

  @JsonSetter("item_id")
  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  @JsonGetter("variation_image")
  public ImageInfoDTO getVariationImage() {
    return variationImage;
  }

  @JsonSetter("variation_image")
  public void setVariationImage(ImageInfoDTO variationImage) {
    this.variationImage = variationImage;
  }
}
