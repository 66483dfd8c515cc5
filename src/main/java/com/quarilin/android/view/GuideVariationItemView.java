/*
 * Renders one guide entry on a white vertical layout: either a bulleted ingredient line, or a step
 * with a heading, text and optional image. GuideVariationItemView_ assigns the children before
 * afterViews runs, and every bind or title method needs them in place. bind(Step) always shows the
 * title while bind(Ingredient) leaves it alone, so for ingredients the caller chooses with
 * showTitle or hideTitle.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.Step;
import com.velvetro.aspects.annotations.ACustomFont;

import java.util.Locale;

public class GuideVariationItemView extends LinearLayout {

    protected ImageWithProgressView itemImage;

    /**
     * Annotated fields name a string resource; their writes are passed to FontsAspect by
     * GuideVariationItemView_.
     */
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView itemText;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView title;


    public GuideVariationItemView(Context context) {
        super(context);
    }

    public GuideVariationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideVariationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuideVariationItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    protected void afterViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }


    /**
     * titleRes is a string resource id. The view is made visible first so the text shows even
     * after hideTitle.
     */
    public void showTitle(int titleRes) {
        title.setVisibility(VISIBLE);
        title.setText(titleRes);
    }

    public void bind(Ingredient model) {
        if (model != null) {
            // Html.fromHtml turns the entity into a bullet character. The ingredient text is
            // parsed as HTML as well, so any markup in it is rendered rather than shown literally.
            itemText.setText(Html.fromHtml("&#8226; " + model.getText()));
        }
    }

    public void bind(Step model) {
        if (model != null) {
            title.setVisibility(VISIBLE);
            // With no heading, the title is the common_step string, a space and the sort order;
            // sort order 3 gives that string followed by " 3". %d uses the default locale's
            // digits.
            if (!TextUtils.isEmpty(model.getHeadingText())) {
                title.setText(model.getHeadingText());
            } else {
                title.setText(String.format(Locale.getDefault(), "%s %d", Utils.getString(R.string.common_step), model.getSortOrder()));
            }
            itemText.setText(model.getText());
            ImageURL url = model.getImageURL();
            // The image is made visible only for a non-empty medium URL and hidden otherwise, so a
            // reused view does not keep showing the previous step's picture.
            if (url != null && !TextUtils.isEmpty(url.getImageMedium())) {
                itemImage.setVisibility(VISIBLE);
                itemImage.bind(url.getImageMedium());
            } else {
                itemImage.setVisibility(GONE);
            }
        }
    }

    public void hideTitle() {
        title.setVisibility(GONE);
    }

}
