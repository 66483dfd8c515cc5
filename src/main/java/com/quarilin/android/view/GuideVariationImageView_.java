/*
 * Subclass that inflates view_guide_variation_image into this view, finds the image and title
 * children, passes the title through FontsAspect, then runs afterViews. Each constructor calls
 * init_, which registers the view as a listener on its own notifier. onFinishInflate inflates on
 * the first call only and fires that notifier, and the notifier calls onViewChanged. The static
 * build methods call onFinishInflate themselves for views created in code; for views inflated from
 * XML the framework makes that call.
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

public final class GuideVariationImageView_
        extends GuideVariationImageView
        implements HasViews, OnViewChangedListener {
    /**
     * Static description of the write to variationTitle. preClinit fills it during class
     * initialisation, and onViewChanged combines it with an instance into a full join point.
     */
    private static JoinPoint.StaticPart joinPointVariationTitle = null;
    /**
     * Guards onFinishInflate so that inflation and the notifier run only on the first call,
     * whether that call comes from build or from the framework.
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
        Factory joinPointFactory = new Factory("GuideVariationImageView_.java", GuideVariationImageView_.class);

        joinPointVariationTitle = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "variationTitle", "com.quarilin.android.view.GuideVariationImageView", "android.widget.TextView"), 107);
    }


    /**
     * Every constructor ends with init_, so the view is already registered when onFinishInflate
     * fires the notifier.
     */
    public GuideVariationImageView_(Context context) {
        super(context);
        init_();
    }

    public GuideVariationImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GuideVariationImageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public GuideVariationImageView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * No inflater calls onFinishInflate on an instance made with new, so this method calls it to
     * get the children bound.
     */
    public static GuideVariationImageView build(Context context) {
        GuideVariationImageView_ instance = new GuideVariationImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_guide_variation_image, this);
            // Fires only after inflate has added the layout's children, so the lookups in
            // onViewChanged can find them.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current just long enough to register on it, then restores the
        // previously current notifier so that later registrations go where they did before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects; returns null when no descendant has
        // the id.
        return (T) this.findViewById(id);
    }

    public static GuideVariationImageView build(Context context, AttributeSet attrs) {
        GuideVariationImageView_ instance = new GuideVariationImageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GuideVariationImageView build(Context context, AttributeSet attrs, int defStyleAttr) {
        GuideVariationImageView_ instance = new GuideVariationImageView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static GuideVariationImageView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        GuideVariationImageView_ instance = new GuideVariationImageView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each child is found before its field is written. The title view goes to FontsAspect with
        // a join point for the variationTitle write and is stored only afterwards. afterViews
        // comes last because it runs on a fully bound view.
        this.variationImage = ((ImageWithProgressView) hasViews.internalFindViewById(R.id.variation_image));
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.variation_title);
        JoinPoint joinPointPartOfTextView = Factory.makeJP(joinPointVariationTitle, this, this, textView);
        FontsAspect.aspectOf().onTextViewFont(textView, joinPointPartOfTextView);
        this.variationTitle = textView;
        afterViews();
    }
}
