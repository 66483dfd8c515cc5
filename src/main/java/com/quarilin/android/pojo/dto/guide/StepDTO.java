/*
 * Holds one cooking step: an image, a heading, body text and an integer sort position. Jackson
 * reads each field from the key on its accessor and ignores unknown keys; the image is null when
 * absent.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Represents a single cooking step.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class StepDTO {

  private String stepId;
  /**
   * Read from "step_image" as a full ImageInfoDTO, so the URLs sit two levels down, under
   * "urls_by_scale".
   */
  private ImageInfoDTO stepImage;
  private String headingText;
  private String bodyText;
  /**
   * A missing key leaves 0; steps stay in JSON array order inside CookingDirectionsDTO unless a
   * caller sorts on this value.
   */
  private int sortOrder;

  @JsonGetter("step_id")
  public String getStepId() {
    return stepId;
  }

  @JsonSetter("step_id")
  public void setStepId(String stepId) {
    this.stepId = stepId;
  }

  @JsonGetter("body_text")
  public String getBodyText() {
    return bodyText;
  }

  @JsonSetter("body_text")
  public void setBodyText(String bodyText) {
    this.bodyText = bodyText;
  }

  @JsonGetter("heading_text")
  public String getHeadingText() {
    return headingText;
  }

  @JsonSetter("heading_text")
  public void setHeadingText(String headingText) {
    this.headingText = headingText;
  }

  @JsonGetter("sort_order")
  public int getSortOrder() {
    return sortOrder;
  }

  @JsonSetter("sort_order")
  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  @JsonGetter("step_image")
  public ImageInfoDTO getStepImage() {
    return stepImage;
  }

  @JsonSetter("step_image")
  public void setStepImage(ImageInfoDTO stepImage) {
    this.stepImage = stepImage;
  }
}
