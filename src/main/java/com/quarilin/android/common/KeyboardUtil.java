package com.quarilin.android.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a view above the soft keyboard: while the keyboard is shown the view's bottom padding
 * grows by the keyboard's height, and goes back when it hides.
 */
public class KeyboardUtil {
    private final View decorView;
    private final View contentView;
    private final int initialPaddingBottom;

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    decorView.getWindowVisibleDisplayFrame(visible);
                    int keyboardHeight = Math.max(0, decorView.getResources().getDisplayMetrics().heightPixels - visible.bottom);
                    int paddingBottom = initialPaddingBottom + keyboardHeight;
                    if (contentView.getPaddingBottom() != paddingBottom) {
                        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                                contentView.getPaddingRight(), paddingBottom);
                    }
                }
            };

    public KeyboardUtil(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.initialPaddingBottom = contentView.getPaddingBottom();
    }

    /**
     * Safe to call again: the listener is registered once.
     */
    public void enable() {
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        observer.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Stops following the keyboard and gives the view its own bottom padding back.
     */
    public void disable() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                contentView.getPaddingRight(), initialPaddingBottom);
    }
}
