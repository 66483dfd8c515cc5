/*
 * SimpleItemView row for MoreItem entries that adds a selected check icon, optional right-side
 * text, an optional subtitle and a progress indicator. bind first applies the base title and
 * enabled state, then replaces the right icon and shows or hides each extra view.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.MoreItem;
import com.velvetro.aspects.annotations.ACustomFont;

public class SimpleMoreItemView extends SimpleItemView {
    protected ProgressBar progressBar;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected TextView rightText;

    @ACustomFont(R.string.font_proxima_nova_regular)
    protected TextView subtitle;

    public SimpleMoreItemView(Context context) {
        super(context);
    }

    public SimpleMoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleMoreItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showRightSelected() {
        showRightIcon(R.drawable.ic_action_accept);
    }

    @Override
    public void bind(MoreItem item) {
        // super.bind runs first, so the title and enabled state are set before the right icon is
        // replaced below.
        super.bind(item);
        // The right icon depends on isSelected alone: a selected item shows the accept icon, and
        // any other item has the icon cleared.
        if (item.isSelected()) {
            showRightSelected();
        } else {
            hideRightIcon();
        }
        // Empty or null right text hides the view with GONE, so it takes no space. The enabled
        // flag is copied to it only when the text is shown.
        if (!TextUtils.isEmpty(item.getRightText())) {
            rightText.setVisibility(VISIBLE);
            rightText.setEnabled(item.isEnable());
            rightText.setText(item.getRightText());
        } else {
            rightText.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(item.getSubtitle())) {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(item.getSubtitle());
        } else {
            subtitle.setVisibility(GONE);
        }

        // Progress visibility is set explicitly on every bind, so a reused view never keeps the
        // previous item's state.
        progressBar.setVisibility(item.isShowProgress() ? VISIBLE : GONE);
    }
}
