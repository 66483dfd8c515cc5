/*
 * Holds the guide part of a category: a title, the description in both HTML and plain text, an
 * image and a list of sections. Jackson reads each field from the snake_case key on its accessor
 * and ignores keys the class does not name.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

/**
 * Represents the guide section of a category in the guide feed.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class CategoryGuideDTO {
  /**
   * Read from "category_guide_id", so it holds the guide's own id rather than the "category_id"
   * value of the enclosing CategoryDTO.
   */
  private String categoryId;
  private String title;
  /**
   * The HTML and plain-text descriptions arrive as separate keys and are stored independently;
   * nothing here derives one from the other.
   */
  private String descriptionHtml;
  private String descriptionText;
  private ImageInfoDTO categoryGuideImg;
  /**
   * Mapped to the "category_guide_sections" key; elements keep JSON array order, and any ordering
   * by their sort_order is left to callers.
   */
  private List<CategoryGuideSelectionDTO> categoryGuideSelections;

  @JsonGetter("category_guide_id")
  public String getCategoryId() {
    return categoryId;
  }

  @JsonSetter("category_guide_id")
  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  @JsonGetter("description_html")
  public String getDescriptionHtml() {
    return descriptionHtml;
  }

  @JsonSetter("description_html")
  public void setDescriptionHtml(String descriptionHtml) {
    this.descriptionHtml = descriptionHtml;
  }

  @JsonGetter("description_text")
  public String getDescriptionText() {
    return descriptionText;
  }

  @JsonSetter("description_text")
  public void setDescriptionText(String descriptionText) {
    this.descriptionText = descriptionText;
  }

  @JsonGetter("title_text")
  public String getTitle() {
    return title;
  }

  @JsonSetter("title_text")
  public void setTitle(String title) {
    this.title = title;
  }

  @JsonGetter("category_guide_image")
  public ImageInfoDTO getCategoryGuideImg() {
    return categoryGuideImg;
  }

  @JsonSetter("category_guide_image")
  public void setCategoryGuideImg(ImageInfoDTO categoryGuideImg) {
    this.categoryGuideImg = categoryGuideImg;
  }

  @JsonGetter("category_guide_sections")
  public List<CategoryGuideSelectionDTO> getCategoryGuideSelections() {
    return categoryGuideSelections;
  }

  @JsonSetter("category_guide_sections")
  public void setCategoryGuideSelections(List<CategoryGuideSelectionDTO> categoryGuideSelections) {
    this.categoryGuideSelections = categoryGuideSelections;
  }
}
