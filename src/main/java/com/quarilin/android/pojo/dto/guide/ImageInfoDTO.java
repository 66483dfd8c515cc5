/*
 * Pairs an image id with the URLs read from "urls_by_scale", which are held in an ImageUrlsDTO.
 */
package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Image info, including the id and various resolution cuts.
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"alt_text", "height", "width"})
public class ImageInfoDTO {
  private String imageId;
  private ImageUrlsDTO imageUrls;

  @JsonGetter("image_id")
  public String getImageId() {
    return imageId;
  }

  @JsonSetter("image_id")
  public void setImageId(String imageId) {
    this.imageId = imageId;
  }

  @JsonGetter("urls_by_scale")
  public ImageUrlsDTO getImageUrls() {
    return imageUrls;
  }

  @JsonSetter("urls_by_scale")
  public void setImageUrls(ImageUrlsDTO imageUrls) {
    this.imageUrls = imageUrls;
  }
}
