/*
 * Inflates view_masked_edit_text into a MaskedEditText, binds its value, unit, timer label, hours
 * and mins fields, and then runs init to apply the mode read from the attributes. Each constructor
 * registers the view on its own notifier, and the first onFinishInflate inflates the layout and
 * fires that notifier. onViewChanged finds each child, passes the font-annotated ones with a
 * static join point to FontsAspect, and assigns each field. The build factories finish inflation
 * themselves for views created in code.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MaskedEditText_ extends MaskedEditText implements HasViews, OnViewChangedListener {

	/**
	 * Keeps inflation to a single time, even if both a build factory and the framework call
	 * onFinishInflate.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MaskedEditText_(Context context) {
		super(context);
		init_();
	}

	public MaskedEditText_(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The superclass constructor has already read the mode from attrs before registration
		// happens here; init uses that mode later, once the views exist.
		init_();
	}

	public MaskedEditText_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	public MaskedEditText_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init_();
	}

	public static MaskedEditText build(Context context) {
		MaskedEditText_ instance = new MaskedEditText_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_masked_edit_text, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Register this view on its own notifier, then restore the notifier that was current before
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Restores the prior notifier, so registrations made after this view's construction go to
		// that notifier and not to this one.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: a mismatched type shows up as a ClassCastException at the assignment.
		return (T) findViewById(id);
	}

	public static MaskedEditText build(Context context, AttributeSet attrs) {
		MaskedEditText_ instance = new MaskedEditText_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static MaskedEditText build(Context context, AttributeSet attrs, int defStyle) {
		MaskedEditText_ instance = new MaskedEditText_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	public static MaskedEditText build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		MaskedEditText_ instance = new MaskedEditText_(context, attrs, defStyleAttr, defStyleRes);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		{
			EditText __value = (EditText) hasViews.internalFindViewById(R.id.value);
			JoinPoint joinPoint = Factory.makeJP(valueJoinPoint, this, this, __value);
			// The value field goes through the EditText font hook, while the other styled fields
			// use the TextView hook.
			FontsAspect.aspectOf().onEditTextFont(__value, joinPoint);
			value = __value;
		}
		{
			TextView __unit = (TextView) hasViews.internalFindViewById(R.id.unit);
			JoinPoint joinPoint = Factory.makeJP(unitJoinPoint, this, this, __unit);
			FontsAspect.aspectOf().onTextViewFont(__unit, joinPoint);
			unit = __unit;
		}
		{
			// timerLabels has no font annotation, so it is assigned directly without any advice.
			timerLabels = (LinearLayout) hasViews.internalFindViewById(R.id.timer_labels);
		}
		{
			TextView __hours = (TextView) hasViews.internalFindViewById(R.id.hours);
			JoinPoint joinPoint = Factory.makeJP(hoursJoinPoint, this, this, __hours);
			FontsAspect.aspectOf().onTextViewFont(__hours, joinPoint);
			hours = __hours;
		}
		{
			TextView __mins = (TextView) hasViews.internalFindViewById(R.id.mins);
			JoinPoint joinPoint = Factory.makeJP(minsJoinPoint, this, this, __mins);
			FontsAspect.aspectOf().onTextViewFont(__mins, joinPoint);
			mins = __mins;
		}
		// init runs only after all five fields are set, because switching modes touches value,
		// unit and timerLabels.
		init();
	}

	private static JoinPoint.StaticPart valueJoinPoint;

	private static JoinPoint.StaticPart unitJoinPoint;

	private static JoinPoint.StaticPart hoursJoinPoint;

	private static JoinPoint.StaticPart minsJoinPoint;

	static {
		// Join points are built once, when the class loads, before any instance uses them in
		// onViewChanged.
		initJoinPoints();
	}

	// Static join points for the font advice applied when the annotated fields are set
	private static void initJoinPoints() {
		Factory factory = new Factory("MaskedEditText_.java", MaskedEditText_.class);
		valueJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "value", "com.quarilin.android.view.MaskedEditText", "android.widget.EditText"), 106);
		unitJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "unit", "com.quarilin.android.view.MaskedEditText", "android.widget.TextView"), 107);
		hoursJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "hours", "com.quarilin.android.view.MaskedEditText", "android.widget.TextView"), 109);
		minsJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "mins", "com.quarilin.android.view.MaskedEditText", "android.widget.TextView"), 110);
	}

}
