package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.WifiHelper_;
import com.velvetro.aspects.FontsAspect;

import org.c.b.b.d_2;

/**
 * Subclass of AcceptedWifiNetworksFragment that binds its views, click handlers and wifiHelper.
 * Create it through builder() so that this subclass, not the base class, is the instance that gets
 * attached.
 */
public final class AcceptedWifiNetworksFragment_
    extends AcceptedWifiNetworksFragment
    implements org.b.a.b.a_2, org.b.a.b.b_2
{

    /**
     * Each bound field has one "Null" descriptor, used when onDestroyView clears it, and one "Set"
     * descriptor, used when onViewChanged binds it. All of them stay null until the static
     * initializer calls initJoinPoints.
     */
    private static org.c.a.a_2.a_3 screenTitleNullPoint = null;
    private static org.c.a.a_2.a_3 screenMessageNullPoint = null;
    private static org.c.a.a_2.a_3 nextButtonNullPoint = null;
    private static org.c.a.a_2.a_3 needHelpTextNullPoint = null;
    private static org.c.a.a_2.a_3 skipNullPoint = null;
    private static org.c.a.a_2.a_3 backNullPoint = null;
    private static org.c.a.a_2.a_3 bottomConnectionBarNullPoint = null;
    private static org.c.a.a_2.a_3 screenTitleSetPoint = null;
    private static org.c.a.a_2.a_3 screenMessageSetPoint = null;
    private static org.c.a.a_2.a_3 bottomConnectionBarSetPoint = null;
    private static org.c.a.a_2.a_3 nextButtonSetPoint = null;
    private static org.c.a.a_2.a_3 needHelpTextSetPoint = null;
    private static org.c.a.a_2.a_3 skipSetPoint = null;
    private static org.c.a.a_2.a_3 backSetPoint = null;
    private final org.b.a.b.c_2 onViewChangedNotifier_ = new org.b.a.b.c_2();
    private View contentView_;

    static {
        // This must run before any instance method, because onViewChanged and onDestroyView pass
        // these descriptors to FontsAspect.
        AcceptedWifiNetworksFragment_.initJoinPoints();
    }

    /**
     * The Null and Set descriptors of a field share the same name and type and differ only in the
     * number. Swapping two entries would hand the advice the wrong site.
     */
    private static void initJoinPoints() {
        d_2 factory = new d_2("AcceptedWifiNetworksFragment_.java", AcceptedWifiNetworksFragment_.class);
        AcceptedWifiNetworksFragment_.screenTitleNullPoint = factory.a("field-set", factory.a("4", "screenTitle", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 55);
        AcceptedWifiNetworksFragment_.screenMessageNullPoint = factory.a("field-set", factory.a("4", "screenMessage", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 56);
        AcceptedWifiNetworksFragment_.nextButtonSetPoint = factory.a("field-set", factory.a("4", "nextButton", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.Button"), 84);
        AcceptedWifiNetworksFragment_.needHelpTextSetPoint = factory.a("field-set", factory.a("4", "needHelpText", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 85);
        AcceptedWifiNetworksFragment_.skipSetPoint = factory.a("field-set", factory.a("4", "skip", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 86);
        AcceptedWifiNetworksFragment_.backSetPoint = factory.a("field-set", factory.a("4", "back", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 87);
        AcceptedWifiNetworksFragment_.bottomConnectionBarNullPoint = factory.a("field-set", factory.a("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 57);
        AcceptedWifiNetworksFragment_.nextButtonNullPoint = factory.a("field-set", factory.a("4", "nextButton", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.Button"), 58);
        AcceptedWifiNetworksFragment_.needHelpTextNullPoint = factory.a("field-set", factory.a("4", "needHelpText", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 59);
        AcceptedWifiNetworksFragment_.skipNullPoint = factory.a("field-set", factory.a("4", "skip", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 60);
        AcceptedWifiNetworksFragment_.backNullPoint = factory.a("field-set", factory.a("4", "back", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 61);
        AcceptedWifiNetworksFragment_.screenTitleSetPoint = factory.a("field-set", factory.a("4", "screenTitle", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 81);
        AcceptedWifiNetworksFragment_.screenMessageSetPoint = factory.a("field-set", factory.a("4", "screenMessage", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 82);
        AcceptedWifiNetworksFragment_.bottomConnectionBarSetPoint = factory.a("field-set", factory.a("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 83);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so whatever was in place
        // before onCreate is restored. init_ must stay between these two calls.
        org.b.a.b.c_2 previousNotifier = org.b.a.b.c_2.a(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so wifiHelper is already set when the base class's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.b.a.b.c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence. The fragment_accepted_wifi_networks layout
        // is inflated only when the base class returns null, and it is not attached to the
        // container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_accepted_wifi_networks, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs first, while the view fields still hold their views.
        super.onDestroyView();
        contentView_ = null;
        // Fields are cleared in the same order they are bound. Before each assignment, FontsAspect
        // receives null and the field's Null descriptor, so the advice sees the clearing as well
        // as the binding.
        org.c.a.a_2 screenTitleClearJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.screenTitleNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(null, screenTitleClearJoinPoint);
        screenTitle = null;
        org.c.a.a_2 screenMessageClearJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.screenMessageNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(null, screenMessageClearJoinPoint);
        screenMessage = null;
        org.c.a.a_2 bottomConnectionBarClearJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.bottomConnectionBarNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(null, bottomConnectionBarClearJoinPoint);
        bottomConnectionBar = null;
        org.c.a.a_2 nextButtonClearJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.nextButtonNullPoint, (Object) this, (Object) this, (Object) null);
        // nextButton goes through the Button-typed advice to match its field type. All other
        // fields use the TextView one.
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$2$22435c41(((Button) null), nextButtonClearJoinPoint);
        nextButton = null;
        org.c.a.a_2 needHelpTextClearJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.needHelpTextNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(null, needHelpTextClearJoinPoint);
        needHelpText = null;
        org.c.a.a_2 skipClearJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.skipNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(null, skipClearJoinPoint);
        skip = null;
        org.c.a.a_2 backClearJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.backNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(null, backClearJoinPoint);
        back = null;
    }

    private void init_(Bundle savedInstanceState) {
        org.b.a.b.c_2.a((org.b.a.b.b_2) this);
        // Uses getActivity(), which is reached from onCreate once the fragment is attached.
        wifiHelper = WifiHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment over as the view source only after the base class has finished its
        // own view setup.
        onViewChangedNotifier_.a((org.b.a.b.a_2) this);
    }

    /**
     * Arguments collected by the builder reach the fragment through setArguments in build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.b.a.b.a_2 hasViews) {
        // A lookup returns null for a missing id or when there is no content view. Each field is
        // still assigned, but a listener is attached only to a non-null view.
        TextView retval_screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        org.c.a.a_2 screenTitleSetJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.screenTitleSetPoint, this, this, retval_screenTitle);
        // The advice runs before the field assignment and receives the looked-up view together
        // with this field's Set descriptor.
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(retval_screenTitle, screenTitleSetJoinPoint);
        screenTitle = retval_screenTitle;
        TextView retval_screenMessage = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        org.c.a.a_2 screenMessageSetJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.screenMessageSetPoint, this, this, retval_screenMessage);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(retval_screenMessage, screenMessageSetJoinPoint);
        screenMessage = retval_screenMessage;
        TextView retval_bottomConnectionBar = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
        org.c.a.a_2 bottomConnectionBarSetJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.bottomConnectionBarSetPoint, this, this, retval_bottomConnectionBar);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(retval_bottomConnectionBar, bottomConnectionBarSetJoinPoint);
        bottomConnectionBar = retval_bottomConnectionBar;
        Button retval_nextButton = (Button) hasViews.internalFindViewById(R.id.next_button);
        org.c.a.a_2 nextButtonSetJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.nextButtonSetPoint, this, this, retval_nextButton);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$2$22435c41(retval_nextButton, nextButtonSetJoinPoint);
        nextButton = retval_nextButton;
        TextView retval_needHelpText = (TextView) hasViews.internalFindViewById(R.id.need_help_text);
        org.c.a.a_2 needHelpTextSetJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.needHelpTextSetPoint, this, this, retval_needHelpText);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(retval_needHelpText, needHelpTextSetJoinPoint);
        needHelpText = retval_needHelpText;
        TextView retval_skip = (TextView) hasViews.internalFindViewById(R.id.skip);
        org.c.a.a_2 skipSetJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.skipSetPoint, this, this, retval_skip);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(retval_skip, skipSetJoinPoint);
        skip = retval_skip;
        TextView retval_back = (TextView) hasViews.internalFindViewById(R.id.back);
        org.c.a.a_2 backSetJoinPoint = d_2.a(AcceptedWifiNetworksFragment_.backSetPoint, this, this, retval_back);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(retval_back, backSetJoinPoint);
        back = retval_back;
        // Each click delegates to a base class handler. The bottom bar maps to onBottomBarClicked.
        if (needHelpText != null) {
            needHelpText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AcceptedWifiNetworksFragment_.this.onNeedHelpClicked();
                }

            }
            );
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AcceptedWifiNetworksFragment_.this.onNextButtonClicked();
                }

            }
            );
        }
        if (skip != null) {
            skip.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AcceptedWifiNetworksFragment_.this.onSkipClicked();
                }

            }
            );
        }
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AcceptedWifiNetworksFragment_.this.onBackClicked();
                }

            }
            );
        }
        if (bottomConnectionBar != null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AcceptedWifiNetworksFragment_.this.onBottomBarClicked();
                }

            }
            );
        }
        // afterViews runs last, once every field is assigned and every listener is attached.
        afterViews();
    }

    public static class FragmentBuilder_
        extends org.b.a.a.d_2<FragmentBuilder_, AcceptedWifiNetworksFragment>
    {


        @Override
        public AcceptedWifiNetworksFragment build() {
            // Instantiates the subclass so the view binding above applies to it.
            AcceptedWifiNetworksFragment_ fragment_ = new AcceptedWifiNetworksFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
