/*
 * Inflates view_ingredient_item into an IngredientItemView, binds its item text and title fields,
 * and applies the custom font advice to each field as it is set. Construction registers the view
 * on its own notifier, and the first onFinishInflate inflates the layout and fires that notifier.
 * onViewChanged then looks up each child, passes it with a prebuilt join point to FontsAspect,
 * assigns the field, and finally calls afterViews. The static join points are built once in the
 * class initializer, before any instance exists.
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

public final class IngredientItemView_ extends IngredientItemView implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first onFinishInflate, so a second call, such as one from the framework after a
	 * build factory, does not inflate the layout twice.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public IngredientItemView_(Context context) {
		super(context);
		init_();
	}

	public IngredientItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public IngredientItemView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public IngredientItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init_();
	}

	public static IngredientItemView build(Context context) {
		IngredientItemView_ instance = new IngredientItemView_(context);
		// No inflater calls onFinishInflate for a view made in code, so the factory calls it to
		// bind the fields.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_ingredient_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Register this view on its own notifier, then restore the notifier that was current before
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Puts back the notifier that was current before, so registrations made after this
		// constructor do not land on this view's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static IngredientItemView build(Context context, AttributeSet attrs) {
		IngredientItemView_ instance = new IngredientItemView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static IngredientItemView build(Context context, AttributeSet attrs, int defStyle) {
		IngredientItemView_ instance = new IngredientItemView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	public static IngredientItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		IngredientItemView_ instance = new IngredientItemView_(context, attrs, defStyleAttr, defStyleRes);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		{
			TextView __itemText = (TextView) hasViews.internalFindViewById(R.id.item_text);
			// The join point records this as a set of the itemText field, and the font advice
			// receives it together with the found view.
			JoinPoint joinPoint = Factory.makeJP(itemTextJoinPoint, this, this, __itemText);
			FontsAspect.aspectOf().onTextViewFont(__itemText, joinPoint);
			itemText = __itemText;
		}
		{
			TextView __title = (TextView) hasViews.internalFindViewById(R.id.item_title);
			JoinPoint joinPoint = Factory.makeJP(titleJoinPoint, this, this, __title);
			FontsAspect.aspectOf().onTextViewFont(__title, joinPoint);
			title = __title;
		}
		// Runs last, so afterViews sees both fields already bound and styled.
		afterViews();
	}

	private static JoinPoint.StaticPart itemTextJoinPoint;

	private static JoinPoint.StaticPart titleJoinPoint;

	static {
		initJoinPoints();
	}

	// Static join points for the font advice applied when the annotated fields are set
	private static void initJoinPoints() {
		Factory factory = new Factory("IngredientItemView_.java", IngredientItemView_.class);
		itemTextJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "itemText", "com.quarilin.android.view.IngredientItemView", "android.widget.TextView"), 106);
		titleJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "title", "com.quarilin.android.view.IngredientItemView", "android.widget.TextView"), 107);
	}

}
