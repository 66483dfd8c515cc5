/*
 * Maps a StepDTO into a Step with text, sort order and an ImageURL holding the three image fields,
 * and returns null for null input. DirestionFromFinishStepMapper applies it after numbering the
 * steps.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.StepDTO;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Step;
import com.velvetro.common.Md5ValueGenerator;

import rx.functions.Func1;

public class StepFromRecipeMapper implements Func1<StepDTO, Step> {

    @Override
    public Step call(StepDTO stepDTO) {
        Step step = null;
        if (stepDTO != null) {
            step = new Step();
            step.setText(stepDTO.getText());

            ImageURL imageURL = new ImageURL();
            Md5ValueGenerator intId = new Md5ValueGenerator();
            // As in the ingredient mapper, a present image URL is hashed as the identifier, so
            // steps that share an image share an identifier.
            if(stepDTO.getImage() != null){
                imageURL.setIdentifier(intId.generate(stepDTO.getImage()));
            }else{
                // With no image, the hashed text is the string form of the DTO's hashCode.
                imageURL.setIdentifier(intId.generate(stepDTO.hashCode()+""));
            }
            imageURL.setImage(stepDTO.getImage());
            imageURL.setImageSmall(stepDTO.getImageSmall());
            imageURL.setImageMedium(stepDTO.getImageMedium());

            step.setImageURL(imageURL);

            // The sort order is copied as is; for finish steps it has already been set to the
            // step's 1-based position.
            step.setSortOrder(stepDTO.getSortOrder());
        }

        return step;
    }

}
