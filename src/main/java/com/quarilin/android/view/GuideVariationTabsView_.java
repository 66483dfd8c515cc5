/*
 * Subclass that inflates view_guide_variation_tabs into this view, finds the three tab children,
 * passes each through FontsAspect, stores it, and then calls afterViews to attach the click
 * handlers. Each constructor runs init_ to register the view on its own notifier. onFinishInflate
 * inflates once and fires that notifier, which calls onViewChanged. The static build methods call
 * onFinishInflate for views created in code; views inflated from XML get the call from the
 * framework, and the guard flag keeps the layout from being added twice.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideVariationTabsView_
        extends GuideVariationTabsView
        implements HasViews, OnViewChangedListener {
    /**
     * One static join-point part per tab field, filled in by preClinit and combined with an
     * instance in onViewChanged.
     */
    private static JoinPoint.StaticPart joinPointIngredients = null;
    private static JoinPoint.StaticPart joinPointDirections = null;
    private static JoinPoint.StaticPart joinPointFinishing = null;
    /**
     * Ensures inflation and the notifier happen only on the first onFinishInflate. A second
     * inflate would attach duplicate tabs, and the afterViews call that follows would run again.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier: init_ registers this view on it and onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        preClinit();
    }

    // Static join points for the field writes intercepted by FontsAspect
    private static void preClinit() {
        Factory joinPointFactory = new Factory("GuideVariationTabsView_.java", GuideVariationTabsView_.class);

        // Each part describes a field-set on the base class for one tab, with its field name and
        // CheckedTextView type.
        joinPointIngredients = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "tabIngredients", "com.quarilin.android.view.GuideVariationTabsView", "android.widget.CheckedTextView"), 106);
        joinPointDirections = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "tabDirections", "com.quarilin.android.view.GuideVariationTabsView", "android.widget.CheckedTextView"), 107);
        joinPointFinishing = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "tabFinishing", "com.quarilin.android.view.GuideVariationTabsView", "android.widget.CheckedTextView"), 108);
    }


    /**
     * Every constructor ends with init_, so the view is registered before the notifier can fire.
     */
    public GuideVariationTabsView_(Context context) {
        super(context);
        init_();
    }

    public GuideVariationTabsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GuideVariationTabsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public GuideVariationTabsView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view made with new gets no onFinishInflate from an inflater, so build calls it to inflate
     * the tabs and wire them.
     */
    public static GuideVariationTabsView build(Context context) {
        GuideVariationTabsView_ instance = new GuideVariationTabsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_guide_variation_tabs, this);
            // Fired only after the tabs have been added, so onViewChanged can find all three.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only while registering, then restores the previous
        // notifier so that other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected type; null when no descendant has the id.
        return (T) this.findViewById(id);
    }

    public static GuideVariationTabsView build(Context context, AttributeSet attrs) {
        GuideVariationTabsView_ instance = new GuideVariationTabsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GuideVariationTabsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        GuideVariationTabsView_ instance = new GuideVariationTabsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static GuideVariationTabsView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        GuideVariationTabsView_ instance = new GuideVariationTabsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // For each tab, the view is found, passed to FontsAspect with a join point built from that
        // tab's static part, and only then stored in its field.
        CheckedTextView ingredients = (CheckedTextView) hasViews.internalFindViewById(R.id.tab_ingredients);
        JoinPoint joinPointPartOfIngredients = Factory.makeJP(joinPointIngredients, this, this, ingredients);
        FontsAspect.aspectOf().onCheckedTextViewFont(ingredients, joinPointPartOfIngredients);
        this.tabIngredients = ingredients;
        CheckedTextView directions = (CheckedTextView) hasViews.internalFindViewById(R.id.tab_directions);
        JoinPoint joinPointPartOfDirections = Factory.makeJP(joinPointDirections, this, this, directions);
        FontsAspect.aspectOf().onCheckedTextViewFont(directions, joinPointPartOfDirections);
        this.tabDirections = directions;
        CheckedTextView finishing = (CheckedTextView) hasViews.internalFindViewById(R.id.tab_finishing);
        JoinPoint joinPointPartOfFinishing = Factory.makeJP(joinPointFinishing, this, this, finishing);
        FontsAspect.aspectOf().onCheckedTextViewFont(finishing, joinPointPartOfFinishing);
        this.tabFinishing = finishing;
        // Must stay last: afterViews sets click listeners on all three tab fields, which are null
        // until the assignments above.
        afterViews();
    }
}
