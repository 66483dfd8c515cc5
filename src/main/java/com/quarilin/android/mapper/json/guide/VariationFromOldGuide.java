/*
 * Maps one variation DTO to a Variation, copying its title, default flag, cooking time in seconds,
 * temperature in Fahrenheit and Celsius, id and sort order. It also converts the variation's
 * image, and null input gives null.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.VariationDTO;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Variation;

import rx.functions.Func1;

public class VariationFromOldGuide implements Func1<VariationDTO, Variation> {

    @Override
    public Variation call(VariationDTO variationDTO) {
        Variation d = null;
        if (variationDTO != null) {
            d = new Variation();
            d.setTitle(variationDTO.getTitle());
            d.setVarDefault(variationDTO.isDefaultVariation());
            d.setDurationSecond(variationDTO.getCookingDurationSeconds());
            // Both temperature scales are copied as given and neither is computed from the other,
            // so they agree only as far as the source values do.
            d.setTemperatureFahrenheit(variationDTO.getCookingTemperatureFahrenheit());
            d.setTemperatureCelcius(variationDTO.getCookingTemperatureCelcius());
            d.setIdentifier(variationDTO.getVariationId());
            d.setSortOrder(variationDTO.getSortOrder());

            ImageFromOldGuideMapper imageFromOldGuideMapper = new ImageFromOldGuideMapper();
            ImageURL imageURL = imageFromOldGuideMapper.call(variationDTO.getVariationImage());
            d.setImageURL(imageURL);
        }
        return d;
    }
}
