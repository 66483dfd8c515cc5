/*
 * SimpleItemView subtype that only passes each constructor through, adding no behaviour of its
 * own. Its subclass SimpleMoreCategoryView_ supplies its layout, view_more_category, while bind
 * and the state forwarding come from SimpleItemView.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class SimpleMoreCategoryView extends SimpleItemView {
    public SimpleMoreCategoryView(Context context) {
        super(context);
    }

    public SimpleMoreCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMoreCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleMoreCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
