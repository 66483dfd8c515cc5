/*
 * Copies the identifier, title, HTML body, plain-text body and sort order of one guide selection
 * DTO into a new CategoryGuideSection. Null input gives null.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.CategoryGuideSelectionDTO;
import com.quarilin.android.pojo.merge.CategoryGuideSection;

import rx.functions.Func1;

public class CategoryGuideSectionMapper implements Func1<CategoryGuideSelectionDTO, CategoryGuideSection> {

    @Override
    public CategoryGuideSection call(CategoryGuideSelectionDTO categoryGuideSelectionDTO) {
        CategoryGuideSection d = null;
        if (categoryGuideSelectionDTO != null) {
            d = new CategoryGuideSection();
            d.setIdentifier(categoryGuideSelectionDTO.getCategoryGuideSectionId());
            d.setTitle(categoryGuideSelectionDTO.getTitle());
            d.setBodyHtml(categoryGuideSelectionDTO.getBodyHtml());
            d.setBodyText(categoryGuideSelectionDTO.getBodyText());
            // Sort order is copied as a value only; the list built by CategoryFromOldGuideMapper
            // keeps the source order.
            d.setSortOrder(categoryGuideSelectionDTO.getSortOrder());
        }
        return d;
    }
}
