/*
 * Shows one Variation as an image together with its temperature data. The two child fields are
 * filled in by SingleVariationView_ after its layout is inflated, and bind dereferences both of
 * them.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.merge.Variation;

public class SingleVariationView extends LinearLayout {

    protected ImageWithProgressView variationImage;

    protected RecipeTemperatureView recipeTemperatureView;

    public SingleVariationView(Context context) {
        super(context);
    }

    public SingleVariationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleVariationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SingleVariationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null variation leaves the view unchanged, and without an image URL only the temperature
     * view is bound. The medium image size is used, and CENTER_CROP is set before the image is
     * bound.
     */
    public void bind(Variation variation, TemperatureUnit temperatureUnit) {
        if (variation != null) {
            if (variation.getImageURL() != null) {
                String imageUrl = variation.getImageURL().getImageMedium();
                variationImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                variationImage.bind(imageUrl);
            }

            recipeTemperatureView.bind(variation, temperatureUnit);
        }
    }
}
