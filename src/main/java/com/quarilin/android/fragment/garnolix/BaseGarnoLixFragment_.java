/*
 * Concrete fragment that supplies the view lifecycle for BaseGarnoLixFragment. onCreate installs
 * its own OnViewChangedNotifier and registers the fragment as its listener. onViewCreated then
 * fires that notifier, so onViewChanged looks up each view through internalFindViewById on the
 * stored content view. Every font-annotated field is set through FontsAspect with a join point
 * that describes the field write. The same happens when onDestroyView writes null to those fields.
 * The nested builder creates instances and attaches the arguments.
 */
package com.quarilin.android.fragment.garnolix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BaseGarnoLixFragment_
		extends BaseGarnoLixFragment
    implements HasViews, OnViewChangedListener
{

	/**
	 * One static join point per font field, for both the reset and the bind write. They are built
	 * once in the static initializer.
	 */
	private static JoinPoint.StaticPart mainTextReset = null;
	private static JoinPoint.StaticPart subTextReset = null;
	private static JoinPoint.StaticPart screenTitleReset = null;
	private static JoinPoint.StaticPart positiveButtonReset = null;
	private static JoinPoint.StaticPart progressTextReset = null;
	private static JoinPoint.StaticPart bottomLinkReset = null;
	private static JoinPoint.StaticPart mainTextBind = null;
	private static JoinPoint.StaticPart subTextBind = null;
	private static JoinPoint.StaticPart screenTitleBind = null;
	private static JoinPoint.StaticPart positiveButtonBind = null;
	private static JoinPoint.StaticPart progressTextBind = null;
	private static JoinPoint.StaticPart bottomLinkBind = null;
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	static {
		initJoinPoints();
	}

	/**
	 * Each static part records a field-set on the named TextView or Button field of
	 * BaseGarnoLixFragment. The modifier and position arguments are passed as they stand.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("BaseGarnoLixFragment_.java", BaseGarnoLixFragment_.class);
		mainTextReset = factory.makeSJP("field-set", factory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 54);
		subTextReset = factory.makeSJP("field-set", factory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 55);
		progressTextBind = factory.makeSJP("field-set", factory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 89);
		bottomLinkBind = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 91);
		screenTitleReset = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 56);
		positiveButtonReset = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 58);
		progressTextReset = factory.makeSJP("field-set", factory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 61);
		bottomLinkReset = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 63);
		mainTextBind = factory.makeSJP("field-set", factory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 82);
		subTextBind = factory.makeSJP("field-set", factory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 83);
		screenTitleBind = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 84);
		positiveButtonBind = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 86);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current. Installing this one first makes
		// the registration in init_ land on this fragment's notifier. The previous notifier is put
		// back after super.onCreate, so later registrations go elsewhere.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, so lookups made outside that
		// window give null views.
		return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view from the superclass takes priority. The default layout is inflated only when
		// super returns null. attachToRoot is false because the returned view is attached by the
		// fragment machinery.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_route_this_default, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Drops the content view and every bound view after super has run. Each font field is
		// first reported to FontsAspect with a null value, mirroring the bind step.
		super.onDestroyView();
		contentView_ = null;
		JoinPoint mainTextResetJp = Factory.makeJP(mainTextReset, this, this, (android.widget.TextView) null);
		FontsAspect.aspectOf().onTextViewFont(null, mainTextResetJp);
		mainText = null;
		JoinPoint subTextResetJp = Factory.makeJP(subTextReset, this, this, (android.widget.TextView) null);
		FontsAspect.aspectOf().onTextViewFont(null, subTextResetJp);
		subText = null;
		JoinPoint screenTitleResetJp = Factory.makeJP(screenTitleReset, this, this, (android.widget.TextView) null);
		FontsAspect.aspectOf().onTextViewFont(null, screenTitleResetJp);
		screenTitle = null;
		close = null;
		JoinPoint positiveButtonResetJp = Factory.makeJP(positiveButtonReset, this, this, (android.widget.Button) null);
		FontsAspect.aspectOf().onButtonFont(null, positiveButtonResetJp);
		positiveButton = null;
		progress = null;
		progressBar = null;
		JoinPoint progressTextResetJp = Factory.makeJP(progressTextReset, this, this, (android.widget.TextView) null);
		FontsAspect.aspectOf().onTextViewFont(null, progressTextResetJp);
		progressText = null;
		mainImage = null;
		JoinPoint bottomLinkResetJp = Factory.makeJP(bottomLinkReset, this, this, (android.widget.TextView) null);
		FontsAspect.aspectOf().onTextViewFont(null, bottomLinkResetJp);
		bottomLink = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated, so the superclass's own onViewCreated code runs before
		// the view fields are bound here.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static BaseGarnoLixFragment_.FragmentBuilder_ builder() {
		return new BaseGarnoLixFragment_.FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A lookup yields null when the id is missing from the layout, and FontsAspect is then
		// called with that null view.
		TextView textView = ((TextView) hasViews.internalFindViewById(R.id.main_text));
		JoinPoint mainTextBindJp = Factory.makeJP(mainTextBind, this, this, textView);
		FontsAspect.aspectOf().onTextViewFont(textView, mainTextBindJp);
		mainText = textView;
		textView = ((TextView) hasViews.internalFindViewById(R.id.sub_text));
		JoinPoint subTextBindJp = Factory.makeJP(subTextBind, this, this, textView);
		FontsAspect.aspectOf().onTextViewFont(textView, subTextBindJp);
		subText = textView;
		textView = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
		JoinPoint screenTitleBindJp = Factory.makeJP(screenTitleBind, this, this, textView);
		FontsAspect.aspectOf().onTextViewFont(textView, screenTitleBindJp);
		screenTitle = textView;
		// The close icon and the other non-text views are assigned directly, without a font join
		// point.
		close = ((ImageView) hasViews.internalFindViewById(R.id.close));
		Button button = ((Button) hasViews.internalFindViewById(R.id.button));
		JoinPoint positiveButtonBindJp = Factory.makeJP(positiveButtonBind, this, this, button);
		FontsAspect.aspectOf().onButtonFont(button, positiveButtonBindJp);
		positiveButton = button;
		progress = ((RelativeLayout) hasViews.internalFindViewById(R.id.progress));
		progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
		textView = ((TextView) hasViews.internalFindViewById(R.id.progress_text));
		JoinPoint progressTextBindJp = Factory.makeJP(progressTextBind, this, this, textView);
		FontsAspect.aspectOf().onTextViewFont(textView, progressTextBindJp);
		progressText = textView;
		mainImage = ((ImageView) hasViews.internalFindViewById(R.id.main_image));
		textView = ((TextView) hasViews.internalFindViewById(R.id.bottom_text_button));
		JoinPoint bottomLinkBindJp = Factory.makeJP(bottomLinkBind, this, this, textView);
		FontsAspect.aspectOf().onTextViewFont(textView, bottomLinkBindJp);
		bottomLink = textView;
		// The listener is attached only when the layout has a close view. Tapping it calls
		// onCloseClick, which asks the host activity to go back.
		if (close != null) {
			close.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					BaseGarnoLixFragment_.this.onCloseClick();
				}

			});
		}
	}

	/**
	 * Builder that collects arguments in the inherited args bundle.
	 */
	public static class FragmentBuilder_
			extends FragmentBuilder<BaseGarnoLixFragment_.FragmentBuilder_, BaseGarnoLixFragment> {


		@Override
		public BaseGarnoLixFragment build() {
			// Always builds this concrete subclass, so the view binding above is part of every
			// instance it makes.
			BaseGarnoLixFragment_ fragment_ = new BaseGarnoLixFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

	}
}
