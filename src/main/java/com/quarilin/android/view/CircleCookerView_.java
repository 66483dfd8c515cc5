/*
 * Wires CircleCookerView to its layout. Each constructor runs init_, which registers this object
 * as a view-change listener on its own notifier and reads the two progress colors. onFinishInflate
 * inflates R.layout.view_circle_cooker into this view once and then notifies, which calls
 * onViewChanged. That method finds each child by id, passes the three TextViews through
 * FontsAspect, assigns the fields and finally calls afterViews. The build factories construct an
 * instance and call onFinishInflate themselves, for code that creates the view without XML.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.gigamole.library.ArcProgressStackView;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CircleCookerView_
    extends CircleCookerView
    implements HasViews, OnViewChangedListener
{

    /**
     * Static parts for the three font-annotated field sets, filled once by ajc$preClinit from the
     * static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    /**
     * Makes the inflate, the notify and so afterViews happen only once, even if onFinishInflate
     * runs both from build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CircleCookerView_(Context context) {
        super(context);
        init_();
    }

    public CircleCookerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CircleCookerView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CircleCookerView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CircleCookerView build(Context context) {
        CircleCookerView_ instance_ = new CircleCookerView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated and onViewChanged runs before super.onFinishInflate, so the child
        // fields are already set by the time the base class finishes.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_circle_cooker, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only long enough to register with it, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        cookProgressColor = ContextCompat.getColor(getContext(), R.color.colorAnovaYellow);
        preheatProgressColor = ContextCompat.getColor(getContext(), R.color.colorAnovaGreen);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException where the result
        // is assigned.
        return (T) findViewById(id);
    }

    public static CircleCookerView build(Context context, AttributeSet attrs) {
        CircleCookerView_ instance_ = new CircleCookerView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CircleCookerView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CircleCookerView_ instance_ = new CircleCookerView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CircleCookerView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CircleCookerView_ instance_ = new CircleCookerView_(context, attrs, defStyleAttr, defStyleRes);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        targetTemp = ((TemperatureView) hasViews.internalFindViewById(R.id.target_temperature));
        TextView targetTemperatureWithoutTitleView = ((TextView) hasViews.internalFindViewById(R.id.target_temperature_without_title));
        // Each font-annotated TextView goes through FontsAspect.onTextViewFont with a join point
        // describing the field set, and only then is stored in its field.
        JoinPoint targetTemperatureWithoutTitleJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, targetTemperatureWithoutTitleView);
        FontsAspect.aspectOf().onTextViewFont(targetTemperatureWithoutTitleView, targetTemperatureWithoutTitleJoinPoint);
        targetTemperatureWithoutTitle = targetTemperatureWithoutTitleView;
        circleProgress = ((ArcProgressStackView) hasViews.internalFindViewById(R.id.circle_progress));
        TextView temperatureUnitView = ((TextView) hasViews.internalFindViewById(R.id.temperature_unit));
        JoinPoint temperatureUnitJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, temperatureUnitView);
        FontsAspect.aspectOf().onTextViewFont(temperatureUnitView, temperatureUnitJoinPoint);
        temperatureUnit = temperatureUnitView;
        currentTemp = ((TemperatureView) hasViews.internalFindViewById(R.id.current_temperature));
        connectionType = ((ImageView) hasViews.internalFindViewById(R.id.connection_type));
        TextView cookTimeView = ((TextView) hasViews.internalFindViewById(R.id.cook_time));
        JoinPoint cookTimeJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, cookTimeView);
        FontsAspect.aspectOf().onTextViewFont(cookTimeView, cookTimeJoinPoint);
        cookTime = cookTimeView;
        // Called last, because afterViews uses circleProgress and the other fields assigned above.
        afterViews();
    }
    static {
      CircleCookerView_.ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("CircleCookerView_.java", CircleCookerView_.class);
      // In each field signature, "1" and "4" are the java.lang.reflect.Modifier values for public
      // and protected, matching how the three fields are declared.
      CircleCookerView_.ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("1", "targetTemperatureWithoutTitle", "com.quarilin.android.view.CircleCookerView", "android.widget.TextView"), 110);
      CircleCookerView_.ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "temperatureUnit", "com.quarilin.android.view.CircleCookerView", "android.widget.TextView"), 112);
      CircleCookerView_.ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "cookTime", "com.quarilin.android.view.CircleCookerView", "android.widget.TextView"), 115);
   }
}
