/*
 * Plain View whose background is set to an animation drawable, with start and stop calls that can
 * also show or hide the view. The drawable is loaded only in afterViews, which is package-private
 * and is called by ProgressDotsView_ once inflation finishes. Until then, every start or stop call
 * does nothing beyond any visibility change.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.quarilin.android.R;

public class ProgressDotsView extends View {

    private AnimationDrawable animationDrawable;

    public ProgressDotsView(Context context) {
        super(context);
    }

    public ProgressDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressDotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    void afterViews(){
        setBackgroundResource(R.drawable.bg_animation_progress_dots);
        // getBackground returns the drawable just set. The cast requires
        // bg_animation_progress_dots to be an animation-list; otherwise it throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable)getBackground();
    }

    public void startAnimation(){
        if (animationDrawable!=null){
            animationDrawable.start();
        }
    }

    public void showAndStartAnimation(){
        // Made visible before starting, so the first frames are drawn.
        setVisibility(VISIBLE);
        if (animationDrawable!=null){
            animationDrawable.start();
        }
    }

    public void stopAnimation(){
        if (animationDrawable!=null){
            animationDrawable.stop();
        }
    }

    public void  stopAnimationAndHide(){
        if (animationDrawable!=null){
            animationDrawable.stop();
        }
        // GONE also removes the view from layout, not just from drawing.
        setVisibility(GONE);
    }
}
