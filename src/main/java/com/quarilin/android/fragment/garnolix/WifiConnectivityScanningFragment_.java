/*
 * Subclass of WifiConnectivityScanningFragment that supplies its view wiring. onCreateView keeps
 * the root view. onViewCreated fires the per-instance notifier, and onViewChanged then looks up
 * each child view by id, stores it in the base fields and finally calls afterViews. Every write to
 * a TextView or Button field first passes through FontsAspect advice, using join point
 * descriptions built once at class load. onDestroyView clears the root and every bound field, and
 * FragmentBuilder_ creates instances carrying an arguments bundle.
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

public final class WifiConnectivityScanningFragment_
    extends WifiConnectivityScanningFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view of the fragment; it is null before onCreateView and after onDestroyView, and while
     * it is null internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance; onCreate makes it current only long enough for init_ to
     * register this fragment on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Join point descriptions for the field writes advised by FontsAspect
    private static JoinPoint.StaticPart baseMainTextSet = null;
    private static JoinPoint.StaticPart baseSubTextSet = null;
    private static JoinPoint.StaticPart viewProgressTextSet = null;
    private static JoinPoint.StaticPart viewBottomLinkSet = null;
    private static JoinPoint.StaticPart baseScreenTitleSet = null;
    private static JoinPoint.StaticPart basePositiveButtonSet = null;
    private static JoinPoint.StaticPart baseProgressTextSet = null;
    private static JoinPoint.StaticPart baseBottomLinkSet = null;
    private static JoinPoint.StaticPart viewMainTextSet = null;
    private static JoinPoint.StaticPart viewSubTextSet = null;
    private static JoinPoint.StaticPart viewScreenTitleSet = null;
    private static JoinPoint.StaticPart viewPositiveButtonSet = null;

    static {
        // Runs once at class load, so every static part is set before any lifecycle method builds
        // a join point from it.
        initStaticParts();
    }

    /**
     * Builds one field-set description per advised write, naming the field, its declaring class
     * BaseGarnoLixFragment and its type (Button for positiveButton, TextView otherwise); the base*
     * parts serve the null writes in onDestroyView and the view* parts the writes in
     * onViewChanged.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("WifiConnectivityScanningFragment_.java", WifiConnectivityScanningFragment_.class);
        baseMainTextSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 54);
        baseSubTextSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 55);
        viewProgressTextSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 89);
        viewBottomLinkSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 91);
        baseScreenTitleSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 56);
        basePositiveButtonSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 58);
        baseProgressTextSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 61);
        baseBottomLinkSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 63);
        viewMainTextSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 82);
        viewSubTextSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 83);
        viewScreenTitleSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 84);
        viewPositiveButtonSet = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 86);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the old one, so the
        // registration in init_ lands on onViewChangedNotifier_ rather than on whichever notifier
        // was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back limits the swap to this call, so later registrations
        // elsewhere go to the notifier that was current before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup returns
        // null.
        if (contentView_ == null) {
            return null;
        }
        // The cast to T is unchecked; a wrong type surfaces as ClassCastException at the caller's
        // cast, as in onViewChanged, not here.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view from the superclass wins; the default layout is inflated only when super
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false: container only supplies layout parameters, and the fragment
            // manager adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_route_this_default, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first, then every bound reference is dropped so the fragment holds no view
        // from the destroyed hierarchy; the next onViewChanged binds fresh ones.
        super.onDestroyView();
        contentView_ = null;
        // Each TextView or Button field is cleared through the same FontsAspect advice used in
        // onViewChanged, with null as both the view and the new value; close, progress,
        // progressBar and mainImage have no advice and are nulled directly.
        FontsAspect.aspectOf().onTextViewFont(null, Factory.makeJP(baseMainTextSet, ((Object) this), ((Object) this), ((Object) null)));
        mainText = null;
        FontsAspect.aspectOf().onTextViewFont(null, Factory.makeJP(baseSubTextSet, ((Object) this), ((Object) this), ((Object) null)));
        subText = null;
        FontsAspect.aspectOf().onTextViewFont(null, Factory.makeJP(baseScreenTitleSet, ((Object) this), ((Object) this), ((Object) null)));
        screenTitle = null;
        close = null;
        FontsAspect.aspectOf().onButtonFont(null, Factory.makeJP(basePositiveButtonSet, ((Object) this), ((Object) this), ((Object) null)));
        positiveButton = null;
        progress = null;
        progressBar = null;
        FontsAspect.aspectOf().onTextViewFont(null, Factory.makeJP(baseProgressTextSet, ((Object) this), ((Object) this), ((Object) null)));
        progressText = null;
        mainImage = null;
        FontsAspect.aspectOf().onTextViewFont(null, Factory.makeJP(baseBottomLinkSet, ((Object) this), ((Object) this), ((Object) null)));
        bottomLink = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // super runs first, then the notifier calls onViewChanged on this fragment, which binds
        // the fields and ends with afterViews, so afterViews sees the views of the new hierarchy.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * The Builder for the {@link com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment} component.
     * It uses <code>build</code> method for passing the arguments and creating the fragment.
     * <pre>
     * WifiConnectivityScanningFragment wifiConnectivityScanningFragment = WifiConnectivityScanningFragment_.builder().build();
     * </pre>
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches the root kept by onCreateView; an id missing from the layout yields
        // null, and the field is then set to null.
        TextView mainTextView = ((TextView) hasViews.internalFindViewById(R.id.main_text));
        // FontsAspect receives the found view and a join point describing the write to mainText
        // before the assignment below, so the field is set only after the advice returns.
        FontsAspect.aspectOf().onTextViewFont(mainTextView, Factory.makeJP(viewMainTextSet, this, this, mainTextView));
        mainText = mainTextView;
        TextView subTextView = ((TextView) hasViews.internalFindViewById(R.id.sub_text));
        FontsAspect.aspectOf().onTextViewFont(subTextView, Factory.makeJP(viewSubTextSet, this, this, subTextView));
        subText = subTextView;
        TextView screenTitleView = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        FontsAspect.aspectOf().onTextViewFont(screenTitleView, Factory.makeJP(viewScreenTitleSet, this, this, screenTitleView));
        screenTitle = screenTitleView;
        close = ((ImageView) hasViews.internalFindViewById(R.id.close));
        Button button = ((Button) hasViews.internalFindViewById(R.id.button));
        // positiveButton goes through onButtonFont, the Button counterpart of onTextViewFont.
        FontsAspect.aspectOf().onButtonFont(button, Factory.makeJP(viewPositiveButtonSet, this, this, button));
        positiveButton = button;
        progress = ((RelativeLayout) hasViews.internalFindViewById(R.id.progress));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        TextView progressTextView = ((TextView) hasViews.internalFindViewById(R.id.progress_text));
        FontsAspect.aspectOf().onTextViewFont(progressTextView, Factory.makeJP(viewProgressTextSet, this, this, progressTextView));
        progressText = progressTextView;
        mainImage = ((ImageView) hasViews.internalFindViewById(R.id.main_image));
        TextView bottomLinkView = ((TextView) hasViews.internalFindViewById(R.id.bottom_text_button));
        FontsAspect.aspectOf().onTextViewFont(bottomLinkView, Factory.makeJP(viewBottomLinkSet, this, this, bottomLinkView));
        bottomLink = bottomLinkView;
        // Click handling is attached only if the layout has a close view; each click calls
        // onCloseClick.
        if (close!= null) {
            close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onCloseClick();
                }

            }
            );
            close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onCloseClick();
                }

            }
            );
        }
        // Runs last, after every field above is assigned, some possibly null, so afterViews can
        // read them.
        afterViews();
    }

    /**
     * A fluent builder for the {@link com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment} component.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment>
    {


        /**
         * Build the fragment with the given arguments.
         */
        @Override
        public com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment build() {
            // Creating the subclass rather than the base class is what gives the fragment the
            // wiring above; args is the bundle collected by FragmentBuilder.
            com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment_ fragment_ = new com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
