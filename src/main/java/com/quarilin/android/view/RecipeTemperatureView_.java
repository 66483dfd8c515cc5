/*
 * Subclass of RecipeTemperatureView that inflates R.layout.view_recipe_temperature into itself and
 * fills its three TextView fields from it. Each constructor registers the instance with a private
 * OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which calls
 * onViewChanged. There each TextView is passed to FontsAspect, with a join point describing the
 * matching field assignment, before the field is set. The static build methods combine
 * construction with the onFinishInflate call for views made in code.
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

public final class RecipeTemperatureView_ extends com.quarilin.android.view.RecipeTemperatureView
        implements HasViews, OnViewChangedListener {

    /**
     * One static description per annotated field, each naming the field, its declaring class and
     * its TextView type. All three are built once by the static initializer and shared by every
     * instance.
     */
    private static JoinPoint.StaticPart variationTempJoinPoint = null;
    private static JoinPoint.StaticPart variationForJoinPoint = null;
    private static JoinPoint.StaticPart variationTimeJoinPoint = null;

    /**
     * Set on the first onFinishInflate call so that later calls skip both inflation and
     * notification.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static void initJoinPoints() {
        Factory factory = new Factory("RecipeTemperatureView_.java",
                RecipeTemperatureView_.class);

        variationTempJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "variationTemp",
                "com.quarilin.android.view.RecipeTemperatureView", "android.widget.TextView"), 106);
        variationForJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "variationFor",
                "com.quarilin.android.view.RecipeTemperatureView", "android.widget.TextView"), 107);
        variationTimeJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "variationTime",
                "com.quarilin.android.view.RecipeTemperatureView", "android.widget.TextView"), 108);
    }

    static {
        initJoinPoints();
    }

    public RecipeTemperatureView_(Context context) {
        super(context);
        init_();
    }

    public RecipeTemperatureView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RecipeTemperatureView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public RecipeTemperatureView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view made with new is not inflated from XML.
     * Without this call, the three fields would stay null and bind would fail.
     */
    public static com.quarilin.android.view.RecipeTemperatureView build(Context context) {
        RecipeTemperatureView_ instance = new RecipeTemperatureView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The lookups in onViewChanged expect the ids variation_temp, variation_for and
            // variation_time in this layout. If one is missing, its field is left null.
            inflate(getContext(), R.layout.view_recipe_temperature, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The parent hook runs after onViewChanged has assigned the fields.
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call attaches the listener to whichever notifier is current, so this
        // view's own notifier is swapped in first. The previous notifier is then restored so other
        // views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static com.quarilin.android.view.RecipeTemperatureView build(Context context, AttributeSet attrs) {
        RecipeTemperatureView_ instance = new RecipeTemperatureView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static com.quarilin.android.view.RecipeTemperatureView build(Context context, AttributeSet attrs, int defStyle) {
        RecipeTemperatureView_ instance = new RecipeTemperatureView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static com.quarilin.android.view.RecipeTemperatureView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        RecipeTemperatureView_ instance = new RecipeTemperatureView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The font aspect runs before each @ACustomFont field is assigned
        TextView variationTempView = (TextView) hasViews.internalFindViewById(R.id.variation_temp);
        // The font aspect receives this view as this and target, and the found TextView as the
        // value being assigned.
        JoinPoint joinPoint = Factory.makeJP(variationTempJoinPoint, this, this, variationTempView);
        FontsAspect.aspectOf().onTextViewFont(variationTempView, joinPoint);
        variationTemp = variationTempView;
        TextView variationForView = (TextView) hasViews.internalFindViewById(R.id.variation_for);
        // The same local is reassigned for each field because each join point is used only in the
        // aspect call right after it.
        joinPoint = Factory.makeJP(variationForJoinPoint, this, this, variationForView);
        FontsAspect.aspectOf().onTextViewFont(variationForView, joinPoint);
        // variationFor gets its font here even though neither bind overload sets its text.
        variationFor = variationForView;
        TextView variationTimeView = (TextView) hasViews.internalFindViewById(R.id.variation_time);
        joinPoint = Factory.makeJP(variationTimeJoinPoint, this, this, variationTimeView);
        FontsAspect.aspectOf().onTextViewFont(variationTimeView, joinPoint);
        variationTime = variationTimeView;
    }

}
