/*
 * Maps a StepDTO into an Ingredient, copying sort order and text, and attaches an ImageURL holding
 * the three image fields. Null input yields null.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.StepDTO;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Ingredient;
import com.velvetro.common.Md5ValueGenerator;

import rx.functions.Func1;

public class IngredientFromRecipeMapper implements Func1<StepDTO, Ingredient> {
    @Override
    public Ingredient call(StepDTO ingredientsDTO) {
        Ingredient ingredient = null;
        if (ingredientsDTO != null) {
            ingredient = new Ingredient();
            ingredient.setSortOrder(ingredientsDTO.getSortOrder());
            ingredient.setText(ingredientsDTO.getText());

            ImageURL imageURL = new ImageURL();
            Md5ValueGenerator intId = new Md5ValueGenerator();
            // When an image URL exists, the identifier is a hash of that URL, so ingredients that
            // share an image also share an image identifier.
            if (ingredientsDTO.getImage() != null) {
                imageURL.setIdentifier(intId.generate(ingredientsDTO.getImage()));
            } else {
                // Without an image, the string form of the DTO's hashCode is hashed instead, so
                // the identifier follows whatever StepDTO.hashCode returns for this object.
                imageURL.setIdentifier(intId.generate(ingredientsDTO.hashCode() + ""));
            }
            imageURL.setImage(ingredientsDTO.getImage());
            imageURL.setImageSmall(ingredientsDTO.getImageSmall());
            imageURL.setImageMedium(ingredientsDTO.getImageMedium());

            ingredient.setImageURL(imageURL);
        }

        return ingredient;
    }
}
