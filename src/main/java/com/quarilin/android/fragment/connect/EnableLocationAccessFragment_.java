/*
 * Wraps EnableLocationAccessFragment with the view binding and lifecycle steps it relies on.
 * onCreate registers this fragment on its own OnViewChangedNotifier and copies the "prevPage"
 * argument into prevPage, and onCreateView supplies the layout. onViewCreated then fires
 * onViewChanged, which looks up each view, reports every font-styled assignment to FontsAspect,
 * stores it in the inherited field, wires the click listeners and calls afterViews last.
 * onDestroyView reverses the binding by reporting null assignments and clearing the fields. The
 * static join point descriptors, built once when the class loads, are shared by all instances and
 * passed into every aspect call.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class EnableLocationAccessFragment_
        extends EnableLocationAccessFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by FragmentBuilder_.prevPage, which writes it, and
     * injectFragmentArguments_, which reads it back during onCreate.
     */
    public final static String PREV_PAGE_ARG = "prevPage";
    /**
     * Root view returned from onCreateView, non-null only between onCreateView and onDestroyView;
     * internalFindViewById depends on that window.
     */
    private View contentView_;
    /**
     * Per-instance notifier; init_ registers this fragment on it and onViewCreated triggers it, so
     * onViewChanged runs once per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Static descriptors for field-set events on the inherited view fields, one "Clear" and one
     * "Set" per font-styled field; all start null and are filled by ajc$preClinit before any
     * instance can use them.
     */
    private static JoinPoint.StaticPart screenTitleClearPoint = null;
    private static JoinPoint.StaticPart screenMessageClearPoint = null;
    private static JoinPoint.StaticPart screenTitleSetPoint = null;
    private static JoinPoint.StaticPart screenMessageSetPoint = null;
    private static JoinPoint.StaticPart bottomConnectionBarClearPoint = null;
    private static JoinPoint.StaticPart findAnovaClearPoint = null;
    private static JoinPoint.StaticPart learnMoreClearPoint = null;
    private static JoinPoint.StaticPart enableLocationClearPoint = null;
    private static JoinPoint.StaticPart bottomConnectionBarSetPoint = null;
    private static JoinPoint.StaticPart findAnovaSetPoint = null;
    private static JoinPoint.StaticPart learnMoreSetPoint = null;
    private static JoinPoint.StaticPart enableLocationSetPoint = null;

    static {
        // Runs in the class initializer so every descriptor is non-null before onDestroyView or
        // onViewChanged passes it to Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Builds each descriptor from one Factory tied to this class; each names the field, its
     * declaring class and its declared type, which the aspect later receives through the join
     * points made from it.
     */
    private static void ajc$preClinit() {
        // EnableLocationAccessFragment_.java
        Factory factory = new Factory(
                "EnableLocationAccessFragment_.java",EnableLocationAccessFragment_.class);
        screenTitleClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenTitle",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),55);
        screenMessageClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenMessage",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),56);
        learnMoreSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","learnMore",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),85);
        enableLocationSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","enableLocationButton",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),86);
        bottomConnectionBarClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","bottomConnectionBar",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),57);
        findAnovaClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","findAnova",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.Button"),58);
        learnMoreClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","learnMore",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),59);
        enableLocationClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","enableLocationButton",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),60);
        screenTitleSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenTitle",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),81);
        screenMessageSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenMessage",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),82);
        bottomConnectionBarSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","bottomConnectionBar",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.TextView"),83);
        findAnovaSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","findAnova",
                        "com.quarilin.android.fragment.connect.EnableLocationAccessFragment",
                        "android.widget.Button"),84);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registerOnViewChangedListener call
        // inside init_ lands on it; the returned previous notifier is put back afterwards so the
        // swap does not carry over to whatever is built next.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so prevPage is already set when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view is held, so lookups made before onCreateView or after
        // onDestroyView give null instead of throwing; the cast is unchecked, so a wrong view type
        // only fails at the caller's cast.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent class takes priority; the layout below is inflated only when the
        // parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_enable_location_access, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view makes later internalFindViewById calls return null.
        contentView_ = null;
        // Each font-styled field is cleared the same way: a join point describing a set to null is
        // built, FontsAspect is told of that null assignment, and only then is the field nulled,
        // matching the order used when the views are bound.
        JoinPoint screenTitleClear =
                Factory.makeJP(
                        screenTitleClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null,screenTitleClear);
        this.screenTitle = null;
        JoinPoint screenMessageClear =
                Factory.makeJP(
                        screenMessageClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null,screenMessageClear);
        this.screenMessage = null;
        JoinPoint bottomBarClear =
                Factory.makeJP(
                        bottomConnectionBarClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null,bottomBarClear);
        this.bottomConnectionBar = null;
        JoinPoint findAnovaClear =
                Factory.makeJP(
                        findAnovaClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onButtonFont(null,findAnovaClear);
        this.findAnova = null;
        JoinPoint learnMoreClear =
                Factory.makeJP(learnMoreClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null,learnMoreClear);
        this.learnMore = null;
        JoinPoint enableLocationClear =
                Factory.makeJP(
                        enableLocationClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(null,enableLocationClear);
        this.enableLocationButton = null;
        // slide has no font descriptor, so it is cleared without an aspect call.
        this.slide = null;

    }

    /**
     * Called from onCreate while this fragment's notifier is current; registering here is what
     * lets onViewCreated's notify reach onViewChanged.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, when the content view is already held, so
        // internalFindViewById can find the child views.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * Entry point for creating instances with arguments, e.g. builder().prevPage("x").build()
     * yields a fragment whose prevPage becomes "x" in onCreate.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through hasViews, which is this fragment, so a missing content view gives
        // null for every field bound here.
        TextView screenTitleView = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint screenTitle =
                Factory.makeJP(
                        screenTitleSetPoint,this,this,
                        screenTitleView);
        // FontsAspect gets the new view with its field-set join point before the field is
        // assigned; the same pattern repeats for each font-styled field below, using onButtonFont
        // for the Button.
        FontsAspect.aspectOf().onTextViewFont(
                screenTitleView,screenTitle);
        this.screenTitle = screenTitleView;
        TextView screenMessageView = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        JoinPoint screenMessage =
                Factory.makeJP(
                        screenMessageSetPoint,this,this,
                        screenMessageView);
        FontsAspect.aspectOf().onTextViewFont(
                screenMessageView,screenMessage);
        this.screenMessage = screenMessageView;
        TextView bottomBarView = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
        JoinPoint bottomBar =
                Factory.makeJP(
                        bottomConnectionBarSetPoint,this,this,
                        bottomBarView);
        FontsAspect.aspectOf().onTextViewFont(
                bottomBarView,bottomBar);
        this.bottomConnectionBar = bottomBarView;
        Button findAnovaButton = (Button) hasViews.internalFindViewById(R.id.find_anova);
        JoinPoint findAnova =
                Factory.makeJP(
                        findAnovaSetPoint,this,this,
                        findAnovaButton);
        FontsAspect.aspectOf().onButtonFont(
                findAnovaButton,findAnova);
        this.findAnova = findAnovaButton;
        TextView learnMoreView = (TextView) hasViews.internalFindViewById(R.id.learn_more_text);
        JoinPoint learnMore =
                Factory.makeJP(
                        learnMoreSetPoint,this,this,
                        learnMoreView);
        FontsAspect.aspectOf().onTextViewFont(
                learnMoreView,learnMore);
        this.learnMore = learnMoreView;
        TextView enableLocationView = (TextView) hasViews.internalFindViewById(R.id.enable_location);
        JoinPoint enableLocation =
                Factory.makeJP(
                        enableLocationSetPoint,this,this,
                        enableLocationView);
        FontsAspect.aspectOf().onTextViewFont(
                enableLocationView,enableLocation);
        this.enableLocationButton = enableLocationView;
        // slide is bound directly, with no aspect call, since it has no font descriptor.
        this.slide = ((ImageButton) hasViews.internalFindViewById(R.id.slide));
        // Listeners are attached only to views that were found; a layout without one of these ids
        // leaves that field null and its click handler unwired.
        if (enableLocationButton != null) {
            enableLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEnableLocationAccessClicked();
                }
            });
        }
        if (slide != null) {
            slide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSlideClicked();
                }
            });
        }
        if (bottomConnectionBar != null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBottomBarClicked();
                }
            });
        }
        // Called last so afterViews in the parent sees every field bound and every listener
        // attached.
        afterViews();
    }

    /**
     * Reads the arguments set through FragmentBuilder_; with no bundle or no "prevPage" key the
     * field keeps the value it already had, while args {"prevPage": "x"} set prevPage to "x".
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(PREV_PAGE_ARG)) {
                prevPage = args_.getString(PREV_PAGE_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args bundle, then build creates this subclass so the
     * binding above runs for it.
     */
    public static class FragmentBuilder_
         extends FragmentBuilder<FragmentBuilder_, EnableLocationAccessFragment> {
        @Override
        public EnableLocationAccessFragment build() {
            EnableLocationAccessFragment_ fragment_ = new EnableLocationAccessFragment_();
            // The same args bundle is handed to the fragment; injectFragmentArguments_ reads it
            // back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ prevPage(String prevPage) {
            // Stores the value under PREV_PAGE_ARG and returns this so calls can chain before
            // build.
            args.putString(PREV_PAGE_ARG, prevPage);
            return this;
        }

    }

}
