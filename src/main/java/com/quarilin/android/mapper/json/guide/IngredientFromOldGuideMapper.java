/*
 * Maps one ingredient DTO to an Ingredient, copying its text and sort order and turning the
 * relevant-stage string into a number.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.IngredientDTO;
import com.quarilin.android.pojo.merge.Ingredient;

import rx.functions.Func1;

public class IngredientFromOldGuideMapper implements Func1<IngredientDTO, Ingredient> {

    @Override
    public Ingredient call(IngredientDTO ingredientDTO) {
        Ingredient d = null;
        if (ingredientDTO != null) {
            d = new Ingredient();
            d.setText(ingredientDTO.getIngredientText());
            d.setSortOrder(ingredientDTO.getSortOrder());
            // Stage codes are "prep" 1, "finishing-steps" 2 and "for-the-sauce" 3. Any other
            // string, including null, stays 0; this form uses a hyphen where the directions mapper
            // matches "finishing_steps".
            int relevantStage = 0;

            if ("finishing-steps".equals(ingredientDTO.getRelevantStage())) {
                relevantStage = 2;
            } else if ("prep".equals(ingredientDTO.getRelevantStage())) {
                relevantStage = 1;
            } else if ("for-the-sauce".equals(ingredientDTO.getRelevantStage())) {
                relevantStage = 3;
            }

            d.setRelevantStage(relevantStage);
        }
        return d;
    }
}
