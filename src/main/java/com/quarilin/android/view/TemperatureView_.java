/*
 * Builds a temperature widget by inflating a layout into itself, then binding its value field and
 * title to fields of the parent class once inflation is done. Each constructor registers the
 * instance as a listener on its own notifier. onFinishInflate inflates once and fires that
 * notifier, which calls onViewChanged. That method looks up the two child views, passes each
 * through the font aspect, assigns it, and finally runs afterViews. The static build methods call
 * onFinishInflate themselves, since a view created in code does not get that callback from layout
 * inflation.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class TemperatureView_ extends TemperatureView implements HasViews, OnViewChangedListener {
	private static JoinPoint.StaticPart temperatureValueFieldSet = null;
	private static JoinPoint.StaticPart temperatureTitleFieldSet = null;
	private boolean alreadyInflated = false;

	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	static {
		// Runs once at class load, so both static parts exist before any instance can reach
		// onViewChanged.
		_init_();
	}

	// Join point descriptors for the font aspect applied when the view fields are set.
	private static void _init_() {
		Factory factory = new Factory("TemperatureView_.java", TemperatureView_.class);
		temperatureValueFieldSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "temperatureValue", "com.quarilin.android.view.TemperatureView", "android.widget.EditText"), 106);
		temperatureTitleFieldSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "temperatureTitle", "com.quarilin.android.view.TemperatureView", "android.widget.TextView"), 107);
	}

	public TemperatureView_(Context context) {
		super(context);
		init();
	}

	public TemperatureView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TemperatureView_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public TemperatureView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * Use these factories rather than the bare constructors when creating the view in code; a
	 * constructor alone neither inflates the layout nor binds the child fields.
	 */
	public static TemperatureView build(Context context) {
		TemperatureView_ instance = new TemperatureView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps the layout from being inflated twice if onFinishInflate is reached more
		// than once, so the children and the font handling are applied a single time.
		if (!alreadyInflated) {
			alreadyInflated = true;
			inflate(getContext(), R.layout.view_temperature, this);
			onViewChangedNotifier.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init() {
		// The current notifier is static, process-wide state. Swapping in this instance's notifier
		// makes the registration land on it, and restoring the previous one afterwards leaves any
		// outer registration untouched.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	public static TemperatureView build(Context context, AttributeSet attrs) {
		TemperatureView_ instance = new TemperatureView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static TemperatureView build(Context context, AttributeSet attrs, int defStyleAttr) {
		TemperatureView_ instance = new TemperatureView_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}
	public static TemperatureView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		TemperatureView_ instance = new TemperatureView_(context, attrs ,defStyleAttr, defStyleRes);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The casts throw ClassCastException if the views with these ids are of other types; an id
		// not found in the layout gives null, which is passed on to the aspect and the field as
		// is.
		EditText it = (EditText) hasViews.internalFindViewById(R.id.temperature_value);
		JoinPoint j0 = Factory.makeJP(temperatureValueFieldSet, this, this, it);
		// The aspect sees the view before the field is assigned, matching the field-set join point
		// described by the static part.
		FontsAspect.aspectOf().onEditTextFont(it, j0);
		temperatureValue = it;
		TextView it2 = (TextView) hasViews.internalFindViewById(R.id.temperature_title);
		JoinPoint j1 = Factory.makeJP(temperatureTitleFieldSet, this, this, it2);
		FontsAspect.aspectOf().onTextViewFont(it2, j1);
		temperatureTitle = it2;
		// Called last, so the parent's hook can rely on both fields being set.
		afterViews();
	}
}
