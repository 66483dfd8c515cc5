/*
 * Builds AboutItemView instances with their content in place. Each constructor registers the
 * instance as a listener on its own notifier. onFinishInflate inflates view_about_item into the
 * view and fires that notifier, which reaches onViewChanged; onViewChanged looks up the title and
 * body views and then runs afterViews. The static build methods call onFinishInflate themselves,
 * because a view created in code gets no such callback from a layout inflater.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutItemView_ extends AboutItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onFinishInflate() {
        // The flag makes inflation happen only once, even if onFinishInflate is called by build
        // and again later, so children are never added twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_about_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public AboutItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init_();
    }

    public AboutItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);

        init_();
    }

    public AboutItemView_(Context context) {
        super(context);

        init_();
    }

    public AboutItemView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init_();
    }

    public static AboutItemView build(Context context) {
        AboutItemView_ instance = new AboutItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static AboutItemView build(Context context, AttributeSet attrs) {
        AboutItemView_ instance = new AboutItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AboutItemView build(Context context, AttributeSet attrs, int defStyle) {
        AboutItemView_ instance = new AboutItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static AboutItemView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        AboutItemView_ instance = new AboutItemView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Swaps in this view's notifier so that registerOnViewChangedListener attaches to it alone,
     * then restores the previous notifier so that whatever surrounding code had current is left as
     * it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * Unchecked cast: a view of the wrong type surfaces as a ClassCastException at the caller's
     * own cast.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        // Fields marked @ACustomFont get their font from FontsAspect when assigned.
        title = ((TextView) hasViews.internalFindViewById(R.id.about_title));
        aboutText = ((TextView) hasViews.internalFindViewById(R.id.about_text));
        afterViews();
    }

}
