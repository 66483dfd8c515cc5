/*
 * Maps a category DTO into a Category model, or returns null for a null DTO. The category type is
 * always set to 1. An ImageURL, keyed by a hash of "category" plus the id, is attached only when
 * at least one of the three image fields is non-empty; otherwise no image object is set on the
 * category.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.CategoryDTO;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.ImageURL;
import com.velvetro.common.Md5ValueGenerator;

import rx.functions.Func1;

public class CategoryFromRecipeMapper implements Func1<CategoryDTO, Category> {
    @Override
    public Category call(CategoryDTO categoryDTO) {
        Category category = null;
        if (categoryDTO != null) {
            category = new Category();
            category.setIdentifier(categoryDTO.getId());
            category.setTitle(categoryDTO.getTitle());

            category.setType(1);

            // only when at least one image url is present
            if (!(isEmpty(categoryDTO.getImage()) && isEmpty(categoryDTO.getImageSmall())
                    && isEmpty(categoryDTO.getImageMedium()))) {
                // Any one present field is enough: with image and imageSmall null but imageMedium
                // "x", the ImageURL is still built and the two null fields are copied through as
                // null.
                ImageURL imageURL = new ImageURL();
                Md5ValueGenerator intId = new Md5ValueGenerator();
                imageURL.setIdentifier(intId.generate("category" + categoryDTO.getId()));
                imageURL.setImage(categoryDTO.getImage());
                imageURL.setImageSmall(categoryDTO.getImageSmall());
                imageURL.setImageMedium(categoryDTO.getImageMedium());

                category.setImageURL(imageURL);
            }
        }

        return category;
    }

    /**
     * Counts null and zero-length strings as empty; a whitespace-only string counts as a present
     * image.
     */
    private boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

}
