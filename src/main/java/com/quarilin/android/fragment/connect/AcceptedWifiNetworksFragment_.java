/*
 * Adds view lookup, dependency lookup and click wiring on top of AcceptedWifiNetworksFragment,
 * using the AndroidAnnotations view API and AspectJ join points for FontsAspect. onCreate briefly
 * makes onViewChangedNotifier_ the current notifier so init_ can register this fragment as its
 * listener and fetch the WifiHelper_ instance for the activity. onCreateView keeps or inflates the
 * root view, and onViewCreated fires the notifier, which runs onViewChanged. That method finds
 * seven views, passes each assignment through FontsAspect, attaches click handlers and finally
 * calls afterViews. onDestroyView drops the root and nulls the same seven fields, again through
 * FontsAspect, and instances are made through builder().
 */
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

import org.aspectj.runtime.reflect.Factory;

/**
 * Implements HasViews so onViewChanged can find views through internalFindViewById, and
 * OnViewChangedListener so the notifier can call onViewChanged back.
 */
public final class AcceptedWifiNetworksFragment_
    extends AcceptedWifiNetworksFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Each StaticPart describes one field-set join point on a view field of the parent class. The
     * NullPoint parts are used when onDestroyView clears a field and the SetPoint parts when
     * onViewChanged assigns it. All start null and are filled by initJoinPoints in the static
     * initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart screenTitleNullPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart screenMessageNullPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart nextButtonNullPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart needHelpTextNullPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart skipNullPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart backNullPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart bottomConnectionBarNullPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart screenTitleSetPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart screenMessageSetPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart bottomConnectionBarSetPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart nextButtonSetPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart needHelpTextSetPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart skipSetPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart backSetPoint = null;
    /**
     * Holds the listener that init_ registers; each onViewCreated notifies it, and that is what
     * runs onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Root view, set in onCreateView and cleared in onDestroyView; while it is null,
     * internalFindViewById returns null for every id.
     */
    private View contentView_;

    static {
        // Runs when the class is loaded, before any instance exists, so every StaticPart is set
        // before onViewChanged or onDestroyView builds a join point from it.
        AcceptedWifiNetworksFragment_.initJoinPoints();
    }

    /**
     * One AspectJ Factory bound to this class builds every StaticPart, and each signature names
     * the field, its declaring class and its view type. The order of the assignments does not
     * matter, because each field is set exactly once here.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AcceptedWifiNetworksFragment_.java", AcceptedWifiNetworksFragment_.class);
        AcceptedWifiNetworksFragment_.screenTitleNullPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 55);
        AcceptedWifiNetworksFragment_.screenMessageNullPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 56);
        AcceptedWifiNetworksFragment_.nextButtonSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "nextButton", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.Button"), 84);
        AcceptedWifiNetworksFragment_.needHelpTextSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 85);
        AcceptedWifiNetworksFragment_.skipSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 86);
        AcceptedWifiNetworksFragment_.backSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "back", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 87);
        AcceptedWifiNetworksFragment_.bottomConnectionBarNullPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 57);
        AcceptedWifiNetworksFragment_.nextButtonNullPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "nextButton", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.Button"), 58);
        AcceptedWifiNetworksFragment_.needHelpTextNullPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 59);
        AcceptedWifiNetworksFragment_.skipNullPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 60);
        AcceptedWifiNetworksFragment_.backNullPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "back", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 61);
        AcceptedWifiNetworksFragment_.screenTitleSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 81);
        AcceptedWifiNetworksFragment_.screenMessageSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 82);
        AcceptedWifiNetworksFragment_.bottomConnectionBarSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment", "android.widget.TextView"), 83);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so that the registration in init_ lands
        // on onViewChangedNotifier_. The previous notifier is put back after super.onCreate, so
        // later registrations elsewhere go to it again.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so wifiHelper is already set if the parent's onCreate
        // reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no root is attached, for example after
        // onDestroyView. onViewChanged then stores null in each field and skips every click
        // listener.
        return ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins. Only when the parent returns null is
        // fragment_accepted_wifi_networks inflated, with attachToRoot false because the fragment
        // framework adds the returned view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_accepted_wifi_networks, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, while the fields still point at the views. The root is
        // dropped afterwards, so view lookups return null from then on.
        super.onDestroyView();
        contentView_ = null;
        // Each field is cleared the same way: a field-set join point carrying a null value goes to
        // FontsAspect, and only then is the field nulled, so the aspect sees the clearing just as
        // it sees an assignment.
        org.aspectj.lang.JoinPoint screenTitleClearJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.screenTitleNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenTitleClearJoinPoint);
        screenTitle = null;
        org.aspectj.lang.JoinPoint screenMessageClearJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.screenMessageNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenMessageClearJoinPoint);
        screenMessage = null;
        org.aspectj.lang.JoinPoint bottomConnectionBarClearJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.bottomConnectionBarNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, bottomConnectionBarClearJoinPoint);
        bottomConnectionBar = null;
        org.aspectj.lang.JoinPoint nextButtonClearJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.nextButtonNullPoint, (Object) this, (Object) this, (Object) null);
        // nextButton is a Button, so it goes through onButtonFont rather than onTextViewFont, both
        // here and in onViewChanged.
        FontsAspect.aspectOf().onButtonFont(((Button) null), nextButtonClearJoinPoint);
        nextButton = null;
        org.aspectj.lang.JoinPoint needHelpTextClearJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.needHelpTextNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, needHelpTextClearJoinPoint);
        needHelpText = null;
        org.aspectj.lang.JoinPoint skipClearJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.skipNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, skipClearJoinPoint);
        skip = null;
        org.aspectj.lang.JoinPoint backClearJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.backNullPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, backClearJoinPoint);
        back = null;
    }

    /**
     * Registers this fragment with whichever notifier is current, which onCreate has just set to
     * onViewChangedNotifier_. It also fetches the WifiHelper_ instance for the host activity. It
     * is called only from onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        wifiHelper = WifiHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated. The only listener registered is this fragment,
        // so this call runs onViewChanged with this fragment as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Creates instances through FragmentBuilder_, whose build returns this subclass so that the
     * wiring above is in place.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each view follows the same three steps: find it by id in contentView_, pass it with its
        // SetPoint join point to FontsAspect, then store it in the parent's field. An id missing
        // from the layout yields null, and that null is still stored.
        TextView retval_screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        org.aspectj.lang.JoinPoint screenTitleSetJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.screenTitleSetPoint, this, this, retval_screenTitle);
        FontsAspect.aspectOf().onTextViewFont(retval_screenTitle, screenTitleSetJoinPoint);
        screenTitle = retval_screenTitle;
        TextView retval_screenMessage = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        org.aspectj.lang.JoinPoint screenMessageSetJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.screenMessageSetPoint, this, this, retval_screenMessage);
        FontsAspect.aspectOf().onTextViewFont(retval_screenMessage, screenMessageSetJoinPoint);
        screenMessage = retval_screenMessage;
        TextView retval_bottomConnectionBar = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
        org.aspectj.lang.JoinPoint bottomConnectionBarSetJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.bottomConnectionBarSetPoint, this, this, retval_bottomConnectionBar);
        FontsAspect.aspectOf().onTextViewFont(retval_bottomConnectionBar, bottomConnectionBarSetJoinPoint);
        bottomConnectionBar = retval_bottomConnectionBar;
        Button retval_nextButton = (Button) hasViews.internalFindViewById(R.id.next_button);
        org.aspectj.lang.JoinPoint nextButtonSetJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.nextButtonSetPoint, this, this, retval_nextButton);
        FontsAspect.aspectOf().onButtonFont(retval_nextButton, nextButtonSetJoinPoint);
        nextButton = retval_nextButton;
        TextView retval_needHelpText = (TextView) hasViews.internalFindViewById(R.id.need_help_text);
        org.aspectj.lang.JoinPoint needHelpTextSetJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.needHelpTextSetPoint, this, this, retval_needHelpText);
        FontsAspect.aspectOf().onTextViewFont(retval_needHelpText, needHelpTextSetJoinPoint);
        needHelpText = retval_needHelpText;
        TextView retval_skip = (TextView) hasViews.internalFindViewById(R.id.skip);
        org.aspectj.lang.JoinPoint skipSetJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.skipSetPoint, this, this, retval_skip);
        FontsAspect.aspectOf().onTextViewFont(retval_skip, skipSetJoinPoint);
        skip = retval_skip;
        TextView retval_back = (TextView) hasViews.internalFindViewById(R.id.back);
        org.aspectj.lang.JoinPoint backSetJoinPoint = Factory.makeJP(AcceptedWifiNetworksFragment_.backSetPoint, this, this, retval_back);
        FontsAspect.aspectOf().onTextViewFont(retval_back, backSetJoinPoint);
        back = retval_back;
        // A listener is attached only to a view that was found, so a layout without need_help_text
        // leaves onNeedHelpClicked unreachable from the screen.
        if (needHelpText != null) {
            needHelpText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AcceptedWifiNetworksFragment_.this.onNeedHelpClicked();
                }

            }
            );
        }
        // Each handler calls the matching method on the outer fragment, so overriding that method
        // changes what a tap does without touching this wiring.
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
        // Taps on bottom_connection_bar go to onBottomBarClicked in the same way as the other
        // handlers.
        if (bottomConnectionBar != null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AcceptedWifiNetworksFragment_.this.onBottomBarClicked();
                }

            }
            );
        }
        // afterViews runs last, after every field is assigned and every listener is attached, so
        // it can use any view whose id exists in the layout.
        afterViews();
    }

    /**
     * Collects arguments in the inherited args Bundle. build always creates
     * AcceptedWifiNetworksFragment_, not the parent class.
     */
    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, AcceptedWifiNetworksFragment>
    {


        @Override
        public AcceptedWifiNetworksFragment build() {
            AcceptedWifiNetworksFragment_ fragment_ = new AcceptedWifiNetworksFragment_();
            // The arguments are attached right after construction, before the fragment is added
            // anywhere, as setArguments requires.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
