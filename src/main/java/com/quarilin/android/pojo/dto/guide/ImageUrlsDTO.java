/*
 * Holds up to three URL strings for one image, read by Jackson from an object whose keys are the
 * literal strings "1", "2" and "3".
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Each image property has three different resolution variations.
 */
public class ImageUrlsDTO {
  private String firstUrl;
  private String secondUrl;
  private String thirdUrl;

  @JsonGetter("1")
  public String getFirstUrl() {
    return firstUrl;
  }

  @JsonSetter("1")
  public void setFirstUrl(String firstUrl) {
    this.firstUrl = firstUrl;
  }

  @JsonGetter("2")
  public String getSecondUrl() {
    return secondUrl;
  }

  @JsonSetter("2")
  public void setSecondUrl(String secondUrl) {
    this.secondUrl = secondUrl;
  }

  @JsonGetter("3")
  public String getThirdUrl() {
    return thirdUrl;
  }

  @JsonSetter("3")
  public void setThirdUrl(String thirdUrl) {
    this.thirdUrl = thirdUrl;
  }
}
