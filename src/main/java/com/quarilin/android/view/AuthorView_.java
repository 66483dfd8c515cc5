/*
 * Builds AuthorView instances. Each constructor reads defaultPhotoHeight from resources and
 * registers the view with its own notifier. onFinishInflate inflates view_author and fires the
 * notifier, which reaches onViewChanged; that method assigns the photo, name and location views
 * and then calls afterViews. Because the constructor sets defaultPhotoHeight before any inflation,
 * afterViews can rely on it. The build methods call onFinishInflate themselves for views created
 * in code.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthorView_ extends AuthorView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onFinishInflate() {
        // Guards against inflating the layout a second time if onFinishInflate runs again, which
        // would duplicate the children and rerun afterViews.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_author, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public AuthorView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init_();
    }

    public AuthorView_(Context context, AttributeSet attrs) {
        super(context, attrs);

        init_();
    }

    public AuthorView_(Context context) {
        super(context);

        init_();
    }

    public AuthorView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init_();
    }

    public static AuthorView build(Context context) {
        AuthorView_ instance = new AuthorView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static AuthorView build(Context context, AttributeSet attrs) {
        AuthorView_ instance = new AuthorView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AuthorView build(Context context, AttributeSet attrs, int defStyle) {
        AuthorView_ instance = new AuthorView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static AuthorView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        AuthorView_ instance = new AuthorView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The static notifier is swapped only around the registration and then restored, so this
     * listener is tied to this instance's notifier and no other.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read in pixels; afterViews uses it for both width and height when the XML gives no photo
        // size.
        defaultPhotoHeight = resources_.getDimensionPixelSize(R.dimen.view_author_default_height);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageWithProgressView) hasViews.internalFindViewById(R.id.user_photo));
        // Fields marked @ACustomFont get their font from FontsAspect when assigned.
        userName = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        userLocation = ((TextView) hasViews.internalFindViewById(R.id.user_location));
        // afterViews must come after all three assignments, since it reads the photo's layout
        // params and both text views.
        afterViews();
    }

}
