/*
 * Builds CategoryItemView instances. Each constructor registers the view with its own notifier.
 * onFinishInflate inflates view_filter_item into the view and fires the notifier, which reaches
 * onViewChanged; that method assigns filterName and rootLayout. Unlike the other views here,
 * onViewChanged calls no follow-up method after these lookups. The static build methods invoke
 * onFinishInflate themselves, since a view made in code receives no inflater callback.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryItemView_ extends CategoryItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onFinishInflate() {
        // Once set, the flag stops later calls from inflating the layout into the view again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_filter_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public CategoryItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init_();
    }

    public CategoryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);

        init_();
    }

    public CategoryItemView_(Context context) {
        super(context);

        init_();
    }

    public CategoryItemView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init_();
    }

    /**
     * Build methods return the view already inflated, so its fields are usable at once;
     * constructing CategoryItemView_ directly leaves them null until onFinishInflate runs.
     */
    public static CategoryItemView build(Context context) {
        CategoryItemView_ instance = new CategoryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryItemView build(Context context, AttributeSet attrs) {
        CategoryItemView_ instance = new CategoryItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryItemView build(Context context, AttributeSet attrs, int defStyle) {
        CategoryItemView_ instance = new CategoryItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryItemView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        CategoryItemView_ instance = new CategoryItemView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Registration happens against this instance's notifier, which is swapped in briefly and then
     * replaced by the notifier that was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * The cast is unchecked; a mismatched view type fails at the caller's cast in onViewChanged.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        // Fields marked @ACustomFont get their font from FontsAspect when assigned.
        filterName = ((TextView) hasViews.internalFindViewById(R.id.filter_name));
        rootLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.root_layout));
    }

}
