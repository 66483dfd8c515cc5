/*
 * Builds an ImageWithProgressView whose children come from the view_image_with_progress layout,
 * and binds its image and progress fields to those children. Every constructor registers the view
 * as a listener on its own notifier. The first onFinishInflate call inflates the layout and fires
 * that notifier, which runs onViewChanged to look up the two child views. The build factories call
 * onFinishInflate right after construction, because no layout inflater finishes a view that is
 * created in code.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quarilin.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageWithProgressView_ extends ImageWithProgressView implements HasViews, OnViewChangedListener {

	/**
	 * Guards the one-time inflation, since onFinishInflate can be reached both from a build
	 * factory and from the framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public ImageWithProgressView_(Context context) {
		super(context);
		init_();
	}

	public ImageWithProgressView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public ImageWithProgressView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public ImageWithProgressView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init_();
	}

	public static ImageWithProgressView build(Context context) {
		ImageWithProgressView_ instance = new ImageWithProgressView_(context);
		// Triggers inflation and field binding, so the returned view already has its image and
		// progress children.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_image_with_progress, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Register this view on its own notifier, then restore the notifier that was current before
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Putting back the previous notifier keeps later registrations by other code off this
		// view's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so a wrong target type surfaces as a ClassCastException where the
		// result is assigned.
		return (T) findViewById(id);
	}

	public static ImageWithProgressView build(Context context, AttributeSet attrs) {
		ImageWithProgressView_ instance = new ImageWithProgressView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static ImageWithProgressView build(Context context, AttributeSet attrs, int defStyle) {
		ImageWithProgressView_ instance = new ImageWithProgressView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	public static ImageWithProgressView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		ImageWithProgressView_ instance = new ImageWithProgressView_(context, attrs, defStyleAttr, defStyleRes);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Both lookups need these ids in the inflated layout; if an id is missing, the field is
		// left null.
		imageView = (ImageView) hasViews.internalFindViewById(R.id.image_view);
		progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
	}

}
