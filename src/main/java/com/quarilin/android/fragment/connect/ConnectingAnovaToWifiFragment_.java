/*
 * Extends the fragment and wires it with the AndroidAnnotations runtime. The builder puts ssidName
 * and wifiPassword into the arguments, and onCreate registers this fragment as a view-change
 * listener and copies those arguments into fields. onCreateView inflates the layout unless the
 * base class supplies a view. onViewCreated then fires onViewChanged, which looks up the views,
 * sets the click listeners and calls afterViews. Every write to the four font-annotated TextView
 * fields first passes through FontsAspect with an AspectJ join point: the new view when it is
 * bound, and null when onDestroyView clears it.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.ProgressDotsView;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ConnectingAnovaToWifiFragment_ extends ConnectingAnovaToWifiFragment implements HasViews, OnViewChangedListener {
    /**
     * The builder and injectFragmentArguments_ use the same literal key strings as these
     * constants, so a key changed in one place must be changed in all of them.
     */
    public static final String SSID_NAME_ARG = "ssidName";
    public static final String WIFI_PASSWORD_ARG = "wifiPassword";
    /**
     * Slots 0 to 3 describe the field clears in onDestroyView and slots 4 to 7 the assignments in
     * onViewChanged; all are filled once by the static initializer, before any instance runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    /**
     * Backs internalFindViewById; it is null before onCreateView and after onDestroyView, and
     * every lookup returns null in that window.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        ajc$preClinit();
    }

    // Join point descriptors for the font field writes advised by FontsAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ConnectingAnovaToWifiFragment_.java", ConnectingAnovaToWifiFragment_.class);
        // Each pair, 0 and 4, 1 and 5, 2 and 6, 3 and 7, names the same base-class field:
        // bottomConnectionBar, screenTitle, screenMessage and userSsid, in that order.
        ajc$tjp_0 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "bottomConnectionBar",
                "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment", "android.widget.TextView"),
                56);
        ajc$tjp_1 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment",
                "android.widget.TextView"), 57);
        ajc$tjp_2 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment",
                "android.widget.TextView"), 58);
        ajc$tjp_3 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "userSsid", "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment",
                "android.widget.TextView"), 59);
        ajc$tjp_4 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "bottomConnectionBar",
                "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment", "android.widget.TextView"),
                82);
        ajc$tjp_5 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment",
                "android.widget.TextView"), 83);
        ajc$tjp_6 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment",
                "android.widget.TextView"), 84);
        ajc$tjp_7 = factory.makeSJP("field-set",
                factory.makeFieldSig("4", "userSsid", "com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment",
                "android.widget.TextView"), 85);
    }

    /**
     * Collects arguments in the inherited args bundle; any setter that is not called leaves its
     * key absent, and the matching field then stays null.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ConnectingAnovaToWifiFragment> {
        @Override
        public ConnectingAnovaToWifiFragment build() {
            // Builds this subclass instead of the base class, so argument injection and view
            // wiring run for the new fragment.
            ConnectingAnovaToWifiFragment_ fragment_ = new ConnectingAnovaToWifiFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public FragmentBuilder_ ssidName(String ssidName) {
            this.args.putString("ssidName", ssidName);
            return this;
        }

        public FragmentBuilder_ wifiPassword(String wifiPassword) {
            this.args.putString("wifiPassword", wifiPassword);
            return this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed for the thread while init_ runs, so
        // registerOnViewChangedListener attaches to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init_ runs before super.onCreate, so ssidName and wifiPassword already hold their
        // argument values when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so asking for the wrong view type fails only where the
        // caller uses the result.
        return this.contentView_ == null ? null : (T) this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence; the layout is inflated with attachToRoot
        // false only when the base class returns null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_connecting_anova_to_wifi, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        // The base class tears down first. Each font field is then cleared through FontsAspect
        // with a null value, in the same way it was set; the three fields without a font
        // annotation are cleared directly.
        super.onDestroyView();
        this.contentView_ = null;
        JoinPoint bottomConnectionBarClear = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, bottomConnectionBarClear);
        this.bottomConnectionBar = null;
        JoinPoint screenTitleClear = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenTitleClear);
        this.screenTitle = null;
        JoinPoint screenMessageClear = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenMessageClear);
        this.screenMessage = null;
        JoinPoint userSsidClear = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, userSsidClear);
        this.userSsid = null;
        this.progressDotsView = null;
        this.resultImage = null;
        this.routerImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current on this thread, which during onCreate is
        // this fragment's own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated and calls onViewChanged(this) on each registered
        // listener, which binds the views.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the current layout gives null here rather than an error.
        View view_need_help_text = hasViews.internalFindViewById(R.id.need_help_text);
        View view_skip = hasViews.internalFindViewById(R.id.skip);
        View view_back = hasViews.internalFindViewById(R.id.back);
        TextView bottomConnectionBar = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
        // FontsAspect receives the new view before the field is assigned, matching the field-set
        // join point built for slot 4; slots 5 to 7 below follow the same order.
        JoinPoint bottomConnectionBarSet = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, (Object) bottomConnectionBar);
        FontsAspect.aspectOf().onTextViewFont(bottomConnectionBar, bottomConnectionBarSet);
        this.bottomConnectionBar = bottomConnectionBar;
        TextView screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint screenTitleSet = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, (Object) screenTitle);
        FontsAspect.aspectOf().onTextViewFont(screenTitle, screenTitleSet);
        this.screenTitle = screenTitle;
        TextView screenMessage = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        JoinPoint screenMessageSet = Factory.makeJP(ajc$tjp_6, (Object) this, (Object) this, (Object) screenMessage);
        FontsAspect.aspectOf().onTextViewFont(screenMessage, screenMessageSet);
        this.screenMessage = screenMessage;
        TextView userSsid = (TextView) hasViews.internalFindViewById(R.id.ssid_name);
        JoinPoint userSsidSet = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this, (Object) userSsid);
        FontsAspect.aspectOf().onTextViewFont(userSsid, userSsidSet);
        this.userSsid = userSsid;
        this.progressDotsView = (ProgressDotsView) hasViews.internalFindViewById(R.id.progress_dots);
        this.resultImage = (ImageView) hasViews.internalFindViewById(R.id.result_icon);
        this.routerImage = (ImageView) hasViews.internalFindViewById(R.id.router);
        // Each click listener is attached only if its view exists, so a layout without a given
        // button simply has no handler for it.
        if (view_need_help_text != null) {
            view_need_help_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectingAnovaToWifiFragment_.this.onNeedHelpClicked();
                }
            });
        }
        if (view_skip != null) {
            view_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectingAnovaToWifiFragment_.this.onSkipClicked();
                }
            });
        }
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectingAnovaToWifiFragment_.this.onBackClicked();
                }
            });
        }
        if (this.bottomConnectionBar != null) {
            this.bottomConnectionBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectingAnovaToWifiFragment_.this.onBottomBarClicked();
                }
            });
        }
        // Runs last, after every field and listener is set, because afterViews dereferences
        // bottomConnectionBar, screenTitle, screenMessage and userSsid.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no bundle or no key, the field keeps its current value; a key stored with a null
        // value sets the field to null.
        if (args_ != null) {
            if (args_.containsKey("ssidName")) {
                this.ssidName = args_.getString("ssidName");
            }
            if (args_.containsKey("wifiPassword")) {
                this.wifiPassword = args_.getString("wifiPassword");
            }
        }
    }
}
