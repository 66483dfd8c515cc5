/*
 * Wires a validation text field after construction without inflating any layout. Each constructor
 * registers the instance on its own notifier, and the first onFinishInflate fires it so that
 * onViewChanged runs the parent's onInit. The build methods call onFinishInflate directly for
 * instances made in code, and the inflated flag keeps onInit from running twice.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValidationEditText_
    extends ValidationEditText
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public ValidationEditText_(Context context) {
        super(context);
        init();
    }

    public ValidationEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ValidationEditText_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static ValidationEditText build(Context context) {
        ValidationEditText_ instance = new ValidationEditText_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            onViewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swapping the static notifier in and back out makes the registration target only this
        // instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ValidationEditText build(Context context, AttributeSet attrs) {
        ValidationEditText_ instance = new ValidationEditText_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ValidationEditText build(Context context, AttributeSet attrs, int defStyle) {
        ValidationEditText_ instance = new ValidationEditText_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // onInit adds the touch and text listeners and sets up the focus stream, so
        // getFocusObservable returns null before this point.
        onInit();
    }

}
