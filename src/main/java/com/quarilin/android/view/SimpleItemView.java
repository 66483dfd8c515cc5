/*
 * Row view that shows a title in itemName, with an optional icon drawn at the right end of that
 * text. It binds either a CategoryListItem or a MoreItem. It copies the click listener, tag and
 * clickable state onto rootLayout, and the enabled state onto itemName, so the inner views follow
 * the outer one. The fields are assigned by a subclass after inflation, so each override checks
 * them for null before forwarding.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.CategoryListItem;
import com.quarilin.android.pojo.MoreItem;
import com.velvetro.aspects.annotations.ACustomFont;

public class SimpleItemView extends RelativeLayout {
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView itemName;

    protected RelativeLayout rootLayout;

    public SimpleItemView(Context context) {
        super(context);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null category is ignored. The chevron is shown only when the item count is above 1, so a
     * count of 1 or 0 clears the right icon.
     */
    public void bind(CategoryListItem category) {
        if (category != null) {
            itemName.setText(category.getTitle());
            if (category.getItemCount() > 1) {
                showRightChevron();
            } else {
                hideRightIcon();
            }
        }
    }

    /**
     * Enabled and clickable both follow item.isEnable(). Through the overrides below, they also
     * reach itemName and rootLayout.
     */
    public void bind(MoreItem item) {
        itemName.setText(item.getTitle());
        setEnabled(item.isEnable());
        setClickable(item.isEnable());
    }

    public void showRightChevron() {
        showRightIcon(R.drawable.ic_chevron);
    }

    public void hideRightIcon() {
        showRightIcon(0);
    }

    /**
     * A res of 0 clears the end drawable. Start, top and bottom are always set to 0 as well, so
     * any drawable placed there elsewhere is removed.
     */
    protected void showRightIcon(int res) {
        itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // rootLayout gets the same listener, so a click handled there also calls l.
        super.setOnClickListener(l);
        if (rootLayout != null) {
            rootLayout.setOnClickListener(l);
        }
    }

    @Override
    public void setTag(Object tag) {
        // The tag is copied so a listener reading the clicked view's tag gets the same object from
        // either view.
        super.setTag(tag);
        if (rootLayout != null) {
            rootLayout.setTag(tag);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only rootLayout is updated here, while setEnabled updates only itemName.
        super.setClickable(clickable);
        if (rootLayout != null) {
            rootLayout.setClickable(clickable);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (itemName != null) {
            itemName.setEnabled(enabled);
        }
    }
}
