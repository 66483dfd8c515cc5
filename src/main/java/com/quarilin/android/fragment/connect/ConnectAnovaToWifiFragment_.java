/*
 * Hosts one screen whose title, messages, bottom bar, mainScene holder, connectAnova button and
 * skip text are found in the fragment_connect_anova_to_wifi layout and bound to fields of the
 * superclass. onCreate registers this fragment with its own OnViewChangedNotifier. onCreateView
 * supplies the root view, and onViewCreated fires that notifier, which calls onViewChanged.
 * onViewChanged binds each field, attaches click handlers and finally calls afterViews. Every
 * TextView or Button assignment, including the clearing in onDestroyView, first passes the view
 * and a matching join point to FontsAspect. FragmentBuilder_ creates instances with an argument
 * bundle.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ConnectAnovaToWifiFragment_ extends ConnectAnovaToWifiFragment implements HasViews, OnViewChangedListener {
    /**
     * Static join-point descriptors, one for each field assignment routed through FontsAspect;
     * they start null and are filled once by ajc$preClinit from the static initializer, so they
     * are set before any instance method reads them.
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
        // assignments in onViewChanged, so the same field appears twice, e.g. connectAnova as 4
        // and 10 and skip as 5 and 11.
        Factory factory = new Factory("ConnectAnovaToWifiFragment_.java", ConnectAnovaToWifiFragment_.class);
        fieldSetPoint0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 54);
        fieldSetPoint1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 55);
        fieldSetPoint10 = factory.makeSJP("field-set", factory.makeFieldSig("4", "connectAnova", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.Button"), 84);
        fieldSetPoint11 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 85);
        fieldSetPoint2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenSubMessage", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 56);
        fieldSetPoint3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 57);
        fieldSetPoint4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "connectAnova", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.Button"), 59);
        fieldSetPoint5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 60);
        fieldSetPoint6 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 79);
        fieldSetPoint7 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 80);
        fieldSetPoint8 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenSubMessage", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 81);
        fieldSetPoint9 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment", "android.widget.TextView"), 82);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the previous one, so
        // the registration made in init_ lands here; the previous notifier is restored afterwards
        // so later registrations elsewhere are not captured by this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        // Registration must happen while this fragment's notifier is current, which is why it
        // comes between the two replaceNotifier calls.
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while there is no root, before onCreateView or after onDestroyView; a
        // lookup then yields null and onViewChanged stores null and skips that listener.
        return this.contentView == null ? null : this.contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view; the layout is inflated here only
        // when it returns null, with attachToRoot false so the fragment's container attaches the
        // returned view itself.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_connect_anova_to_wifi, container, false);
        }

        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every bound view so no view references outlive the view; TextView and
        // Button fields are cleared through the same FontsAspect calls used when binding, with
        // null as the new value, while mainScene is cleared directly.
        this.contentView = null;
        JoinPoint joinPoint = Factory.makeJP(fieldSetPoint0, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.screenTitle = null;
        joinPoint = Factory.makeJP(fieldSetPoint1, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.screenMessage = null;
        joinPoint = Factory.makeJP(fieldSetPoint2, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.screenSubMessage = null;
        joinPoint = Factory.makeJP(fieldSetPoint3, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.bottomConnectionBar = null;
        this.mainScene = null;
        joinPoint = Factory.makeJP(fieldSetPoint4, this, this, (Object)null);
        FontsAspect.aspectOf().onButtonFont(null, joinPoint);
        this.connectAnova = null;
        joinPoint = Factory.makeJP(fieldSetPoint5, this, this, (Object)null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.skip = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this fragment to whichever notifier is current, which onCreate has set to this
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged with this fragment as the view source; contentView is already set
        // because onCreateView comes earlier in the lifecycle.
        this.onViewChangedNotifier.notifyViewChanged((HasViews)this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up, passed with its field-set join point to FontsAspect, and only
        // then stored in its field.
        TextView titleView = (TextView)hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint joinPoint = Factory.makeJP(fieldSetPoint6, this, this, titleView);
        FontsAspect.aspectOf().onTextViewFont(titleView, joinPoint);
        this.screenTitle = titleView;
        TextView messageView = (TextView)hasViews.internalFindViewById(R.id.screen_message);
        joinPoint = Factory.makeJP(fieldSetPoint7, this, this, messageView);
        FontsAspect.aspectOf().onTextViewFont(messageView, joinPoint);
        this.screenMessage = messageView;
        TextView subMessageView = (TextView)hasViews.internalFindViewById(R.id.screen_sub_message);
        joinPoint = Factory.makeJP(fieldSetPoint8, this, this, subMessageView);
        FontsAspect.aspectOf().onTextViewFont(subMessageView, joinPoint);
        this.screenSubMessage = subMessageView;
        TextView bottomBarView = (TextView)hasViews.internalFindViewById(R.id.bottom_connection_bar);
        joinPoint = Factory.makeJP(fieldSetPoint9, this, this, bottomBarView);
        FontsAspect.aspectOf().onTextViewFont(bottomBarView, joinPoint);
        this.bottomConnectionBar = bottomBarView;
        // The RelativeLayout holder is assigned directly, without a FontsAspect call.
        this.mainScene = (RelativeLayout)hasViews.internalFindViewById(R.id.use_wifi_control_holder);
        Button connectButton = (Button)hasViews.internalFindViewById(R.id.connect_anova);
        joinPoint = Factory.makeJP(fieldSetPoint10, this, this, connectButton);
        FontsAspect.aspectOf().onButtonFont(connectButton, joinPoint);
        this.connectAnova = connectButton;
        TextView skipView = (TextView)hasViews.internalFindViewById(R.id.skip);
        joinPoint = Factory.makeJP(fieldSetPoint11, this, this, skipView);
        FontsAspect.aspectOf().onTextViewFont(skipView, joinPoint);
        this.skip = skipView;
        // Listeners are attached only after every field is bound and only to views that were
        // found; a view missing from the layout gets no listener and no error.
        if(this.connectAnova != null) {
            this.connectAnova.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectAnovaToWifiFragment_.this.onConnectAnovaClicked();
                }
            });
        }

        if(this.skip != null) {
            this.skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectAnovaToWifiFragment_.this.onSkipClicked();
                }
            });
        }

        if(this.bottomConnectionBar != null) {
            this.bottomConnectionBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectAnovaToWifiFragment_.this.onBottomBarClicked();
                }
            });
        }

        // Runs last, so afterViews sees every field above already assigned, possibly null.
        this.afterViews();
    }

    static {
        // Fills the join-point descriptors before any instance exists.
        ajc$preClinit();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ConnectAnovaToWifiFragment_.FragmentBuilder_, ConnectAnovaToWifiFragment> {
        @Override
        public ConnectAnovaToWifiFragment build() {
            // Builds this subclass rather than the superclass so the binding above takes effect,
            // and hands it the builder's accumulated argument bundle.
            ConnectAnovaToWifiFragment_ fragment_ = new ConnectAnovaToWifiFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
