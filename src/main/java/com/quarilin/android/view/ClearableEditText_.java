/*
 * Wires ClearableEditText without a layout of its own. Each constructor registers this object on
 * its own notifier. The first onFinishInflate notifies it, which calls onViewChanged and so
 * onInit. The build factories construct an instance and call onFinishInflate themselves.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClearableEditText_
    extends ClearableEditText
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onInit run only once, even if onFinishInflate is called more than once, which keeps
     * the listeners from being added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClearableEditText_(Context context) {
        super(context);
        init_();
    }

    public ClearableEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ClearableEditText_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ClearableEditText build(Context context) {
        ClearableEditText_ instance_ = new ClearableEditText_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is restored right after registration, so only this instance's
        // notifier knows about this listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ClearableEditText build(Context context, AttributeSet attrs) {
        ClearableEditText_ instance_ = new ClearableEditText_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static ClearableEditText build(Context context, AttributeSet attrs, int defStyle) {
        ClearableEditText_ instance_ = new ClearableEditText_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Installs the touch and text listeners and focusObservable. Until this runs,
        // getFocusObservable returns null.
        onInit();
    }
}
