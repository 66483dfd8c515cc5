/*
 * RelativeLayout that never measures taller than the physical display. It keeps the parent's
 * measure mode and only lowers the size when needed.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class FullscreenRelativeView extends RelativeLayout {

    /**
     * Looked up from the context on first use and cached after that.
     */
    private WindowManager windowManager;

    private WindowManager getWindowManager(){
        if(windowManager == null){
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public FullscreenRelativeView(Context context) {
        super(context);
    }

    public FullscreenRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullscreenRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FullscreenRelativeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // caps the measured height at the real display height
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A spec of 0 is UNSPECIFIED with size 0, so there is no height to cap and the spec passes
        // through unchanged.
        if(heightMeasureSpec == 0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            // getRealSize gives the full display size, including system bars, not just the app
            // window.
            display.getRealSize(point);

            int parentHeight;
            // For example, on a display 1920 px tall, an AT_MOST 2200 spec becomes AT_MOST 1920,
            // while an EXACTLY 1500 spec stays EXACTLY 1500.
            if(point.y < MeasureSpec.getSize(heightMeasureSpec)){
                parentHeight = point.y;
            } else {
                parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            }

            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.getMode(heightMeasureSpec)));
        }
    }
}
