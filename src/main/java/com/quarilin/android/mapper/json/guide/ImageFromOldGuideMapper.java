/*
 * Converts image info into an ImageURL: the first URL becomes the small image, the second the
 * medium and the third the full image. Input that is null, or has no URL set, yields null.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.ImageInfoDTO;
import com.quarilin.android.pojo.merge.ImageURL;

import rx.functions.Func1;

public class ImageFromOldGuideMapper implements Func1<ImageInfoDTO, ImageURL> {

    @Override
    public ImageURL call(ImageInfoDTO imageDTO) {
        ImageURL d = null;
        if (imageDTO != null && imageDTO.getImageUrls() != null) {
            d = new ImageURL();
            d.setIdentifier(imageDTO.getImageId());
            d.setImageSmall(imageDTO.getImageUrls().getFirstUrl());
            d.setImageMedium(imageDTO.getImageUrls().getSecondUrl());
            d.setImage(imageDTO.getImageUrls().getThirdUrl());
        }
        return d;
    }
}
