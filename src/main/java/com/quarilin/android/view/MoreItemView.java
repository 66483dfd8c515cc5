/*
 * Abstract RelativeLayout base for views that show a MoreItem: subclasses build their own content
 * and implement bind to fill it from the model.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quarilin.android.pojo.MoreItem;

public abstract class MoreItemView extends RelativeLayout {

    /**
     * Each constructor forwards to the matching RelativeLayout constructor, so subclasses can be
     * created in code or inflated from XML.
     */
    public MoreItemView(Context context) {
        super(context);
    }

    public MoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MoreItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fills the view from the given model.
     */
    public abstract void bind(MoreItem model);
}
