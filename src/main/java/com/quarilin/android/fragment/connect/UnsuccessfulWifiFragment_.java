/*
 * Extends UnsuccessfulWifiFragment so that its arguments are read into fields, its layout is
 * inflated, its views are bound to the superclass's view fields, and four of them get click
 * handlers. FragmentBuilder_ stores an SSID string and an int error-message value in an argument
 * Bundle. onCreate copies those values into ssidName and errorMessage and registers this object
 * with its own OnViewChangedNotifier. onCreateView supplies the root view, onViewCreated fires the
 * notifier so that onViewChanged binds the views and then calls afterViews, and onDestroyView
 * clears the views again. Every view-field write, including the clearing writes, is preceded by a
 * FontsAspect call built from a static join point.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class UnsuccessfulWifiFragment_
    extends UnsuccessfulWifiFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by FragmentBuilder_.ssidName and injectFragmentArguments_; both sides must
     * use this same constant or the value would be written under one key and never read back.
     */
    public final static String SSID_NAME_ARG = "ssidName";
    /**
     * Bundle key for the error-message value, written with putInt and read with getInt, so both
     * sides must agree on the int type.
     */
    public final static String ERROR_MESSAGE_ARG = "errorMessage";
    // Static join points for the field-set advice of FontsAspect
    private static JoinPoint.StaticPart staticJoinPoint0 = null;
    /**
     * Join points 0 to 7 serve the clearing writes in onDestroyView and 8 to 15 serve the binding
     * writes in onViewChanged, each pair covering the same field in the same order.
     */
    private static JoinPoint.StaticPart staticJoinPoint1 = null;
    private static JoinPoint.StaticPart staticJoinPoint10 = null;
    private static JoinPoint.StaticPart staticJoinPoint11 = null;
    private static JoinPoint.StaticPart staticJoinPoint12 = null;
    private static JoinPoint.StaticPart staticJoinPoint13 = null;
    private static JoinPoint.StaticPart staticJoinPoint14 = null;
    private static JoinPoint.StaticPart staticJoinPoint15 = null;
    private static JoinPoint.StaticPart staticJoinPoint2 = null;
    private static JoinPoint.StaticPart staticJoinPoint3 = null;
    private static JoinPoint.StaticPart staticJoinPoint4 = null;
    private static JoinPoint.StaticPart staticJoinPoint5 = null;
    private static JoinPoint.StaticPart staticJoinPoint6 = null;
    private static JoinPoint.StaticPart staticJoinPoint7 = null;
    private static JoinPoint.StaticPart staticJoinPoint8 = null;
    private static JoinPoint.StaticPart staticJoinPoint9 = null;
    /**
     * Per-instance notifier; listeners registered during init_ land here, and onViewCreated fires
     * only this one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view of this fragment, non-null only between onCreateView and onDestroyView;
     * internalFindViewById depends on it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current one and returns the old
        // one, so the registration inside init_ attaches this fragment to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so ssidName and errorMessage already hold the argument
        // values when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier limits the swap to this call, so registrations made
        // elsewhere afterwards do not reach this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no root view, such as before onCreateView or after
        // onDestroyView; the cast to T is unchecked, so an id paired with the wrong view type
        // fails at the caller's cast.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence; the layout is inflated only when the
        // superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_unsuccessful_wifi, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root here makes internalFindViewById return null for the rest of this
        // fragment's view-less period.
        contentView_ = null;
        // Each view field is set to null, and each clearing write is first passed to FontsAspect
        // with a null value and that field's join point, in the same field order used when
        // binding; tryAgain goes through onButtonFont because it is a Button.
        JoinPoint joinPoint = Factory.makeJP(staticJoinPoint0,this,this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.bottomConnectionBar = null;
        JoinPoint joinPoint1 = Factory.makeJP(staticJoinPoint1,this,this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint1);
        this.screenTitle = null;
        JoinPoint joinPoint2 = Factory.makeJP(staticJoinPoint2,this,this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint2);
        this.screenMessage = null;
        JoinPoint joinPoint3 = Factory.makeJP(staticJoinPoint3,this,this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint3);
        this.userSsid = null;
        JoinPoint joinPoint4 = Factory.makeJP(staticJoinPoint4,this,this,(Object) null);
        FontsAspect.aspectOf().onButtonFont(null, joinPoint4);
        this.tryAgain = null;
        JoinPoint joinPoint5 = Factory.makeJP(staticJoinPoint5,this,this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint5);
        this.errorMsg = null;
        JoinPoint joinPoint6 = Factory.makeJP(staticJoinPoint6,this,this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint6);
        this.needHelpText = null;
        JoinPoint joinPoint7 = Factory.makeJP(staticJoinPoint7,this,this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint7);
        this.skip = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current; init_ is called only from onCreate,
        // where that notifier is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier after super.onViewCreated calls onViewChanged with this object as
        // the HasViews, so every lookup goes through internalFindViewById on contentView_.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * Entry point for creating the fragment with arguments, for example
     * builder().ssidName(name).errorMessage(id).build().
     */
    public static UnsuccessfulWifiFragment_.FragmentBuilder_ builder() {
        return new UnsuccessfulWifiFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by id, passed with its join point to FontsAspect, and then stored
        // in the superclass field; a missing id leaves the field null rather than failing.
        TextView bottomConnectionBar1 = ((TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar));
        JoinPoint joinPoint = Factory.makeJP(staticJoinPoint8,this,this, bottomConnectionBar1);
        FontsAspect.aspectOf().onTextViewFont(bottomConnectionBar1, joinPoint);
        this.bottomConnectionBar = bottomConnectionBar1;
        TextView screenTitle1 = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        JoinPoint joinPoint2 = Factory.makeJP(staticJoinPoint9,this,this, screenTitle1);
        FontsAspect.aspectOf().onTextViewFont(screenTitle1, joinPoint2);
        this.screenTitle = screenTitle1;
        TextView screenMessage1 = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        JoinPoint joinPoint3 = Factory.makeJP(staticJoinPoint10,this,this, screenMessage1);
        FontsAspect.aspectOf().onTextViewFont(screenMessage1, joinPoint3);
        this.screenMessage = screenMessage1;
        TextView userSsid1 = ((TextView) hasViews.internalFindViewById(R.id.ssid_name));
        JoinPoint joinPoint4 = Factory.makeJP(staticJoinPoint11,this,this, userSsid1);
        FontsAspect.aspectOf().onTextViewFont(userSsid1, joinPoint4);
        this.userSsid = userSsid1;
        Button tryAgain1 = ((Button) hasViews.internalFindViewById(R.id.try_again));
        JoinPoint joinPoint5 = Factory.makeJP(staticJoinPoint12,this,this, tryAgain1);
        FontsAspect.aspectOf().onButtonFont(tryAgain1, joinPoint5);
        this.tryAgain = tryAgain1;
        TextView errorMsg1 = ((TextView) hasViews.internalFindViewById(R.id.error_message));
        JoinPoint joinPoint6 = Factory.makeJP(staticJoinPoint13,this,this, errorMsg1);
        FontsAspect.aspectOf().onTextViewFont(errorMsg1, joinPoint6);
        this.errorMsg = errorMsg1;
        TextView needHelpText1 = ((TextView) hasViews.internalFindViewById(R.id.need_help_text));
        JoinPoint joinPoint7 = Factory.makeJP(staticJoinPoint14,this,this, needHelpText1);
        FontsAspect.aspectOf().onTextViewFont(needHelpText1, joinPoint7);
        this.needHelpText = needHelpText1;
        TextView skip1 = ((TextView) hasViews.internalFindViewById(R.id.skip));
        JoinPoint joinPoint8 = Factory.makeJP(staticJoinPoint15,this,this, skip1);
        FontsAspect.aspectOf().onTextViewFont(skip1, joinPoint8);
        this.skip = skip1;
        // Listeners are attached only to views that were found, and each one forwards to the
        // matching superclass handler of this instance.
        if (tryAgain!= null) {
            tryAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UnsuccessfulWifiFragment_.this.onTryAgainClicked();

                }
            });
        }
        if (skip!= null) {
            skip.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UnsuccessfulWifiFragment_.this.onSkipClicked();

                }
            });
        }
        if (bottomConnectionBar!= null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UnsuccessfulWifiFragment_.this.onBottomBarClicked();

                }
            });
        }
        if (needHelpText!= null) {
            needHelpText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UnsuccessfulWifiFragment_.this.onNeedHelpClicked();

                }
            });
        }
        // afterViews runs last, so it sees all eight fields and the click listeners already in
        // place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // With no argument Bundle, ssidName and errorMessage keep whatever values the superclass
        // gives them.
        Bundle args_ = getArguments();
        if (args_ != null) {
            // containsKey guards each read, so an absent key leaves the field untouched instead of
            // setting it to null or 0.
            if (args_.containsKey(SSID_NAME_ARG)) {
                ssidName = args_.getString(SSID_NAME_ARG);
            }
            if (args_.containsKey(ERROR_MESSAGE_ARG)) {
                errorMessage = args_.getInt(ERROR_MESSAGE_ARG);
            }
        }
    }

    /**
     * Builds the sixteen static join points, each describing a write to one superclass view field
     * by name and type; they must exist before onDestroyView or onViewChanged pass them to
     * Factory.makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UnsuccessfulWifiFragment_.java", UnsuccessfulWifiFragment_.class);
        staticJoinPoint0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 56);
        staticJoinPoint1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 57);
        staticJoinPoint10 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 85);
        staticJoinPoint11 = factory.makeSJP("field-set", factory.makeFieldSig("4", "userSsid", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 86);
        staticJoinPoint12 = factory.makeSJP("field-set", factory.makeFieldSig("4", "tryAgain", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.Button"), 87);
        staticJoinPoint13 = factory.makeSJP("field-set", factory.makeFieldSig("4", "errorMsg", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 88);
        staticJoinPoint14 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 89);
        staticJoinPoint15 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 90);
        staticJoinPoint2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 58);
        staticJoinPoint3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "userSsid", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 59);
        staticJoinPoint4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "tryAgain", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.Button"), 60);
        staticJoinPoint5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "errorMsg", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 61);
        staticJoinPoint6 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 62);
        staticJoinPoint7 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 63);
        staticJoinPoint8 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 83);
        staticJoinPoint9 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "android.widget.TextView"), 84);
    }

    static {
        // Running in the static initializer sets the join points once, when the class loads and
        // before any instance exists.
        initJoinPoints();
    }

    /**
     * Collects values in the inherited args Bundle and hands them to a new fragment; it is typed
     * to return the superclass while building this subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, UnsuccessfulWifiFragment>
    {

        @Override
        public UnsuccessfulWifiFragment build() {
            UnsuccessfulWifiFragment_ fragment_ = new UnsuccessfulWifiFragment_();
            // The Bundle given to setArguments is what injectFragmentArguments_ later reads in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public UnsuccessfulWifiFragment_.FragmentBuilder_ ssidName(String ssidName) {
            // Calling this again replaces the earlier value under the same key; returning this
            // allows chaining.
            args.putString(SSID_NAME_ARG, ssidName);
            return this;
        }

        public UnsuccessfulWifiFragment_.FragmentBuilder_ errorMessage(int errorMessage) {
            // Stored as an int under ERROR_MESSAGE_ARG, matching the getInt read in
            // injectFragmentArguments_.
            args.putInt(ERROR_MESSAGE_ARG, errorMessage);
            return this;
        }

    }

}
