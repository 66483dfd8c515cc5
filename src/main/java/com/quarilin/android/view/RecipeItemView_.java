/*
 * Subclass of RecipeItemView that inflates R.layout.view_recipe_item into itself and then fills
 * the parent's view fields from that layout. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and fires that notifier, which
 * calls back onViewChanged, where the fields are assigned and afterViews runs last. Before
 * recipeName is stored, its TextView goes through FontsAspect with a field-set join point, so the
 * font is applied as the field is bound. The static build methods construct an instance and call
 * onFinishInflate themselves, for views made in code rather than from XML.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class RecipeItemView_ extends com.quarilin.android.view.RecipeItemView implements HasViews,
        OnViewChangedListener {

    /**
     * Static description of the assignment to RecipeItemView.recipeName. It is made once by the
     * static initializer and reused for every join point built in onViewChanged.
     */
    private static JoinPoint.StaticPart recipeNameJoinPoint = null;

    /**
     * Guards onFinishInflate so the layout is inflated and the listener notified at most once,
     * even when both build and the framework call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static void initJoinPoints() {
        Factory factory = new Factory("RecipeItemView_.java", RecipeItemView_.class);

        recipeNameJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "recipeName",
                "com.quarilin.android.view.RecipeItemView", "android.widget.TextView"), 107);
    }

    static {
        initJoinPoints();
    }

    public RecipeItemView_(Context context) {
        super(context);
        init_();
    }

    public RecipeItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RecipeItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public RecipeItemView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * A view made in code is never inflated from XML, so build calls onFinishInflate itself.
     * Without that call the children would never be added and every field would stay null.
     */
    public static com.quarilin.android.view.RecipeItemView build(Context context) {
        RecipeItemView_ instance = new RecipeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children under this view, which is the root. The lookups in
            // onViewChanged only find views after this step.
            inflate(getContext(), R.layout.view_recipe_item, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The parent hook runs after the fields are assigned, so it already sees them.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so that the static register call attaches the listener to
        // it. It then restores the previous notifier so the one that was active before is left as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static com.quarilin.android.view.RecipeItemView build(Context context, AttributeSet attrs) {
        RecipeItemView_ instance = new RecipeItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static com.quarilin.android.view.RecipeItemView build(Context context, AttributeSet attrs,
                                                                      int defStyle) {
        RecipeItemView_ instance = new RecipeItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static com.quarilin.android.view.RecipeItemView build(Context context, AttributeSet attrs, int defStyle,
                                                                      int defStyleRes) {
        RecipeItemView_ instance = new RecipeItemView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        authorView = (com.quarilin.android.view.AuthorView) hasViews.internalFindViewById(R.id.author_view);

        // The font aspect runs before the @ACustomFont field is assigned
        TextView recipeNameView = (TextView) hasViews.internalFindViewById(R.id.recipe_name);
        // This view is both this and target, and the found TextView is the argument. FontsAspect
        // therefore receives the same data an assignment to recipeName would give it.
        JoinPoint joinPoint = Factory.makeJP(recipeNameJoinPoint, this, this, recipeNameView);
        FontsAspect.aspectOf().onTextViewFont(recipeNameView, joinPoint);
        recipeName = recipeNameView;

        recipeImage = (com.quarilin.android.view.ImageWithProgressView) hasViews.internalFindViewById(R.id.recipe_image);
        recipeRating = (RatingBar) hasViews.internalFindViewById(R.id.recipe_rating);
        recipeTemperatureView = (com.quarilin.android.view.RecipeTemperatureView) hasViews.internalFindViewById(R.id.recipe_temperature);
        simpleItem = hasViews.internalFindViewById(R.id.simple_item);
        recipeClickArea = (RelativeLayout) hasViews.internalFindViewById(R.id.recipe_click_area);
        // afterViews runs only after every field above is set, so it can use any of them.
        afterViews();
    }

}
