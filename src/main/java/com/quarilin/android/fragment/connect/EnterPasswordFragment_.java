/*
 * Extends EnterPasswordFragment with the lifecycle wiring that binds its views and services.
 * onCreate runs init_ while this fragment's own OnViewChangedNotifier is current, so init_
 * registers the fragment as a listener and fetches the input method manager and WifiHelper_.
 * onCreateView keeps the root view in contentView_, and onViewCreated then fires the notifier.
 * onViewChanged looks up each view by id, passes each font field through FontsAspect before
 * storing it, attaches click handlers and finally calls afterViews. onDestroyView clears the same
 * fields through the same aspect calls, and builder() returns a FragmentBuilder_ whose build()
 * creates an instance carrying the collected arguments.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.WifiHelper_;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class EnterPasswordFragment_
    extends EnterPasswordFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance: onCreate makes it the current notifier so init_ registers this
     * fragment on it, and onViewCreated fires it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root returned by onCreateView. It is null before creation and after onDestroyView,
     * and internalFindViewById returns null for every id in those windows.
     */
    private View contentView_;

    public EnterPasswordFragment_() {
    }

    /**
     * Start a builder here when creating the fragment with arguments; FragmentBuilder_.build
     * attaches them to a new EnterPasswordFragment_.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    // Static join point parts handed to the FontsAspect advice on each view field assignment
    private static void initStaticParts() {
        // Each StaticPart names one field write (field, declaring class, field type) for
        // FontsAspect. Parts 0 to 8 serve the nulling writes in onDestroyView and parts 9 to 17
        // serve the lookups in onViewChanged, in the same field order. screenMessage and
        // scrollView have no part, so their writes never reach the aspect.
        Factory factory = new Factory("EnterPasswordFragment_.java", EnterPasswordFragment_.class);
        fieldSetPoint_0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 58);
        fieldSetPoint_1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 59);
        fieldSetPoint_10 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 90);
        fieldSetPoint_11 = factory.makeSJP("field-set", factory.makeFieldSig("4", "ssidName", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 92);
        fieldSetPoint_12 = factory.makeSJP("field-set", factory.makeFieldSig("4", "password", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.EditText"), 93);
        fieldSetPoint_13 = factory.makeSJP("field-set", factory.makeFieldSig("4", "errorMessage", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 94);
        fieldSetPoint_14 = factory.makeSJP("field-set", factory.makeFieldSig("4", "nextButton", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.Button"), 95);
        fieldSetPoint_15 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 96);
        fieldSetPoint_16 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 97);
        fieldSetPoint_17 = factory.makeSJP("field-set", factory.makeFieldSig("4", "back", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 98);
        fieldSetPoint_2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "ssidName", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 61);
        fieldSetPoint_3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "password", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.EditText"), 62);
        fieldSetPoint_4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "errorMessage", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 63);
        fieldSetPoint_5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "nextButton", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.Button"), 64);
        fieldSetPoint_6 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 65);
        fieldSetPoint_7 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 66);
        fieldSetPoint_8 = factory.makeSJP("field-set", factory.makeFieldSig("4", "back", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 67);
        fieldSetPoint_9 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.EnterPasswordFragment", "android.widget.TextView"), 89);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. Installing ours around
        // init_ makes registerOnViewChangedListener attach this fragment to
        // onViewChangedNotifier_, and restoring the previous one afterwards leaves any enclosing
        // notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so inputMethodManager and wifiHelper are already set
        // while the superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view. Only when it returns null is the
        // layout inflated here, with attachToRoot false because the fragment framework adds the
        // returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_enter_password, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, then every view field is cleared so the fragment keeps no
        // reference to the destroyed hierarchy until onViewChanged binds the next one.
        super.onDestroyView();
        contentView_ = null;
        scrollView = null;
        // Font fields are nulled through the same FontsAspect advice used when they were set, this
        // time with a null view. The advice method matches the field type: onEditTextFont for
        // password and onButtonFont for nextButton.
        JoinPoint bottomBarJoinPoint = Factory.makeJP(fieldSetPoint_0, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, bottomBarJoinPoint);
        bottomConnectionBar = null;
        JoinPoint titleJoinPoint = Factory.makeJP(fieldSetPoint_1, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, titleJoinPoint);
        screenTitle = null;
        screenMessage = null;
        JoinPoint ssidJoinPoint = Factory.makeJP(fieldSetPoint_2, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, ssidJoinPoint);
        ssidName = null;
        JoinPoint passwordJoinPoint = Factory.makeJP(fieldSetPoint_3, this, this, (Object) null);
        FontsAspect.aspectOf().onEditTextFont(null, passwordJoinPoint);
        password = null;
        JoinPoint errorJoinPoint = Factory.makeJP(fieldSetPoint_4, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, errorJoinPoint);
        errorMessage = null;
        JoinPoint nextJoinPoint = Factory.makeJP(fieldSetPoint_5, this, this, (Object) null);
        FontsAspect.aspectOf().onButtonFont(null, nextJoinPoint);
        nextButton = null;
        JoinPoint needHelpJoinPoint = Factory.makeJP(fieldSetPoint_6, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, needHelpJoinPoint);
        needHelpText = null;
        JoinPoint skipJoinPoint = Factory.makeJP(fieldSetPoint_7, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, skipJoinPoint);
        skip = null;
        JoinPoint backJoinPoint = Factory.makeJP(fieldSetPoint_8, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, backJoinPoint);
        back = null;
    }

    /**
     * Requires an attached activity, since getActivity() is dereferenced. It is only reached from
     * onCreate, where the fragment is attached.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the result is the
        // InputMethodManager.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
        wifiHelper = WifiHelper_.getInstance_(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        T view;
        // Returns null when no view exists yet or after it was destroyed. An id whose view has a
        // different type shows up as a ClassCastException at the caller's cast, because T is
        // unchecked here.
        if (contentView_ == null) {
            view = null;
        } else {
            view = (T)contentView_.findViewById(id);
        }
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null; the matching FontsAspect call still
        // runs, with a null view.
        scrollView = (NestedScrollView)hasViews.internalFindViewById(R.id.scroll_view);
        TextView bottomBarView = (TextView)hasViews.internalFindViewById(R.id.bottom_connection_bar);
        // The same pattern repeats for each font field: find the view, build a join point from
        // parts 9 to 17, let the aspect see the view, then store it. The advice runs before the
        // field holds the new view.
        JoinPoint bottomBarJoinPoint = Factory.makeJP(fieldSetPoint_9, this, this, bottomBarView);
        FontsAspect.aspectOf().onTextViewFont(bottomBarView, bottomBarJoinPoint);
        bottomConnectionBar = bottomBarView;
        TextView titleView = (TextView)hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint titleJoinPoint = Factory.makeJP(fieldSetPoint_10, this, this, titleView);
        FontsAspect.aspectOf().onTextViewFont(titleView, titleJoinPoint);
        screenTitle = titleView;
        // screenMessage is stored directly, with no aspect call.
        screenMessage = (TextView)hasViews.internalFindViewById(R.id.screen_message);
        TextView ssidView = (TextView)hasViews.internalFindViewById(R.id.ssid_name);
        JoinPoint ssidJoinPoint = Factory.makeJP(fieldSetPoint_11, this, this, ssidView);
        FontsAspect.aspectOf().onTextViewFont(ssidView, ssidJoinPoint);
        ssidName = ssidView;
        EditText passwordText = (EditText)hasViews.internalFindViewById(R.id.wifi_password);
        JoinPoint passwordJoinPoint = Factory.makeJP(fieldSetPoint_12, this, this, passwordText);
        FontsAspect.aspectOf().onEditTextFont(passwordText, passwordJoinPoint);
        password = passwordText;
        TextView errorView = (TextView)hasViews.internalFindViewById(R.id.password_error_message);
        JoinPoint errorJoinPoint = Factory.makeJP(fieldSetPoint_13, this, this, errorView);
        FontsAspect.aspectOf().onTextViewFont(errorView, errorJoinPoint);
        errorMessage = errorView;
        Button nextView = (Button)hasViews.internalFindViewById(R.id.next_button);
        JoinPoint nextJoinPoint = Factory.makeJP(fieldSetPoint_14, this, this, nextView);
        FontsAspect.aspectOf().onButtonFont(nextView, nextJoinPoint);
        nextButton = nextView;
        TextView needHelpView = (TextView)hasViews.internalFindViewById(R.id.need_help_text);
        JoinPoint needHelpJoinPoint = Factory.makeJP(fieldSetPoint_15, this, this, needHelpView);
        FontsAspect.aspectOf().onTextViewFont(needHelpView, needHelpJoinPoint);
        needHelpText = needHelpView;
        TextView skipView = (TextView)hasViews.internalFindViewById(R.id.skip);
        JoinPoint skipJoinPoint = Factory.makeJP(fieldSetPoint_16, this, this, skipView);
        FontsAspect.aspectOf().onTextViewFont(skipView, skipJoinPoint);
        skip = skipView;
        TextView backView = (TextView)hasViews.internalFindViewById(R.id.back);
        JoinPoint backJoinPoint = Factory.makeJP(fieldSetPoint_17, this, this, backView);
        FontsAspect.aspectOf().onTextViewFont(backView, backJoinPoint);
        back = backView;
        // Listeners are attached only to views that were found, so a layout without one of these
        // views skips it instead of throwing. Each listener just forwards to the matching
        // overridable hook, so subclasses change click behaviour by overriding that hook.
        if (nextButton != null)
            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onNextClicked();
                }

            });
        if (back != null)
            back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackClicked();
                }

            });
        if (skip != null)
            skip.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onSkipClicked();
                }

            });
        if (needHelpText != null)
            needHelpText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onNeedHelpClicked();
                }

            });
        if (bottomConnectionBar != null)
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBottomBarClicked();
                }

            });
        // afterViews runs last, after every field and listener is in place. Fields missing from
        // the layout are still null at that point.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, when contentView_ is already set, so the lookups
        // succeed. Binding therefore repeats on every view creation, and listeners are reattached
        // to each new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    static {
        // Runs once at class load. The fieldSetPoint_ fields below have no initializers; because
        // static initializers run in textual order, giving them one would overwrite the values set
        // here.
        initStaticParts();
    }

    /**
     * Written only by initStaticParts and read by onDestroyView and onViewChanged.
     */
    private static JoinPoint.StaticPart fieldSetPoint_0;
    private static JoinPoint.StaticPart fieldSetPoint_10;
    private static JoinPoint.StaticPart fieldSetPoint_11;
    private static JoinPoint.StaticPart fieldSetPoint_12;
    private static JoinPoint.StaticPart fieldSetPoint_13;
    private static JoinPoint.StaticPart fieldSetPoint_14;
    private static JoinPoint.StaticPart fieldSetPoint_15;
    private static JoinPoint.StaticPart fieldSetPoint_16;
    private static JoinPoint.StaticPart fieldSetPoint_17;
    private static JoinPoint.StaticPart fieldSetPoint_1;
    private static JoinPoint.StaticPart fieldSetPoint_2;
    private static JoinPoint.StaticPart fieldSetPoint_3;
    private static JoinPoint.StaticPart fieldSetPoint_4;
    private static JoinPoint.StaticPart fieldSetPoint_5;
    private static JoinPoint.StaticPart fieldSetPoint_6;
    private static JoinPoint.StaticPart fieldSetPoint_7;
    private static JoinPoint.StaticPart fieldSetPoint_8;
    private static JoinPoint.StaticPart fieldSetPoint_9;

    /**
     * Arguments collected through FragmentBuilder's methods accumulate in args until build.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EnterPasswordFragment> {

        @Override
        public EnterPasswordFragment build() {
            EnterPasswordFragment_ fragment_ = new EnterPasswordFragment_();
            // The bundle is attached to the fresh instance before it can be added to any fragment
            // manager.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_() {
        }
    }

}
