/*
 * Vertical white list row that shows one ingredient as a bulleted line of text and can reveal an
 * optional title from a string resource. The subclass that inflates its layout binds the text
 * fields and calls afterViews, so the methods here assume that has already happened.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.Ingredient;
import com.velvetro.aspects.annotations.ACustomFont;

public class IngredientItemView extends LinearLayout {

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView itemText;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView title;

    public IngredientItemView(Context context) {
        super(context);
    }

    public IngredientItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IngredientItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IngredientItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void afterViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void showTitle(int resourceId) {
        title.setVisibility(VISIBLE);
        title.setText(resourceId);
    }

    public void bind(Ingredient ingredient) {
        if(ingredient != null) {
            // The text is parsed as HTML after the bullet entity is prefixed, so any markup in the
            // ingredient text is rendered. A null ingredient leaves the previous text in place.
            itemText.setText(Html.fromHtml("&#8226; " + ingredient.getText()));
        }
    }
}
