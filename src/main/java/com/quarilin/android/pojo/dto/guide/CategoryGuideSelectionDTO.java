/*
 * Holds one guide section: a title, a body in both text and HTML forms, an id and an integer sort
 * position. Jackson maps each field from the key named on its accessor and ignores unknown keys.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Represents a title with text and sort order.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class CategoryGuideSelectionDTO {
  private String title;
  private String bodyText;
  private String bodyHtml;
  /**
   * Read from "category_guide_section_id", the only identifier a section carries.
   */
  private String categoryGuideSectionId;
  /**
   * A primitive, so a section without "sort_order" reads as 0 and sorts alongside any section that
   * really has 0; nothing here checks for duplicate values.
   */
  private int sortOrder;

  @JsonGetter("body_html")
  public String getBodyHtml() {
    return bodyHtml;
  }

  @JsonSetter("body_html")
  public void setBodyHtml(String bodyHtml) {
    this.bodyHtml = bodyHtml;
  }

  @JsonGetter("body_text")
  public String getBodyText() {
    return bodyText;
  }

  @JsonSetter("body_text")
  public void setBodyText(String bodyText) {
    this.bodyText = bodyText;
  }

  @JsonGetter("category_guide_section_id")
  public String getCategoryGuideSectionId() {
    return categoryGuideSectionId;
  }

  @JsonSetter("category_guide_section_id")
  public void setCategoryGuideSectionId(String categoryGuideSectionId) {
    this.categoryGuideSectionId = categoryGuideSectionId;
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
}
