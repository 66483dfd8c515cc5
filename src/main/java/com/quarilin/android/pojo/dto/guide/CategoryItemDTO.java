/*
 * Holds one item of a category, the most deeply nested object in the feed. It carries lists of
 * CookingDirectionsDTO groups (each with StepDTO steps), IngredientDTO entries and VariationDTO
 * entries, plus an about image. Jackson fills every field through the snake_case key on its setter
 * and skips keys the class does not name.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

/**
 * Represents an Item in the guide feed.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class CategoryItemDTO {
  private String itemId;
  /**
   * Carries the "category_id" of its category as a plain string; nothing links it to the enclosing
   * CategoryDTO object, so the two values can disagree.
   */
  private String categoryId;
  private String title;
  /**
   * Only a string copied from "default_variation_id"; nothing here checks that it matches a
   * variation_id in variations or the entry whose "default" flag is true.
   */
  private String defaultVariationId;
  private String aboutText;
  private String aboutHtml;
  /**
   * Read from "cooking_directions"; each element is one group of steps tagged by its
   * directions_type, so an item can carry several groups.
   */
  private List<CookingDirectionsDTO> directionsList;
  private List<IngredientDTO> ingredients;
  /**
   * Like the other lists here, it is stored and returned by reference, so a caller that sorts it
   * by sort_order changes what every later reader sees.
   */
  private List<VariationDTO> variations;
  /**
   * Mapped to "about_image"; it stays null when that key is absent.
   */
  private ImageInfoDTO imageInfoDTO;

  @JsonGetter("item_id")
  public String getItemId() {
    return itemId;
  }

  @JsonSetter("item_id")
  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  @JsonGetter("category_id")
  public String getCategoryId() {
    return categoryId;
  }

  @JsonSetter("category_id")
  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  @JsonGetter("title_text")
  public String getTitle() {
    return title;
  }

  @JsonSetter("title_text")
  public void setTitle(String title) {
    this.title = title;
  }

  @JsonGetter("default_variation_id")
  public String getDefaultVariationId() {
    return defaultVariationId;
  }

  @JsonSetter("default_variation_id")
  public void setDefaultVariationId(String defaultVariationId) {
    this.defaultVariationId = defaultVariationId;
  }

  @JsonGetter("about_text")
  public String getAboutText() {
    return aboutText;
  }

  @JsonSetter("about_text")
  public void setAboutText(String aboutText) {
    this.aboutText = aboutText;
  }

  @JsonGetter("about_html")
  public String getAboutHtml() {
    return aboutHtml;
  }

  @JsonSetter("about_html")
  public void setAboutHtml(String aboutHtml) {
    this.aboutHtml = aboutHtml;
  }

  @JsonGetter("cooking_directions")
  public List<CookingDirectionsDTO> getDirectionsList() {
    return directionsList;
  }

  @JsonSetter("cooking_directions")
  public void setDirectionsList(List<CookingDirectionsDTO> directionsList) {
    this.directionsList = directionsList;
  }

  @JsonGetter("ingredients")
  public List<IngredientDTO> getIngredients() {
    return ingredients;
  }

  @JsonSetter("ingredients")
  public void setIngredients(List<IngredientDTO> ingredients) {
    this.ingredients = ingredients;
  }

  @JsonGetter("variations")
  public List<VariationDTO> getVariations() {
    return variations;
  }

  @JsonSetter("variations")
  public void setVariations(List<VariationDTO> variations) {
    this.variations = variations;
  }
  @JsonGetter("about_image")
  public ImageInfoDTO getImageInfoDTO() {
    return imageInfoDTO;
  }

  @JsonSetter("about_image")
  public void setImageInfoDTO(ImageInfoDTO imageInfoDTO) {
    this.imageInfoDTO = imageInfoDTO;
  }
}
