/*
 * Binds the layout's views into the parent's fields, wires their clicks and then runs afterViews.
 * onCreate registers this fragment as a view-change listener on its own notifier. onCreateView
 * keeps or inflates the root view, and onViewCreated fires onViewChanged, which looks up each
 * view. Font-annotated views pass through FontsAspect with a field-set join point before being
 * assigned. onDestroyView clears the same fields, again reporting font fields to FontsAspect with
 * null. The static join-point parts are built once when the class loads and are shared by all
 * instances.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class EnableWifiOrCellularNetworkFragment_
    extends EnableWifiOrCellularNetworkFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Parts 0 to 4 are used when onDestroyView clears fields, and 5 to 9 when onViewChanged
     * assigns them. The static block fills them in before any instance exists.
     */
    private static JoinPoint.StaticPart fieldSetJoinPoint0 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint1 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint2 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint3 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint4 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint5 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint6 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint7 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint8 = null;
    private static JoinPoint.StaticPart fieldSetJoinPoint9 = null;
    /**
     * Holds the root view from onCreateView until onDestroyView; view lookups depend on it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    /**
     * Entry point for creating the fragment with arguments; see FragmentBuilder_.build.
     */
    public static EnableWifiOrCellularNetworkFragment_.FragmentBuilder_ builder() {
        return new EnableWifiOrCellularNetworkFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ goes to whichever notifier is current. Swapping
        // in onViewChangedNotifier_ first makes this fragment register on its own notifier, and
        // the previous one is put back after super.onCreate so other screens are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The unchecked cast to T means
        // a view of the wrong type fails only when the result is assigned.
        return ((T)(contentView_ == null ? null : contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null root from the base class is kept. Otherwise fragment_enable_wifi is inflated
        // with attachToRoot false, because the fragment manager attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_enable_wifi, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Each font-annotated field is first reported to FontsAspect with a null value and its
        // clearing join point (0 to 4), then nulled. phoneImage, needHelpContainer and slide are
        // nulled directly.
        super.onDestroyView();
        contentView_ = null;
        JoinPoint screenTitleJp = Factory.makeJP(fieldSetJoinPoint0, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenTitleJp);
        screenTitle = null;
        JoinPoint screenMessageJp = Factory.makeJP(fieldSetJoinPoint1, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenMessageJp);
        screenMessage = null;
        JoinPoint bottomConnectionBarJp = Factory.makeJP(fieldSetJoinPoint2, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, bottomConnectionBarJp);
        bottomConnectionBar = null;
        phoneImage = null;
        JoinPoint doneButtonJp = Factory.makeJP(fieldSetJoinPoint3, this, this, (Object) null);
        FontsAspect.aspectOf().onButtonFont(null, doneButtonJp);
        doneButton = null;
        needHelpContainer = null;
        slide = null;
        JoinPoint needHelpTextJp = Factory.makeJP(fieldSetJoinPoint4, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, needHelpTextJp);
        needHelpText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class's onViewCreated, so that method still sees the fields unbound.
        // The notifier then calls onViewChanged on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each font-annotated view is handled in three steps: look it up, build a join point
        // carrying the new value, let FontsAspect handle it, then assign the field. A missing id
        // yields null, which still reaches the aspect.
        TextView screenTitleView = hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint screenTitleJp = Factory.makeJP(fieldSetJoinPoint5, this, this, screenTitleView);
        FontsAspect.aspectOf().onTextViewFont(screenTitleView, screenTitleJp);
        screenTitle = ((TextView) screenTitleView);
        TextView screenMessageView = hasViews.internalFindViewById(R.id.screen_message);
        JoinPoint screenMessageJp = Factory.makeJP(fieldSetJoinPoint6, this, this, screenMessageView);
        FontsAspect.aspectOf().onTextViewFont(screenMessageView, screenMessageJp);
        screenMessage = ((TextView) screenMessageView);
        TextView bottomConnectionBarView = hasViews.internalFindViewById(R.id.bottom_connection_bar);
        JoinPoint bottomConnectionBarJp = Factory.makeJP(fieldSetJoinPoint7, this, this, bottomConnectionBarView);
        FontsAspect.aspectOf().onTextViewFont(bottomConnectionBarView, bottomConnectionBarJp);
        bottomConnectionBar = ((TextView) bottomConnectionBarView);
        phoneImage = ((ImageView) hasViews.internalFindViewById(R.id.enable_wifi_img));
        Button doneButtonView = hasViews.internalFindViewById(R.id.done_button);
        JoinPoint doneButtonJp = Factory.makeJP(fieldSetJoinPoint8, this, this, doneButtonView);
        FontsAspect.aspectOf().onButtonFont(doneButtonView, doneButtonJp);
        doneButton = ((Button) doneButtonView);
        needHelpContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.need_help_container));
        slide = ((ImageButton) hasViews.internalFindViewById(R.id.slide));
        TextView needHelpTextView = hasViews.internalFindViewById(R.id.need_help_text);
        JoinPoint needHelpTextJp = Factory.makeJP(fieldSetJoinPoint9, this, this, needHelpTextView);
        FontsAspect.aspectOf().onTextViewFont(needHelpTextView, needHelpTextJp);
        needHelpText = ((TextView) needHelpTextView);
        // Listeners are attached only to views that were found, so a layout lacking an id skips
        // that click instead of throwing. Each one forwards to the matching handler in the parent.
        if (slide != null) {
            slide.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onSlideClicked();
                }

            }
            );
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDoneButtonClicked();
                }

            }
            );
        }
        if (needHelpText != null) {
            needHelpText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onNeedHelpClicked();
                }

            }
            );
        }
        if (bottomConnectionBar!= null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBottomBarClicked();
                }

            }
            );
        }
        // Called last, after all fields and listeners are set. afterViews dereferences the fields
        // without checks, so every view it uses must exist in the layout.
        afterViews();
    }

    private static void initJoinPoints() {
        // Every static part describes a field-set of a field declared in
        // EnableWifiOrCellularNetworkFragment, named with its type. The same five fields appear
        // twice: once for clearing, once for binding.
        Factory factory = new Factory("EnableWifiOrCellularNetworkFragment_.java", EnableWifiOrCellularNetworkFragment_.class);
        fieldSetJoinPoint0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 54);
        fieldSetJoinPoint1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 55);
        fieldSetJoinPoint2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 56);
        fieldSetJoinPoint3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "doneButton", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.Button"), 58);
        fieldSetJoinPoint4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 61);
        fieldSetJoinPoint5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 80);
        fieldSetJoinPoint6 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 81);
        fieldSetJoinPoint7 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 82);
        fieldSetJoinPoint8 = factory.makeSJP("field-set", factory.makeFieldSig("4", "doneButton", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.Button"), 84);
        fieldSetJoinPoint9 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment", "android.widget.TextView"), 87);
    }

    /**
     * build instantiates the binding subclass, not the parent, so views get bound and wired. It
     * attaches the arguments gathered by FragmentBuilder before returning.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EnableWifiOrCellularNetworkFragment> {


        @Override
        public EnableWifiOrCellularNetworkFragment build() {
            EnableWifiOrCellularNetworkFragment_ fragment_ = new EnableWifiOrCellularNetworkFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
