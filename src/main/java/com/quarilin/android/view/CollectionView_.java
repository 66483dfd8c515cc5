/*
 * Concrete CollectionView that inflates view_collection into itself and wires up its child views.
 * At construction each instance registers with its own OnViewChangedNotifier. The first
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged to look
 * up the image, title and subtitle views. Each text view is passed through FontsAspect before it
 * is stored. The build methods run this sequence for views created in code, while a view declared
 * in XML gets onFinishInflate from the layout inflater.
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

public final class CollectionView_ extends CollectionView
        implements HasViews, OnViewChangedListener {

    /**
     * Static join point parts that describe writes to the title and subtitle fields. They are
     * built once in the static block and handed to the font handler with each view.
     */
    private static final JoinPoint.StaticPart ajc$staticPart$0;
    private static final JoinPoint.StaticPart ajc$staticPart$1;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set by the first onFinishInflate, so any later call skips inflation and only reaches super.
     */
    private boolean alreadyInflated_ = false;

    public CollectionView_(Context context) {
        super(context);
        init_();
    }

    public CollectionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CollectionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public CollectionView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view built in code gets no onFinishInflate from an inflater, so each build method calls it
     * directly. Without that call the image, title and subtitle fields stay null and bind fails.
     */
    public static CollectionView build(Context context) {
        CollectionView_ instance = new CollectionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CollectionView build(Context context, AttributeSet attrs) {
        CollectionView_ instance = new CollectionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CollectionView build(Context context, AttributeSet attrs, int defStyle) {
        CollectionView_ instance = new CollectionView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static CollectionView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CollectionView_ instance = new CollectionView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Makes this view's notifier the current one only long enough to register this as its
     * listener. It then restores whatever notifier was current before, so an enclosing view that
     * is still being built keeps its own.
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
            // The children are attached to this view, and the notifier then runs onViewChanged
            // before super.onFinishInflate is called.
            inflate(getContext(), R.layout.view_collection, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A wrong view type only fails at the caller's cast, and an id that
        // is not in the layout yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageWithProgressView = (ImageWithProgressView) hasViews.internalFindViewById(R.id.collection_image);
        TextView titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        // The font handler receives the title view before the field is assigned; the subtitle goes
        // through the same two steps.
        JoinPoint tmp = Factory.makeJP(ajc$staticPart$0, this, this, titleView);
        FontsAspect.aspectOf().onTextViewFont(titleView, tmp);
        title = titleView;
        TextView subtitleView = (TextView) hasViews.internalFindViewById(R.id.subtitle);
        tmp = Factory.makeJP(ajc$staticPart$1, this, this, subtitleView);
        FontsAspect.aspectOf().onTextViewFont(subtitleView, tmp);
        subtitle = subtitleView;
    }

    static {
        Factory sjp = new Factory("CollectionView_.java", CollectionView_.class);
        ajc$staticPart$0 = sjp.makeSJP("field-set", sjp.makeFieldSig("4", "title", "com.quarilin.android.view.CollectionView", "android.widget.TextView"), 107);
        ajc$staticPart$1 = sjp.makeSJP("field-set", sjp.makeFieldSig("4", "subtitle", "com.quarilin.android.view.CollectionView", "android.widget.TextView"), 108);
    }
}
