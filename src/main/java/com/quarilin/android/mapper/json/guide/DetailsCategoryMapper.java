/*
 * Builds a DetailsCategory from a category guide DTO, copying its id, title and description in
 * HTML and text form. Its image is converted with ImageFromOldGuideMapper, and null input gives
 * null.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.CategoryGuideDTO;
import com.quarilin.android.pojo.merge.DetailsCategory;
import com.quarilin.android.pojo.merge.ImageURL;

import rx.functions.Func1;

public class DetailsCategoryMapper implements Func1<CategoryGuideDTO, DetailsCategory> {

    @Override
    public DetailsCategory call(CategoryGuideDTO categoryGuideDTO) {
        DetailsCategory d = null;
        if (categoryGuideDTO != null) {
            d = new DetailsCategory();
            d.setIdentifier(categoryGuideDTO.getCategoryId());
            d.setTitle(categoryGuideDTO.getTitle());
            d.setDescriptionHtml(categoryGuideDTO.getDescriptionHtml());
            d.setDescriptionText(categoryGuideDTO.getDescriptionText());

            ImageFromOldGuideMapper imageFromGuideMapper = new ImageFromOldGuideMapper();
            // The image is null when the DTO has no image info or no URL set, and that null is
            // stored as is.
            ImageURL imageURL = imageFromGuideMapper.call(categoryGuideDTO.getCategoryGuideImg());

            d.setImageURL(imageURL);
        }
        return d;
    }
}
