/*
 * Extends SimpleMoreItemView so it inflates view_more_item into itself and binds the child views
 * through AndroidAnnotations' notifier. Each constructor calls init_, which registers the view as
 * a listener on its own notifier. onFinishInflate runs either from the framework after XML
 * inflation or from a build method; it inflates the layout once and then fires that notifier. The
 * notifier calls onViewChanged, which looks up the children by id and assigns them to the
 * inherited fields, passing each TextView through FontsAspect first. The static join-point parts
 * are created once when the class loads and are shared by all instances.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SimpleMoreItemView_ extends SimpleMoreItemView implements HasViews, OnViewChangedListener {

    /**
     * Static descriptions of the writes to the three TextView fields. initJoinPoints builds them,
     * and onViewChanged reads them to form each FontsAspect join point.
     */
    private static JoinPoint.StaticPart jpItemName = null;
    private static JoinPoint.StaticPart jpRightText = null;
    private static JoinPoint.StaticPart jpSubtitle = null;

    static {
        initJoinPoints();
    }

    /**
     * Set on the first onFinishInflate so that a later call does not inflate the layout a second
     * time.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Each instance has its own notifier. init_ adds this view as its only listener, and
     * onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("SimpleMoreItemView_.java",
                SimpleMoreItemView_.class);
        // Each part records a field-set of the named TextView field in the named class. itemName
        // is described as declared in SimpleItemView, and the other two as declared in
        // SimpleMoreItemView.
        jpItemName = jpFactory.makeSJP("field-set", jpFactory.makeFieldSig("4", "itemName", "com.quarilin.android.view.SimpleItemView", "android.widget.TextView"), 106);
        jpRightText = jpFactory.makeSJP("field-set", jpFactory.makeFieldSig("4", "rightText", "com.quarilin.android.view.SimpleMoreItemView", "android.widget.TextView"), 108);
        jpSubtitle = jpFactory.makeSJP("field-set", jpFactory.makeFieldSig("4", "subtitle", "com.quarilin.android.view.SimpleMoreItemView", "android.widget.TextView"), 109);
    }

    public SimpleMoreItemView_(Context context) {
        super(context);
        init_();
    }

    public SimpleMoreItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SimpleMoreItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SimpleMoreItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * No inflater calls onFinishInflate for a view made in code, so build calls it directly. The
     * returned view already has its child fields bound.
     */
    public static SimpleMoreItemView build(Context context) {
        SimpleMoreItemView_ instance = new SimpleMoreItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children must be attached before notifying, or the lookups in onViewChanged
            // would find nothing.
            inflate(getContext(), R.layout.view_more_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including calls made after the first inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. Swapping in this view's notifier
        // and then restoring the previous one puts the listener here without affecting an outer
        // view that is still being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast to whatever type the caller expects. A child of another type fails
        // with ClassCastException at the caller's cast, and an unknown id gives null.
        return (T) findViewById(id);
    }

    public static SimpleMoreItemView build(Context context, AttributeSet attrs) {
        SimpleMoreItemView_ instance = new SimpleMoreItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SimpleMoreItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SimpleMoreItemView_ instance = new SimpleMoreItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SimpleMoreItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SimpleMoreItemView_ instance = new SimpleMoreItemView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each TextView goes through the same order: lookup, then a FontsAspect call with a join
        // point describing the field write, then assignment. The aspect therefore sees the view
        // before the field holds it.
        TextView textView = ((TextView) hasViews.internalFindViewById(R.id.item_name));
        JoinPoint jp = Factory.makeJP(jpItemName, this, this, (TextView) textView);
        FontsAspect.aspectOf().onTextViewFont(textView, jp);
        itemName = (TextView) textView;
        // rootLayout and progressBar are not TextViews and are assigned without the aspect call.
        rootLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.root_layout);
        TextView textView2 = ((TextView) hasViews.internalFindViewById(R.id.item_right_text));
        JoinPoint jp2 = Factory.makeJP(jpRightText, this, this, (TextView) textView2);
        FontsAspect.aspectOf().onTextViewFont(textView2, jp2);
        rightText = (TextView) textView2;
        TextView textView4 = ((TextView) hasViews.internalFindViewById(R.id.subtitle));
        JoinPoint jp4 = Factory.makeJP(jpSubtitle, this, this, (TextView) textView4);
        FontsAspect.aspectOf().onTextViewFont(textView4, jp4);
        subtitle = (TextView) textView4;
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
    }

}
