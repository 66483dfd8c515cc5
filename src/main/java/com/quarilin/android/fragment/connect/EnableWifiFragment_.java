/*
 * Binds EnableWifiFragment to its layout. onCreate registers this fragment on its own notifier and
 * obtains a WifiHelper for the activity, and onCreateView inflates the layout. onViewCreated
 * triggers onViewChanged, which looks up each view, reports font-styled assignments to
 * FontsAspect, stores the fields, attaches the done and bottom-bar click handlers and then calls
 * afterViews. onDestroyView reports null assignments to the aspect and clears the fields. The
 * static join point descriptors, filled once when the class loads, are shared by all instances.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class EnableWifiFragment_
      extends EnableWifiFragment
      implements HasViews, OnViewChangedListener {

    /**
     * Set by onCreateView and cleared in onDestroyView; internalFindViewById returns null outside
     * that span.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One "Set" and one "Clear" descriptor per font-styled field; phoneImage has none.
     */
    private static JoinPoint.StaticPart screenTitleSetPoint = null;
    private static JoinPoint.StaticPart screenTitleClearPoint = null;
    private static JoinPoint.StaticPart bottomConnectionBarClearPoint = null;
    private static JoinPoint.StaticPart screenMessageClearPoint = null;
    private static JoinPoint.StaticPart bottomConnectionBarSetPoint = null;
    private static JoinPoint.StaticPart doneButtonSetPoint = null;
    private static JoinPoint.StaticPart doneButtonClearPoint = null;
    private static JoinPoint.StaticPart screenMessageSetPoint = null;

    static {
        // Runs at class load so no descriptor is null when Factory.makeJP uses it.
        ajc$preClinit();
    }

    /**
     * Each descriptor records a field-set on a field of EnableWifiFragment together with its
     * declared type, which the aspect reads from the join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EnableWifiFragment_.java",
                EnableWifiFragment_.class);
        screenTitleClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenTitle",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.TextView"),55);
        screenMessageClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenMessage",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.TextView"),56);
        bottomConnectionBarClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","bottomConnectionBar",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.TextView"),57);
        doneButtonClearPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","doneButton",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.Button"),59);
        screenTitleSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenTitle",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.TextView"),79);
        screenMessageSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","screenMessage",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.TextView"),80);
        bottomConnectionBarSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","bottomConnectionBar",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.TextView"),81);
        doneButtonSetPoint = factory.makeSJP(
                "field-set",factory.makeFieldSig("4","doneButton",
                        "com.quarilin.android.fragment.connect.EnableWifiFragment",
                        "android.widget.Button"),83);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in init_ targets it, then
        // restores the previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // wifiHelper is assigned before super.onCreate runs, so it is already set from the
        // parent's onCreate onward.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null while no content view is held, so lookups before onCreateView or after
        // onDestroyView give null.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; fragment_enable_wifi is inflated only if the parent returns
        // null, with attachToRoot false since the fragment machinery adds the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_enable_wifi, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // For each font-styled field the aspect is told of a null assignment before the field is
        // cleared, mirroring the binding order in onViewChanged.
        JoinPoint screenTitlePoint = Factory.makeJP(
                screenTitleClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(
                null,screenTitlePoint);
        this.screenTitle = null;

        JoinPoint screenMessagePoint = Factory.makeJP(
                screenMessageClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(
                null,screenMessagePoint);
        this.screenMessage = null;

        JoinPoint bottomConnectionBarPoint = Factory.makeJP(
                bottomConnectionBarClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onTextViewFont(
                null,bottomConnectionBarPoint);
        this.bottomConnectionBar = null;
        // phoneImage is cleared without an aspect call since it has no descriptor.
        phoneImage = null;

        JoinPoint doneButtonPoint = Factory.makeJP(
                doneButtonClearPoint,(Object) this,(Object) this,(Object) null);
        FontsAspect.aspectOf().onButtonFont(
                null,doneButtonPoint);
        this.doneButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        // getActivity() supplies the argument here, so this relies on the fragment being attached
        // when onCreate runs.
        wifiHelper = WifiHelper_.getInstance_(getActivity());
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, when the content view is held, so onViewChanged
        // can find the child views.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views come from hasViews, which is this fragment; each font-styled view goes to
        // FontsAspect with its join point before its field is assigned.
        TextView screenTitleView = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint screenTitlePoint = Factory.makeJP(
                screenTitleSetPoint,this,this,
                screenTitleView);
        FontsAspect.aspectOf().onTextViewFont(
                screenTitleView,screenTitlePoint);
        this.screenTitle = screenTitleView;

        TextView screenMessageView = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        JoinPoint screenMessagePoint = Factory.makeJP(
                screenMessageSetPoint,this,this,
                screenMessageView);
        FontsAspect.aspectOf().onTextViewFont(
                screenMessageView,screenMessagePoint);
        this.screenMessage = screenMessageView;

        TextView bottomConnectionBarView = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
        JoinPoint bottomConnectionBarPoint = Factory.makeJP(
                bottomConnectionBarSetPoint,this,this,
                bottomConnectionBarView);
        FontsAspect.aspectOf().onTextViewFont(
                bottomConnectionBarView,
                bottomConnectionBarPoint);
        this.bottomConnectionBar = bottomConnectionBarView;
        // phoneImage is bound directly, with no font handling.
        this.phoneImage = ((ImageView) hasViews.internalFindViewById(R.id.enable_wifi_img));

        Button doneButtonView = (Button) hasViews.internalFindViewById(R.id.done_button);
        JoinPoint doneButtonPoint = Factory.makeJP(
                doneButtonSetPoint,this,this,
                doneButtonView);
        FontsAspect.aspectOf().onButtonFont(
                doneButtonView,doneButtonPoint);
        this.doneButton = doneButtonView;
        // Click handlers are attached only to views that were found; a layout without one of these
        // ids leaves that handler unwired.
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDoneButtonClicked();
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
        // Called last because afterViews dereferences the bound fields without null checks.
        afterViews();
    }

    /**
     * Builds a plain instance with the inherited args bundle; no code in this class reads those
     * arguments back.
     */
    public static class FragmentBuilder_
         extends FragmentBuilder<FragmentBuilder_, EnableWifiFragment> {
        @Override
        public EnableWifiFragment build() {
            EnableWifiFragment_ fragment_ = new EnableWifiFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
