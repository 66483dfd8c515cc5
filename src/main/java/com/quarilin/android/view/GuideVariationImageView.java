/*
 * Shows one variation as a vertical stack of a title and an image, copying the title and the
 * medium image URL from a Variation into the two child views. GuideVariationImageView_ assigns
 * both children after inflating its layout and only then calls afterViews, so bind may run only
 * after that point.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Variation;
import com.velvetro.aspects.annotations.ACustomFont;

public class GuideVariationImageView extends LinearLayout {

    protected ImageWithProgressView variationImage;

    /**
     * The annotation names a string resource; FontsAspect receives this field's write in
     * GuideVariationImageView_.
     */
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView variationTitle;


    public GuideVariationImageView(Context context) {
        super(context);
    }

    public GuideVariationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideVariationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuideVariationImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    /**
     * Called from the subclass once the child fields are set; lays the title and image out one
     * above the other.
     */
    protected void afterViews() {
        setOrientation(VERTICAL);
    }


    /**
     * A null model changes nothing. A null ImageURL leaves the image view in whatever state it
     * already had. An empty medium URL hides it, and nothing here sets it back to VISIBLE.
     */
    public void bind(Variation model) {
        if (model != null) {
            variationTitle.setText(model.getTitle());
            ImageURL url = model.getImageURL();
            if (url != null) {
                String imgUrl = url.getImageMedium();
                if (!TextUtils.isEmpty(imgUrl)) {
                    variationImage.bind(imgUrl);
                } else {
                    variationImage.setVisibility(GONE);
                }
            }
        }
    }

}
