/*
 * Binds ReconnectBTFragment's views and lifecycle for AndroidAnnotations. onCreate registers this
 * instance with its own OnViewChangedNotifier, and onCreateView inflates the layout when the
 * superclass returns none. onViewCreated then fires onViewChanged, which finds each view by id,
 * stores it in the inherited fields, wires clicks and finally calls afterViews. Every write to a
 * font-annotated field first hands the new value and a static join point to FontsAspect, and
 * onDestroyView makes the same calls with null as it clears the fields. builder() returns a
 * FragmentBuilder_ whose build() creates an instance and attaches the arguments bundle.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.ProgressDotsView;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * It implements HasViews, to expose view lookup by id, and OnViewChangedListener, to receive the
 * view-ready callback that it fires on itself.
 */
public final class ReconnectBTFragment_ extends ReconnectBTFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Join points 0 to 5 describe the writes in onDestroyView and 6 to 11 those in onViewChanged.
     * Each one names the field and its declared type in ReconnectBTFragment, so screenTitle,
     * bottomConnectionBar, screenMessage, needHelpText, noButton and yesButton each have two.
     */
    private static JoinPoint.StaticPart fieldSetJoinPoint0;
    private static JoinPoint.StaticPart fieldSetJoinPoint1;
    private static JoinPoint.StaticPart fieldSetJoinPoint10;
    private static JoinPoint.StaticPart fieldSetJoinPoint11;
    private static JoinPoint.StaticPart fieldSetJoinPoint2;
    private static JoinPoint.StaticPart fieldSetJoinPoint3;
    private static JoinPoint.StaticPart fieldSetJoinPoint4;
    private static JoinPoint.StaticPart fieldSetJoinPoint5;
    private static JoinPoint.StaticPart fieldSetJoinPoint6;
    private static JoinPoint.StaticPart fieldSetJoinPoint7;
    private static JoinPoint.StaticPart fieldSetJoinPoint8;
    private static JoinPoint.StaticPart fieldSetJoinPoint9;
    /**
     * Root view from onCreateView; internalFindViewById searches only inside it. It is null before
     * onCreateView and after onDestroyView, so lookups at those times return null.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance: it collects the listeners registered while it is the
     * current notifier during onCreate and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        // The join points are built once when the class loads, before any instance can reach the
        // field writes that use them.
        initJoinPoints();
    }

    // Static join points for the field writes intercepted by FontsAspect
    private static void initJoinPoints() {
        Factory factory;

        // The factory records the source file name and class that every join point below reports.
        factory = new Factory("ReconnectBTFragment_.java", ReconnectBTFragment_.class);
        fieldSetJoinPoint0 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","screenTitle","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                54
        );
        fieldSetJoinPoint1 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","bottomConnectionBar","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                55
        );
        fieldSetJoinPoint10 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","noButton","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.Button"),
                96
        );
        fieldSetJoinPoint11 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","yesButton","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.Button"),
                97
        );
        fieldSetJoinPoint2 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","screenMessage","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                56
        );
        fieldSetJoinPoint3 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","needHelpText","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                61
        );
        fieldSetJoinPoint4 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","noButton","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.Button"),
                65
        );
        fieldSetJoinPoint5 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","yesButton","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.Button"),
                66
        );
        fieldSetJoinPoint6 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","screenTitle","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                85
        );
        fieldSetJoinPoint7 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","bottomConnectionBar","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                86
        );
        fieldSetJoinPoint8 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","screenMessage","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                87
        );
        fieldSetJoinPoint9 = factory.makeSJP(
                "field-set",
                factory.makeFieldSig("4","needHelpText","com.quarilin.android.fragment.connect.ReconnectBTFragment","android.widget.TextView"),
                92
        );
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
            // This instance's notifier becomes the current one, so registrations made until it is
            // restored land in onViewChangedNotifier_. Putting the previous notifier back
            // afterwards leaves other components with their own.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            init_(savedInstanceState);
            // init_ runs before super.onCreate, so the listener is in place before the
            // superclass's setup.
            super.onCreate(savedInstanceState);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	@SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    public  <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when no view exists yet. The cast is unchecked, so a
        // wrong T for the id fails with ClassCastException where the caller uses the result.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply the view, and
        // fragment_connect_via_bluetooth is inflated only when it returns null. attachToRoot is
        // false because the fragment manager adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
	if (contentView_ == null) {

		contentView_ = inflater.inflate(R.layout.fragment_connect_via_bluetooth, container, false);
	}
        return contentView_;
    }

    @Override
    public void onDestroyView() {
		// Superclass teardown runs first; then every bound reference is dropped so the destroyed
		// view hierarchy is not held by the fragment.
		super.onDestroyView();
		contentView_ = null;

        // Clearing each font-annotated field is reported to FontsAspect, with a null value and the
        // matching onDestroyView join point, before the field is set, mirroring the binding in
        // onViewChanged.
        JoinPoint jpF0 = Factory.makeJP(fieldSetJoinPoint0, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, jpF0);
		screenTitle = null;

        JoinPoint jpF1 = Factory.makeJP(fieldSetJoinPoint1, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, jpF1);
		bottomConnectionBar = null;

        JoinPoint jpF2 = Factory.makeJP(fieldSetJoinPoint2, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, jpF2);
		screenMessage = null;

		// Fields with no join point are cleared directly.
		progressDotsView = null;

		cookerImage = null;

		simpleShadow = null;

		backgroundView = null;

        JoinPoint jpF3 = Factory.makeJP(fieldSetJoinPoint3, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, jpF3);
		needHelpText = null;

		phoneImage = null;

		slide = null;

		circleCookerView = null;

        JoinPoint jpF4 = Factory.makeJP(fieldSetJoinPoint4, this, this, (Object)null);
        FontsAspect.aspectOf().onButtonFont(null, jpF4);
		noButton = null;

        JoinPoint jpF5 = Factory.makeJP(fieldSetJoinPoint5, this, this, (Object)null);
        FontsAspect.aspectOf().onButtonFont(null, jpF5);
		yesButton = null;
	}

	private void init_(Bundle savedInstanceState) {
        // Adds this fragment to whichever notifier is current; onCreate has made that
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listeners registered in onCreate, this instance among them,
        // with this fragment as the HasViews source. contentView_ is already set by onCreateView,
        // so the lookups find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
		// Each call returns a new builder, so arguments never carry over between fragments.
		return new FragmentBuilder_();
	}

    @Override
    public void onViewChanged(HasViews hasViews) {

        // Each font-annotated view is found by id and passed with its join point to FontsAspect
        // before it is stored, so the aspect sees the view before the field holds it. An id absent
        // from the layout yields null, and the aspect receives null.
        TextView internalscreenTitle = (TextView)hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint jpF6 = Factory.makeJP(fieldSetJoinPoint6, this, this, internalscreenTitle);
        FontsAspect.aspectOf().onTextViewFont(internalscreenTitle, jpF6);
		screenTitle = internalscreenTitle;

        TextView internalbottomConnectionBar = (TextView)hasViews.internalFindViewById(R.id.bottom_connection_bar);
        JoinPoint jpF7 = Factory.makeJP(fieldSetJoinPoint7, this, this, internalbottomConnectionBar);
        FontsAspect.aspectOf().onTextViewFont(internalbottomConnectionBar, jpF7);
		bottomConnectionBar = internalbottomConnectionBar;

        TextView internalscreenMessage = (TextView)hasViews.internalFindViewById(R.id.screen_message);
        JoinPoint jpF8 = Factory.makeJP(fieldSetJoinPoint8, this, this, internalscreenMessage);
        FontsAspect.aspectOf().onTextViewFont(internalscreenMessage, jpF8);
		screenMessage = internalscreenMessage;
		// Views without a join point are assigned directly. simpleShadow and backgroundView need
		// no cast because the generic return type is inferred from the target.
		progressDotsView = ((ProgressDotsView) hasViews.internalFindViewById(R.id.progress_dots));
		cookerImage = ((ImageView) hasViews.internalFindViewById(R.id.bluetooth_cooker));
		simpleShadow = hasViews.internalFindViewById(R.id.simple_shadow);
		backgroundView = hasViews.internalFindViewById(R.id.background_view);

        TextView internalneedHelpText = (TextView)hasViews.internalFindViewById(R.id.need_help_text);
        JoinPoint jpF9 = Factory.makeJP(fieldSetJoinPoint9, this, this, internalneedHelpText);
        FontsAspect.aspectOf().onTextViewFont(internalneedHelpText, jpF9);
		needHelpText = internalneedHelpText;
		phoneImage = ((ImageView) hasViews.internalFindViewById(R.id.phone_image));
		slide = ((ImageButton) hasViews.internalFindViewById(R.id.slide));
		circleCookerView = ((CircleCookerView) hasViews.internalFindViewById(R.id.circle_view));

        Button internalnoButton = (Button)hasViews.internalFindViewById(R.id.no_isnt_my_anova);
        JoinPoint jpF10 = Factory.makeJP(fieldSetJoinPoint10, this, this, internalnoButton);
        FontsAspect.aspectOf().onButtonFont(internalnoButton, jpF10);
		noButton = internalnoButton;

        Button internalyesButton = (Button)hasViews.internalFindViewById(R.id.yes_my_anova);
        JoinPoint jpF11 = Factory.makeJP(fieldSetJoinPoint11, this, this, internalyesButton);
        FontsAspect.aspectOf().onButtonFont(internalyesButton, jpF11);
		yesButton = internalyesButton;

		// Click handlers are attached only when the view exists in the layout. They forward to
		// onSlideClicked and onBottomBarClicked on this instance, so overrides of those methods
		// take effect.
		if (slide != null) {
			slide.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ReconnectBTFragment_.this.onSlideClicked();
				}
			});
		}
		if (bottomConnectionBar != null) {
			bottomConnectionBar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ReconnectBTFragment_.this.onBottomBarClicked();
				}
			});
		}

        // afterViews runs last, after every lookup is assigned and both click listeners are set.
        afterViews();
    }

    /**
     * Builder returned by builder(); its type parameters make the fluent setters return
     * FragmentBuilder_ and build() return a ReconnectBTFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ReconnectBTFragment>
    {


        @Override
        public ReconnectBTFragment build() {
            ReconnectBTFragment_ fragment_ = new ReconnectBTFragment_();
            // args is the bundle filled by the inherited builder methods; setting it before the
            // fragment is returned lets it be read back through getArguments after recreation.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
