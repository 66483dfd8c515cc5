/*
 * Shows an optional title above a body of HTML-formatted text, stacked vertically. Its two text
 * fields are assigned only by the AboutItemView_ subclass once the layout is inflated, and that
 * subclass then calls afterViews, so either bind method needs an instance obtained through
 * AboutItemView_.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.CategoryGuideSection;
import com.velvetro.aspects.annotations.ACustomFont;

public class AboutItemView extends LinearLayout {


    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView title;
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView aboutText;
    public AboutItemView(Context context) {
        super(context);
    }

    public AboutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AboutItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs after the child views are found; the vertical orientation puts the title above the
     * body.
     */
    public void afterViews(){
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Both strings go through Html.fromHtml, so tags in them render as styled text; a null section
     * returns early and leaves whatever was shown before.
     */
    public void bind(CategoryGuideSection categoryGuideSection){
        if (categoryGuideSection == null) {
            return;
        }

        title.setText(Html.fromHtml(categoryGuideSection.getTitle()));
        aboutText.setText(Html.fromHtml(categoryGuideSection.getBodyHtml()));
    }
    /**
     * The title is hidden rather than cleared, and nothing in this class makes it visible again,
     * so a view reused for a section after this call keeps its title hidden.
     */
    public void bind(String about){

        title.setVisibility(GONE);
        aboutText.setText(Html.fromHtml(about));
    }
}
