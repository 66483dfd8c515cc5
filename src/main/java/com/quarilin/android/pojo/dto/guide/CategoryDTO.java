/*
 * Holds one category read from the guide JSON by Jackson: the annotated accessors map snake_case
 * keys such as "category_id" and "items" onto fields. Nested objects become a CategoryGuideDTO, an
 * ImageInfoDTO and a list of CategoryItemDTO. Keys the class does not name are skipped rather than
 * failing the read.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

/**
 * Represents a Category in the guide feed.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class CategoryDTO {

  private String categoryId;
  private String title;
  private CategoryGuideDTO categoryGuide;
  /**
   * Filled from the "header_image" key, not from a key named after the field.
   */
  private ImageInfoDTO categoryGuideImg;
  /**
   * The setter stores the list it is given and the getter returns that same list, so changes made
   * through either are shared; a missing "items" key leaves it null.
   */
  private List<CategoryItemDTO> categoryItems;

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

  @JsonGetter("title_text")
  public void setTitle(String title) {
    this.title = title;
  }

  @JsonGetter("category_guide")
  public CategoryGuideDTO getCategoryGuide() {
    return categoryGuide;
  }

  @JsonSetter("category_guide")
  public void setCategoryGuide(CategoryGuideDTO categoryGuide) {
    this.categoryGuide = categoryGuide;
  }

  @JsonGetter("header_image")
  public ImageInfoDTO getCategoryGuideImg() {
    return categoryGuideImg;
  }

  @JsonSetter("header_image")
  public void setCategoryGuideImg(ImageInfoDTO categoryGuideImg) {
    this.categoryGuideImg = categoryGuideImg;
  }

  @JsonGetter("items")
  public List<CategoryItemDTO> getCategoryItems() {
    return categoryItems;
  }

  @JsonSetter("items")
  public void setCategoryItems(List<CategoryItemDTO> categoryItems) {
    this.categoryItems = categoryItems;
  }
}
