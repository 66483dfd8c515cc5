/*
 * Carries paging info for a recipe feed: a page number, previous and next page values kept as raw
 * strings, and a type tag. With NON_NULL inclusion, serialising drops null page links and a null
 * type, while the int page number is always written.
 */
package com.quarilin.android.pojo.dto.recipes;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RecipesFeedDTO {
    private int pageNumber;
    /**
     * Held as the string read from prev_page; a missing link stays null.
     */
    private String prevPageStr;
    private String nextPageStr;
    private String type;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @JsonGetter("prev_page")
    public String getPrevPageStr() {
        return prevPageStr;
    }

    @JsonSetter("prev_page")
    public void setPrevPageStr(String prevPageStr) {
        this.prevPageStr = prevPageStr;
    }

    @JsonGetter("next_page")
    public String getNextPageStr() {
        return nextPageStr;
    }

    @JsonSetter("next_page")
    public void setNextPageStr(String nextPageStr) {
        this.nextPageStr = nextPageStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
