/*
 * Extends SingleVariationView so it inflates view_single_variation into itself and binds the image
 * and temperature child views. The constructors register the view on its own notifier through
 * init_. onFinishInflate is called either by the framework or by a build method. It inflates the
 * layout once and fires that notifier, which runs onViewChanged to assign both fields.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quarilin.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleVariationView_ extends SingleVariationView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Each instance has its own notifier. init_ adds this view as its listener, and
     * onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SingleVariationView_(Context context) {
        super(context);
        init_();
    }

    public SingleVariationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SingleVariationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SingleVariationView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view made in code gets no inflater callback, so build runs onFinishInflate itself before
     * returning.
     */
    public static SingleVariationView build(Context context) {
        SingleVariationView_ instance = new SingleVariationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_single_variation, this);
            // Fired only after inflate, so that the children can be found by id.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current global notifier. This view's notifier is made current
        // only for that one call, and the one it displaced is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no child has the id. The type is not checked here, so a mismatch fails
        // at the caller's cast.
        return (T) findViewById(id);
    }

    public static SingleVariationView build(Context context, AttributeSet attrs) {
        SingleVariationView_ instance = new SingleVariationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SingleVariationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SingleVariationView_ instance = new SingleVariationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SingleVariationView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SingleVariationView_ instance = new SingleVariationView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids variation_image and variation_data must name an ImageWithProgressView and a
        // RecipeTemperatureView, or these casts throw ClassCastException.
        variationImage = (ImageWithProgressView) hasViews.internalFindViewById(R.id.variation_image);
        recipeTemperatureView = (RecipeTemperatureView) hasViews.internalFindViewById(R.id.variation_data);
    }
}
