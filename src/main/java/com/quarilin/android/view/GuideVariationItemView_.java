/*
 * Subclass that inflates view_guide_variation_item into this view and binds its image, text and
 * title children. Each text view passes through FontsAspect before its field is set, and
 * afterViews runs at the end. Every constructor runs init_, which registers the view on its own
 * notifier. onFinishInflate inflates on the first call only and fires the notifier, which leads to
 * onViewChanged. The static build methods call onFinishInflate directly for views made in code,
 * while the framework does so for views inflated from XML.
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

public final class GuideVariationItemView_
        extends GuideVariationItemView
        implements HasViews, OnViewChangedListener {
    /**
     * Static join-point parts for the writes to itemText and title. preClinit fills them when the
     * class is initialised, and onViewChanged pairs each one with an instance.
     */
    private static JoinPoint.StaticPart joinPointItemText = null;
    private static JoinPoint.StaticPart joinPointTitle = null;
    /**
     * Set on the first onFinishInflate. Calling inflate again would attach a second copy of the
     * layout's children to this view, so this flag blocks it.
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
        Factory joinPointFactory = new Factory("GuideVariationItemView_.java", GuideVariationItemView_.class);

        joinPointItemText = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "itemText", "com.quarilin.android.view.GuideVariationItemView", "android.widget.TextView"), 107);
        joinPointTitle = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "title", "com.quarilin.android.view.GuideVariationItemView", "android.widget.TextView"), 108);
    }


    /**
     * Each constructor ends with init_, so registration is in place before any onFinishInflate.
     */
    public GuideVariationItemView_(Context context) {
        super(context);
        init_();
    }

    public GuideVariationItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GuideVariationItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public GuideVariationItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view created with new never gets onFinishInflate from an inflater, so build calls it to
     * inflate and bind the children.
     */
    public static GuideVariationItemView build(Context context) {
        GuideVariationItemView_ instance = new GuideVariationItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_guide_variation_item, this);
            // Fired only after the layout's children exist, so every lookup in onViewChanged can
            // succeed.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only for the registration, then restores the previous
        // one so that other views registering later are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected type; null when no descendant has the id.
        return (T) this.findViewById(id);
    }

    public static GuideVariationItemView build(Context context, AttributeSet attrs) {
        GuideVariationItemView_ instance = new GuideVariationItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GuideVariationItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        GuideVariationItemView_ instance = new GuideVariationItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static GuideVariationItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        GuideVariationItemView_ instance = new GuideVariationItemView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The image is stored directly. Each text view is handed to FontsAspect with a join point
        // for its own field write before that field is assigned, so the aspect sees the view
        // first.
        this.itemImage = (ImageWithProgressView) hasViews.internalFindViewById(R.id.item_image);
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.item_text);
        JoinPoint joinPointPartOfTextView = Factory.makeJP(joinPointItemText, this, this, textView);
        FontsAspect.aspectOf().onTextViewFont(textView, joinPointPartOfTextView);
        this.itemText = textView;
        // The child with id item_title goes into the field named title.
        TextView title = (TextView) hasViews.internalFindViewById(R.id.item_title);
        JoinPoint joinPointPartOfTitle = Factory.makeJP(joinPointTitle, this, this, title);
        FontsAspect.aspectOf().onTextViewFont(title, joinPointPartOfTitle);
        this.title = title;
        // Runs last so that the orientation and background are set on a view whose fields are all
        // assigned.
        afterViews();
    }
}
