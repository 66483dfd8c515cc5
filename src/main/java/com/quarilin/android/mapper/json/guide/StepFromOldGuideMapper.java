/*
 * Maps one step DTO to a Step with body text, heading, sort order and an image from
 * ImageFromOldGuideMapper, which may be null. A null DTO gives null.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.StepDTO;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Step;

import rx.functions.Func1;

public class StepFromOldGuideMapper implements Func1<StepDTO, Step> {

    @Override
    public Step call(StepDTO stepDTO) {
        Step d = null;
        if (stepDTO != null) {
            d = new Step();
            d.setText(stepDTO.getBodyText());
            d.setHeadingText(stepDTO.getHeadingText());
            // Sort order is copied, not used to reorder; GuideFromOldGuideMapper keeps steps in
            // the order the DTO lists them.
            d.setSortOrder(stepDTO.getSortOrder());

            ImageFromOldGuideMapper imageFromOldGuideMapper = new ImageFromOldGuideMapper();
            ImageURL imageURL = imageFromOldGuideMapper.call(stepDTO.getStepImage());
            d.setImageURL(imageURL);
        }
        return d;
    }
}
