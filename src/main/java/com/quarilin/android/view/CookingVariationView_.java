/*
 * Concrete CookingVariationView that inflates view_cooking_variation into itself and wires up its
 * child views. At construction each instance registers with its own OnViewChangedNotifier. The
 * first onFinishInflate inflates the layout and fires that notifier, whose onViewChanged call
 * looks up the image, name and title views. Each text view passes through FontsAspect before it is
 * stored. The build methods run this for views made in code, while XML inflation calls
 * onFinishInflate itself.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CookingVariationView_ extends CookingVariationView
        implements HasViews, OnViewChangedListener {

    /**
     * Static join point parts that describe writes to variationName and cookingVariationTitle.
     * Both are created once in the static block before any instance exists.
     */
    private static final JoinPoint.StaticPart ajc$staticPart$0;
    private static final JoinPoint.StaticPart ajc$staticPart$1;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Flipped by the first onFinishInflate so the layout is inflated only once per instance.
     */
    private boolean alreadyInflated_ = false;

    public CookingVariationView_(Context context) {
        super(context);
        init_();
    }

    public CookingVariationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CookingVariationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public CookingVariationView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Calls onFinishInflate directly, since nothing else does so for a view built in code. Without
     * it the image, name and title fields stay null and bind fails.
     */
    public static CookingVariationView build(Context context) {
        CookingVariationView_ instance = new CookingVariationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CookingVariationView build(Context context, AttributeSet attrs) {
        CookingVariationView_ instance = new CookingVariationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CookingVariationView build(Context context, AttributeSet attrs, int defStyle) {
        CookingVariationView_ instance = new CookingVariationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static CookingVariationView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CookingVariationView_ instance = new CookingVariationView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Makes this view's notifier current only while registering this as its listener, then
     * restores the previous notifier so an enclosing view under construction keeps its own.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached to this view, and then the notifier runs onViewChanged before
            // super.onFinishInflate.
            inflate(getContext(), R.layout.view_cooking_variation, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A wrong type only fails at the caller's cast, and an id that is
        // not in the layout yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        variationImage = (ImageWithProgressView) hasViews.internalFindViewById(R.id.variation_image);
        TextView nameView = (TextView) hasViews.internalFindViewById(R.id.variation_name);
        // The name view goes through the font handler before the field is assigned; the title view
        // follows the same two steps.
        JoinPoint tmp = Factory.makeJP(ajc$staticPart$0, this, this, nameView);
        FontsAspect.aspectOf().onTextViewFont(nameView, tmp);
        variationName = nameView;
        TextView titleView = (TextView) hasViews.internalFindViewById(R.id.cooking_variation_title);
        tmp = Factory.makeJP(ajc$staticPart$1, this, this, titleView);
        FontsAspect.aspectOf().onTextViewFont(titleView, tmp);
        cookingVariationTitle = titleView;
    }

    static {
        Factory sjp = new Factory("CookingVariationView_.java", CookingVariationView_.class);
        ajc$staticPart$0 = sjp.makeSJP("field-set", sjp.makeFieldSig("4", "variationName", "com.quarilin.android.view.CookingVariationView", "android.widget.TextView"), 107);
        ajc$staticPart$1 = sjp.makeSJP("field-set", sjp.makeFieldSig("4", "cookingVariationTitle", "com.quarilin.android.view.CookingVariationView", "android.widget.TextView"), 108);
    }
}
