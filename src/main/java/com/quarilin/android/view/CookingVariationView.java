/*
 * Shows one cooking variation: an image, its name and its title. bind picks one of two looks by
 * guide type. The view fields are assigned by CookingVariationView_ after inflation.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.transformation.RoundedCornersTransformation;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Variation;
import com.velvetro.aspects.annotations.ACustomFont;

public class CookingVariationView extends LinearLayout {

    /**
     * Null until CookingVariationView_.onViewChanged runs, so binding before inflation fails on
     * these fields.
     */
    protected ImageWithProgressView variationImage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView variationName;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView cookingVariationTitle;

    public CookingVariationView(Context context) {
        super(context);
    }

    public CookingVariationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CookingVariationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CookingVariationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Guide type 1 adds rounded corners to the image, loads the medium image, and sets the name to
     * 18 sp with a top padding of 10 dp converted by Utils.dpiToPixels. Any other value loads the
     * medium image only when the variation has an ImageURL, and clears the name's padding.
     */
    public void bind(Variation variation, String name_Variation, int guideType) {
        if (1 == guideType) {
            RoundedCornersTransformation rt = new RoundedCornersTransformation(15, 5);
            variationImage.addTransformation(rt);
            ImageURL imageUrl = variation.getImageURL();
            variationImage.bind(imageUrl.getImageMedium());

            variationName.setTextSize(18);
            variationName.setPadding(0, Utils.dpiToPixels(10), 0, 0);
        } else {
            ImageURL image = variation.getImageURL();

            if (image != null) {
                variationImage.bind(image.getImageMedium());
            }

            // Zero padding undoes the top padding that an earlier guide-type-1 bind may have left
            // on this view.
            variationName.setPadding(0, 0, 0, 0);
        }
        variationName.setText(name_Variation.trim());
        cookingVariationTitle.setText(variation.getTitle());
    }
}
