/*
 * Concrete CookingStatusHeaderView that inflates view_cooking_status_header into itself on the
 * first onFinishInflate and fills in the parent's view fields. At construction the instance
 * registers with its own notifier, and inflation fires that notifier. onViewChanged then looks up
 * the children, passes the title through FontsAspect, attaches the interceptor click handler and
 * finally calls afterViews. The build methods start this sequence for views created in code.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CookingStatusHeaderView_ extends CookingStatusHeaderView
        implements HasViews, OnViewChangedListener {

    /**
     * Join point part that describes writes to cookingStatusTitle, created once in the static
     * block.
     */
    private static final JoinPoint.StaticPart ajc$staticPart$0;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public CookingStatusHeaderView_(Context context) {
        super(context);
        init_();
    }

    public CookingStatusHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CookingStatusHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public CookingStatusHeaderView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Calls onFinishInflate directly because no layout inflater does so for a view built in code.
     * Skipping it leaves every view field null, and afterViews never runs.
     */
    public static CookingStatusHeaderView build(Context context) {
        CookingStatusHeaderView_ instance = new CookingStatusHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CookingStatusHeaderView build(Context context, AttributeSet attrs) {
        CookingStatusHeaderView_ instance = new CookingStatusHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CookingStatusHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        CookingStatusHeaderView_ instance = new CookingStatusHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static CookingStatusHeaderView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CookingStatusHeaderView_ instance = new CookingStatusHeaderView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Swaps in this view's notifier only while registering this as a listener, then restores the
     * previous one so other views being built keep theirs.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls go straight to super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_cooking_status_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A mismatched type fails at the caller's cast, and an id that is
        // missing from the layout yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        panelAction = (ImageView) hasViews.internalFindViewById(R.id.panel_action);
        TextView titleView = (TextView) hasViews.internalFindViewById(R.id.cooking_status_title);
        // The title goes through the font handler before the field is assigned.
        JoinPoint tmp = Factory.makeJP(ajc$staticPart$0, this, this, titleView);
        FontsAspect.aspectOf().onTextViewFont(titleView, tmp);
        cookingStatusTitle = titleView;
        startCook = (ImageButton) hasViews.internalFindViewById(R.id.start);
        stopCook = (ImageButton) hasViews.internalFindViewById(R.id.stop);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
        // Looked up as a plain View, so any view type in the layout can serve as the button row.
        buttonHolder = hasViews.internalFindViewById(R.id.buttons_holder);
        View view_click_interceptor_view = hasViews.internalFindViewById(R.id.click_interceptor_view);
        // If the layout has no view with this id, no interceptor handler is attached, and expand
        // is reached only through the panel icon.
        if (view_click_interceptor_view != null) {
            view_click_interceptor_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CookingStatusHeaderView_.this.onInterceptorViewClicked();
                }
            });
        }
        // Must be the last step, because afterViews dereferences every field assigned above.
        afterViews();
    }

    static {
        Factory sjp = new Factory("CookingStatusHeaderView_.java", CookingStatusHeaderView_.class);
        ajc$staticPart$0 = sjp.makeSJP("field-set", sjp.makeFieldSig("4", "cookingStatusTitle", "com.quarilin.android.view.CookingStatusHeaderView", "android.widget.TextView"), 108);
    }
}
