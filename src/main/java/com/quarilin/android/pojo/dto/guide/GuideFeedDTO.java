package com.quarilin.android.pojo.dto.guide;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

/**
 * Represents the root of the guide feed. Contains an array of categories.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class GuideFeedDTO {

  private List<CategoryDTO> categories;

  @JsonGetter("categories")
  public List<CategoryDTO> getCategories() {
    return categories;
  }

  @JsonSetter("categories")
  public void setCategories(List<CategoryDTO> categories) {
    this.categories = categories;
  }
}
