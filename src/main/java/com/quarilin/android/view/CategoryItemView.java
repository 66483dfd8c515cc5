package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.Category;
import com.velvetro.aspects.annotations.ACustomFont;

/**
 * Filter row for one Category: its title, with a check mark while the category is checked.
 * filterName and rootLayout stay null until CategoryItemView_ inflates its layout.
 */
public class CategoryItemView extends RelativeLayout {

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView filterName;

    protected RelativeLayout rootLayout;

    public CategoryItemView(Context context) {
        super(context);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CategoryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null category leaves the row unchanged.
     */
    public void bind(Category category) {
        if (category != null) {
            filterName.setText(category.getTitle());
            filterName.setCompoundDrawablesWithIntrinsicBounds(0, 0, category.isChecked() ? R.drawable.ic_action_accept : 0, 0);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // A click on the inner layout reaches the same listener once the layout is bound.
        if (rootLayout != null) {
            rootLayout.setOnClickListener(l);
        }
    }
}
