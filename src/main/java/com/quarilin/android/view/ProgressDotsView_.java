/*
 * Subclass of ProgressDotsView that registers itself with its own OnViewChangedNotifier during
 * construction and fires that notifier on the first onFinishInflate. The notifier makes
 * onViewChanged call afterViews, which loads the animated background. No layout is inflated and no
 * child views are looked up. The build overloads mirror the four constructors and call
 * onFinishInflate themselves, because instances created in code get no such call from an inflater.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgressDotsView_
    extends ProgressDotsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time notification, so afterViews is not repeated when onFinishInflate is
     * called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProgressDotsView_(Context context) {
        super(context);
        init_();
    }

    public ProgressDotsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProgressDotsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Delegates to the four-argument View constructor, which exists only from API 21, so this
     * constructor and the matching build overload need that level.
     */
    public ProgressDotsView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static ProgressDotsView build(Context context) {
        ProgressDotsView_ instance = new ProgressDotsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Fires the listener registered in init_, so afterViews runs here, before
            // super.onFinishInflate.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily swaps the static current notifier so that the registration lands on this
        // instance's notifier, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int Id) {
        return (T)findViewById(Id);
    }

    public static ProgressDotsView build(Context context, AttributeSet attrs) {
        ProgressDotsView_ instance = new ProgressDotsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ProgressDotsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProgressDotsView_ instance = new ProgressDotsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ProgressDotsView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ProgressDotsView_ instance = new ProgressDotsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }
}
