/*
 * Hosts a screen whose text, images, buttons, progressDotsView and circleCookerView are found in
 * the fragment_connect_via_bluetooth layout and bound to superclass fields. onCreate registers the
 * fragment with its own notifier and copies the showUnplugPageAfterFail argument into its field.
 * onViewCreated then fires the notifier, which runs onViewChanged: it binds views, routes each
 * TextView or Button assignment through FontsAspect, attaches six click handlers and calls
 * afterViews. startConnectionProcess is overridden to run the superclass version on the UI thread
 * after a delay. FragmentBuilder_ creates instances and can set the showUnplugPageAfterFail
 * argument.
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

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ConnectViaBluetoothFragment_ extends ConnectViaBluetoothFragment implements HasViews, OnViewChangedListener {
    /**
     * Public name of the argument key; the same literal is written by the builder and read by
     * injectFragmentArguments_.
     */
    public static final String SHOW_UNPLUG_PAGE_AFTER_FAIL_ARG = "showUnplugPageAfterFail";
    /**
     * Static join-point descriptors for the field assignments routed through FontsAspect, filled
     * once by ajc$preClinit from the static initializer.
     */
    private static JoinPoint.StaticPart fieldSetPoint5 = null;
    private static JoinPoint.StaticPart fieldSetPoint11 = null;
    private static JoinPoint.StaticPart fieldSetPoint4 = null;
    private static JoinPoint.StaticPart fieldSetPoint10 = null;
    /**
     * Root view held between onCreateView and onDestroyView; internalFindViewById searches only
     * inside it.
     */
    private View contentView;
    private static JoinPoint.StaticPart fieldSetPoint7 = null;
    private static JoinPoint.StaticPart fieldSetPoint3 = null;
    private static JoinPoint.StaticPart fieldSetPoint2 = null;
    /**
     * Per-instance notifier that keeps the listener registered in onCreate until onViewCreated
     * triggers it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private static JoinPoint.StaticPart fieldSetPoint6 = null;
    private static JoinPoint.StaticPart fieldSetPoint1 = null;
    private static JoinPoint.StaticPart fieldSetPoint0 = null;
    private static JoinPoint.StaticPart fieldSetPoint9 = null;
    private static JoinPoint.StaticPart fieldSetPoint8 = null;

    private static void ajc$preClinit() {
        // Points 0 to 5 describe the null assignments in onDestroyView and points 6 to 11 the
        // assignments in onViewChanged; each field signature names the superclass, field and view
        // type, e.g. noButton appears as 4 and 10 and yesButton as 5 and 11.
        Factory factory = new Factory("ConnectViaBluetoothFragment_.java", ConnectViaBluetoothFragment_.class);
        fieldSetPoint0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 56);
        fieldSetPoint1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 57);
        fieldSetPoint10 = factory.makeSJP("field-set", factory.makeFieldSig("4", "noButton", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.Button"), 101);
        fieldSetPoint11 = factory.makeSJP("field-set", factory.makeFieldSig("4", "yesButton", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.Button"), 102);
        fieldSetPoint2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 58);
        fieldSetPoint3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 63);
        fieldSetPoint4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "noButton", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.Button"), 68);
        fieldSetPoint5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "yesButton", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.Button"), 69);
        fieldSetPoint6 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 89);
        fieldSetPoint7 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 90);
        fieldSetPoint8 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 91);
        fieldSetPoint9 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment", "android.widget.TextView"), 96);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the previous one;
        // restoring it after super.onCreate keeps the registration in init_ tied to this fragment
        // only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        this.init_(savedInstanceState);
        // super.onCreate runs after init_, so showUnplugPageAfterFail already holds the argument
        // value when the superclass onCreate executes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no root, before onCreateView or after onDestroyView, so every
        // lookup in onViewChanged would then yield null.
        return this.contentView == null ? null : this.contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; only when it returns null is the layout
        // inflated, with attachToRoot false so the container attaches the view itself.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_connect_via_bluetooth, container, false);
        }

        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
        // Releases the root and all bound views; TextView and Button fields are cleared through
        // the same FontsAspect calls used when binding, with null as the new value.
        JoinPoint joinPoint = Factory.makeJP(fieldSetPoint0, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.screenTitle = null;
        joinPoint = Factory.makeJP(fieldSetPoint1, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.bottomConnectionBar = null;
        joinPoint = Factory.makeJP(fieldSetPoint2, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.screenMessage = null;
        // Views that are neither TextView nor Button fields are cleared directly, with no aspect
        // call.
        this.progressDotsView = null;
        this.cookerImage = null;
        this.simpleShadow = null;
        this.backgroundView = null;
        joinPoint = Factory.makeJP(fieldSetPoint3, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.needHelpText = null;
        this.phoneImage = null;
        this.slide = null;
        this.expandButton = null;
        this.circleCookerView = null;
        joinPoint = Factory.makeJP(fieldSetPoint4, this, this, (Object)null);
        FontsAspect.aspectOf().onButtonFont(null, joinPoint);
        this.noButton = null;
        joinPoint = Factory.makeJP(fieldSetPoint5, this, this, (Object)null);
        FontsAspect.aspectOf().onButtonFont(null, joinPoint);
        this.yesButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to the notifier that onCreate has just made current, i.e. this
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read here, before super.onCreate, so the field is ready for any code the
        // superclass runs during creation.
        this.injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged with this fragment as the view source; contentView is set by now
        // because onCreateView precedes this callback.
        this.onViewChangedNotifier.notifyViewChanged((HasViews)this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The TextView, View and Button lookups each come back typed as the target and are
        // assigned in turn; TextViews and Buttons first pass through FontsAspect with their
        // field-set join point.
        TextView titleView = (TextView)hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint joinPoint = Factory.makeJP(fieldSetPoint6, this, this, titleView);
        FontsAspect.aspectOf().onTextViewFont(titleView, joinPoint);
        this.screenTitle = titleView;
        TextView textView = (TextView)hasViews.internalFindViewById(R.id.bottom_connection_bar);
        joinPoint = Factory.makeJP(fieldSetPoint7, this, this, textView);
        FontsAspect.aspectOf().onTextViewFont(textView, joinPoint);
        this.bottomConnectionBar = textView;
        textView = (TextView)hasViews.internalFindViewById(R.id.screen_message);
        joinPoint = Factory.makeJP(fieldSetPoint8, this, this, textView);
        FontsAspect.aspectOf().onTextViewFont(textView, joinPoint);
        this.screenMessage = textView;
        // Custom and image views, the shadow and the background are assigned directly without a
        // FontsAspect call.
        this.progressDotsView = (ProgressDotsView)hasViews.internalFindViewById(R.id.progress_dots);
        this.cookerImage = (ImageView)hasViews.internalFindViewById(R.id.bluetooth_cooker);
        this.simpleShadow = hasViews.internalFindViewById(R.id.simple_shadow);
        this.backgroundView = hasViews.internalFindViewById(R.id.background_view);
        textView = (TextView)hasViews.internalFindViewById(R.id.need_help_text);
        joinPoint = Factory.makeJP(fieldSetPoint9, this, this, textView);
        FontsAspect.aspectOf().onTextViewFont(textView, joinPoint);
        this.needHelpText = textView;
        this.phoneImage = (ImageView)hasViews.internalFindViewById(R.id.phone_image);
        this.slide = (ImageButton)hasViews.internalFindViewById(R.id.slide);
        this.expandButton = (ImageButton)hasViews.internalFindViewById(R.id.expand_button);
        this.circleCookerView = (CircleCookerView)hasViews.internalFindViewById(R.id.circle_view);
        Button button = (Button)hasViews.internalFindViewById(R.id.no_isnt_my_anova);
        joinPoint = Factory.makeJP(fieldSetPoint10, this, this, button);
        FontsAspect.aspectOf().onButtonFont(button, joinPoint);
        this.noButton = button;
        button = (Button)hasViews.internalFindViewById(R.id.yes_my_anova);
        joinPoint = Factory.makeJP(fieldSetPoint11, this, this, button);
        FontsAspect.aspectOf().onButtonFont(button, joinPoint);
        this.yesButton = button;
        // Click handlers are attached only after all fields are bound and only to views that
        // exist; a missing view simply gets no handler.
        if(this.bottomConnectionBar != null) {
            this.bottomConnectionBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectViaBluetoothFragment_.this.onBottomBarClicked();
                }
            });
        }

        if(this.noButton != null) {
            this.noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectViaBluetoothFragment_.this.onNoClicked();
                }
            });
        }

        if(this.expandButton != null) {
            this.expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectViaBluetoothFragment_.this.onExpandClicked();
                }
            });
        }

        if(this.slide != null) {
            this.slide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectViaBluetoothFragment_.this.onSlideClicked();
                }
            });
        }

        if(this.yesButton != null) {
            this.yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectViaBluetoothFragment_.this.onYesClicked();
                }
            });
        }

        if(this.needHelpText != null) {
            this.needHelpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectViaBluetoothFragment_.this.onNeedHelpClicked();
                }
            });
        }

        // Runs last, so afterViews can rely on every field and listener above being in place.
        this.afterViews();
    }

    /**
     * Copies showUnplugPageAfterFail from the arguments only when the key is present; with no
     * bundle or no key the field keeps its existing value. Example:
     * builder().showUnplugPageAfterFail(true).build() stores true under the key, and onCreate then
     * sets the field to true.
     */
    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if(args != null) {
            if(args.containsKey("showUnplugPageAfterFail")) {
                this.showUnplugPageAfterFail = args.getBoolean("showUnplugPageAfterFail");
            }
        }

    }

    static {
        // Fills the join-point descriptors before any instance exists.
        ajc$preClinit();
    }

    @Override
    void startConnectionProcess() {
        // Rather than running at once, the superclass startConnectionProcess is posted to the UI
        // thread after 2000 milliseconds; each call schedules its own delayed run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ConnectViaBluetoothFragment_.super.startConnectionProcess();
            }
        }, 2000L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ConnectViaBluetoothFragment_.FragmentBuilder_, ConnectViaBluetoothFragment> {
        @Override
        public ConnectViaBluetoothFragment build() {
            // Creates this subclass so view binding, argument injection and the delayed
            // startConnectionProcess apply, and gives it the builder's argument bundle.
            ConnectViaBluetoothFragment_ fragment_ = new ConnectViaBluetoothFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        /**
         * Stores the flag in the argument bundle under the key injectFragmentArguments_ reads, and
         * returns the builder so calls can be chained before build.
         */
        public ConnectViaBluetoothFragment_.FragmentBuilder_ showUnplugPageAfterFail(boolean showUnplugPageAfterFail) {
            this.args.putBoolean("showUnplugPageAfterFail", showUnplugPageAfterFail);
            return this;
        }
    }
}
