/*
 * Subclass of ReconnectWiFiFragment that builds its view and binds its children into the base
 * class's protected fields. onCreate registers the instance with its own OnViewChangedNotifier,
 * onCreateView keeps the root view, and onViewCreated fires the notifier, which calls
 * onViewChanged. onViewChanged looks up each child by id, passes each text view and button with a
 * field-set join point to FontsAspect, stores it in the inherited field, attaches click listeners
 * and finally calls afterViews. onDestroyView reverses this, sending null through the same
 * FontsAspect calls and clearing each bound field. Instances come from builder(), which carries an
 * arguments Bundle into the new fragment.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.ProgressDotsView;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ReconnectWiFiFragment_
    extends ReconnectWiFiFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Static join-point descriptions, one per font-handled field assignment: the destroy* ones
     * describe the clearing assignments in onDestroyView, the others the binding assignments in
     * onViewChanged. All are filled once by initJoinPoints from the static initializer.
     */
    private static JoinPoint.StaticPart destroyScreenTitleJoinPoint;
    private static JoinPoint.StaticPart destroyBottomConnectionBarJoinPoint;
    private static JoinPoint.StaticPart noButtonViewJoinPoint;
    private static JoinPoint.StaticPart yesButtonViewJoinPoint;
    private static JoinPoint.StaticPart destroyScreenMessageJoinPoint;
    private static JoinPoint.StaticPart destroyNeedHelpTextJoinPoint;
    private static JoinPoint.StaticPart destroyNoButtonJoinPoint;
    private static JoinPoint.StaticPart destroyYesButtonJoinPoint;
    private static JoinPoint.StaticPart screenTitleViewJoinPoint;
    private static JoinPoint.StaticPart bottomConnectionBarViewJoinPoint;
    private static JoinPoint.StaticPart screenMessageViewJoinPoint;
    private static JoinPoint.StaticPart needHelpTextViewJoinPoint;
    /**
     * Root view kept from onCreateView; it is null before that runs and after onDestroyView, so
     * internalFindViewById returns null in those windows.
     */
    private View contentView_;
    /**
     * Per-instance notifier; onCreate makes it the current notifier just long enough for init_ to
     * register this fragment, and onViewCreated later fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Must run while onViewChangedNotifier_ is the current notifier, because
     * registerOnViewChangedListener adds to whichever notifier is current; savedInstanceState is
     * not read.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Searches only under the stored root view, so an id outside this fragment's layout, or any
     * call while there is no view, yields null; the cast to T is unchecked.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    /**
     * Runs once per view creation, through the notifier. Any lookup may return null when the
     * layout lacks the id; such nulls are stored as they are, and only slide and
     * bottomConnectionBar are checked before listeners are attached.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        TextView screenTitleView = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        // The join point pairs the binding assignment of screenTitle with this fragment and the
        // found view, and it goes to FontsAspect before the field itself is set.
        JoinPoint screenTitleJoinPoint = Factory.makeJP(screenTitleViewJoinPoint, this, this, screenTitleView);
        FontsAspect.aspectOf().onTextViewFont(screenTitleView, screenTitleJoinPoint);
        screenTitle = screenTitleView;
        TextView bottomConnectionBarView = ((TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar));
        JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(bottomConnectionBarViewJoinPoint, this, this, bottomConnectionBarView);
        FontsAspect.aspectOf().onTextViewFont(bottomConnectionBarView, bottomConnectionBarJoinPoint);
        bottomConnectionBar = bottomConnectionBarView;
        TextView screenMessageView = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        JoinPoint screenMessageJoinPoint = Factory.makeJP(screenMessageViewJoinPoint, this, this, screenMessageView);
        FontsAspect.aspectOf().onTextViewFont(screenMessageView, screenMessageJoinPoint);
        screenMessage = screenMessageView;
        // Views with no font join point are assigned directly.
        progressDotsView = ((ProgressDotsView) hasViews.internalFindViewById(R.id.progress_dots));
        cookerImage = ((ImageView) hasViews.internalFindViewById(R.id.bluetooth_cooker));
        simpleShadow = hasViews.internalFindViewById(R.id.simple_shadow);
        backgroundView = hasViews.internalFindViewById(R.id.background_view);
        TextView needHelpTextView = ((TextView) hasViews.internalFindViewById(R.id.need_help_text));
        JoinPoint needHelpTextJoinPoint = Factory.makeJP(needHelpTextViewJoinPoint, this, this, needHelpTextView);
        FontsAspect.aspectOf().onTextViewFont(needHelpTextView, needHelpTextJoinPoint);
        needHelpText = needHelpTextView;
        phoneImage = ((ImageView) hasViews.internalFindViewById(R.id.phone_image));
        slide = ((ImageButton) hasViews.internalFindViewById(R.id.slide));
        circleCookerView = ((CircleCookerView) hasViews.internalFindViewById(R.id.circle_view));
        // Buttons go through onButtonFont rather than onTextViewFont.
        Button noButtonView = ((Button) hasViews.internalFindViewById(R.id.no_isnt_my_anova));
        JoinPoint noButtonJoinPoint = Factory.makeJP(noButtonViewJoinPoint, this, this, noButtonView);
        FontsAspect.aspectOf().onButtonFont(noButtonView, noButtonJoinPoint);
        noButton = noButtonView;
        Button yesButtonView = ((Button) hasViews.internalFindViewById(R.id.yes_my_anova));
        JoinPoint yesButtonJoinPoint = Factory.makeJP(yesButtonViewJoinPoint, this, this, yesButtonView);
        FontsAspect.aspectOf().onButtonFont(yesButtonView, yesButtonJoinPoint);
        yesButton = yesButtonView;
        // When the view is absent, no listener is set, so clicks never reach onSlideClicked.
        if (slide!= null) {
            slide.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReconnectWiFiFragment_.this.onSlideClicked();
                }

            }
            );
        }
        if (bottomConnectionBar!= null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReconnectWiFiFragment_.this.onBottomBarClicked();
                }

            }
            );
        }
        // Called last so that afterViews in the base class sees every field bound and both
        // listeners attached.
        afterViews();
    }

    /**
     * The superclass gets the first chance to supply a view. Only a null result falls back to
     * inflating fragment_connect_via_bluetooth, with attachToRoot false because the returned view
     * is added to the container by the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_connect_via_bluetooth, container, false);
        }
        return contentView_;
    }

    /**
     * super runs first; then the notifier delivers onViewChanged with this as the HasViews source,
     * so lookups go through the contentView_ set in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * After super, the root is dropped and each view field is cleared, so the fragment keeps no
     * references into the torn-down hierarchy. Font-handled fields pass a null value through the
     * same aspect calls, using their destroy join points.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        JoinPoint screenTitleJoinPoint = Factory.makeJP(destroyScreenTitleJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenTitleJoinPoint);
        screenTitle = null;
        JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(destroyBottomConnectionBarJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, bottomConnectionBarJoinPoint);
        bottomConnectionBar = null;
        JoinPoint screenMessageJoinPoint = Factory.makeJP(destroyScreenMessageJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenMessageJoinPoint);
        screenMessage = null;
        progressDotsView = null;
        cookerImage = null;
        simpleShadow = null;
        backgroundView = null;
        JoinPoint needHelpTextJoinPoint = Factory.makeJP(destroyNeedHelpTextJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, needHelpTextJoinPoint);
        needHelpText = null;
        phoneImage = null;
        slide = null;
        circleCookerView = null;
        JoinPoint noButtonJoinPoint = Factory.makeJP(destroyNoButtonJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onButtonFont(null, noButtonJoinPoint);
        noButton = null;
        JoinPoint yesButtonJoinPoint = Factory.makeJP(destroyYesButtonJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onButtonFont(null, yesButtonJoinPoint);
        yesButton = null;
    }

    /**
     * Each call returns a fresh builder, whose build() yields a ReconnectWiFiFragment_ carrying
     * the builder's arguments.
     */
    public static ReconnectWiFiFragment_.FragmentBuilder_ builder() {
        return new ReconnectWiFiFragment_.FragmentBuilder_();
    }

    /**
     * The global notifier is swapped for this instance's own before init_ and super.onCreate, then
     * the previous one is restored. Registrations made during creation therefore land on this
     * fragment's notifier only.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Builds each StaticPart as a field-set signature that names a field of ReconnectWiFiFragment
     * and its view type; noButton and yesButton each get two, one for binding and one for
     * clearing.
     */
    private static void initJoinPoints() {
        Factory supportFactory = new Factory("ReconnectWiFiFragment_.java", ReconnectWiFiFragment_.class);
        destroyScreenTitleJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 54);
        destroyBottomConnectionBarJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 55);
        noButtonViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "noButton", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.Button"), 96);
        yesButtonViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "yesButton", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.Button"), 97);
        destroyScreenMessageJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 56);
        destroyNeedHelpTextJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 61);
        destroyNoButtonJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "noButton", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.Button"), 65);
        destroyYesButtonJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "yesButton", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.Button"), 66);
        screenTitleViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 85);
        bottomConnectionBarViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 86);
        screenMessageViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 87);
        needHelpTextViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.ReconnectWiFiFragment", "android.widget.TextView"), 92);
    }

    static {
        // Runs at class load, before any instance exists, so onViewChanged and onDestroyView never
        // see an unset StaticPart.
        initJoinPoints();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReconnectWiFiFragment_.FragmentBuilder_, ReconnectWiFiFragment>
    {


        /**
         * Instantiates the subclass so that the binding and font hooks above apply, then attaches
         * args, the Bundle gathered by FragmentBuilder, through setArguments.
         */
        @Override
        public ReconnectWiFiFragment build() {
            ReconnectWiFiFragment_ fragment_ = new ReconnectWiFiFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
