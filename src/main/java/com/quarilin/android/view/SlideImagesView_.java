/*
 * Extends SlideImagesView so it inflates view_slide_images into itself, binds the pager, the
 * indicator and three labels, and then runs afterViews. The constructors register the view on its
 * own notifier through init_. onFinishInflate inflates the layout once and fires that notifier,
 * which calls onViewChanged. There, each TextView is passed to FontsAspect with a join point for
 * its field write before it is assigned, and the other children are assigned directly. The
 * join-point parts are static and are built once when the class loads.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SlideImagesView_ extends SlideImagesView implements HasViews, OnViewChangedListener {

    /**
     * These describe the writes to variationTemp, variationFor and variationTime. initJoinPoints
     * fills them from the static block before any instance exists.
     */
    private static JoinPoint.StaticPart jpVariationTemp = null;
    private static JoinPoint.StaticPart jpVariationFor = null;
    private static JoinPoint.StaticPart jpVariationTime = null;

    static {
        initJoinPoints();
    }

    /**
     * Set on the first onFinishInflate, so repeated calls neither inflate the layout again nor
     * rerun afterViews.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Each instance has its own notifier, holding only this view as a listener once init_ has
     * registered it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("SlideImagesView_.java",
                SlideImagesView_.class);
        jpVariationTemp = jpFactory.makeSJP("field-set", jpFactory.makeFieldSig("4", "variationTemp", "com.quarilin.android.view.SlideImagesView", "android.widget.TextView"), 106);
        jpVariationFor = jpFactory.makeSJP("field-set", jpFactory.makeFieldSig("4", "variationFor", "com.quarilin.android.view.SlideImagesView", "android.widget.TextView"), 109);
        jpVariationTime = jpFactory.makeSJP("field-set", jpFactory.makeFieldSig("4", "variationTime", "com.quarilin.android.view.SlideImagesView", "android.widget.TextView"), 110);
    }

    public SlideImagesView_(Context context) {
        super(context);
        init_();
    }

    public SlideImagesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideImagesView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SlideImagesView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view made in code gets no inflater callback. The
     * returned view therefore already has afterViews applied.
     */
    public static SlideImagesView build(Context context) {
        SlideImagesView_ instance = new SlideImagesView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slide_images, this);
            // Must follow inflate so that onViewChanged can find the children by id.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only for the registration, and then the previous
        // global notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an unknown id; the caller's cast decides the type.
        return (T) findViewById(id);
    }

    public static SlideImagesView build(Context context, AttributeSet attrs) {
        SlideImagesView_ instance = new SlideImagesView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SlideImagesView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SlideImagesView_ instance = new SlideImagesView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SlideImagesView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SlideImagesView_ instance = new SlideImagesView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each TextView goes through lookup, then the FontsAspect call, then assignment, so the
        // aspect receives the view before the field holds it.
        TextView textView = ((TextView) hasViews.internalFindViewById(R.id.variation_temp));
        JoinPoint jp = Factory.makeJP(jpVariationTemp, this, this, (TextView) textView);
        FontsAspect.aspectOf().onTextViewFont(textView, jp);
        variationTemp = (TextView) textView;
        // viewPager and circleIndicator get no aspect call and are assigned directly.
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.view_pager);
        circleIndicator = (CircleIndicator) hasViews.internalFindViewById(R.id.circle_indicator);
        TextView textView2 = ((TextView) hasViews.internalFindViewById(R.id.variation_for));
        JoinPoint jp2 = Factory.makeJP(jpVariationFor, this, this, (TextView) textView2);
        FontsAspect.aspectOf().onTextViewFont(textView2, jp2);
        variationFor = (TextView) textView2;
        TextView textView4 = ((TextView) hasViews.internalFindViewById(R.id.variation_time));
        JoinPoint jp4 = Factory.makeJP(jpVariationTime, this, this, (TextView) textView4);
        FontsAspect.aspectOf().onTextViewFont(textView4, jp4);
        variationTime = (TextView) textView4;
        // Runs last because afterViews uses viewPager and circleIndicator, which are only assigned
        // above.
        afterViews();
    }

}
