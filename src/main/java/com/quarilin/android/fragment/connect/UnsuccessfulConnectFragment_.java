/*
 * Binds UnsuccessfulConnectFragment to its layout and fragment arguments. onCreate installs this
 * fragment's OnViewChangedNotifier, registers the fragment as its listener and copies the
 * arguments into phoneBluetoothStatus and collapsedMode. onCreateView keeps the root view in
 * contentView_. onViewCreated then fires onViewChanged, which looks up each view, passes it to
 * FontsAspect with a field-set join point, stores it, wires the click listeners and finally calls
 * afterViews. onDestroyView reverses the binding, and FragmentBuilder_ writes the same argument
 * keys that injectFragmentArguments_ reads.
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
import com.quarilin.android.device.bluetooth.PhoneBluetoothStatus;
import com.velvetro.aspects.FontsAspect;

import org.aspectj.runtime.reflect.Factory;

public final class UnsuccessfulConnectFragment_
        extends UnsuccessfulConnectFragment
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Bundle key shared by FragmentBuilder_.phoneBluetoothStatus and injectFragmentArguments_;
     * changing it on one side alone stops the status from arriving.
     */
    public static final String PHONE_BLUETOOTH_STATUS_ARG
            = "phoneBluetoothStatus";
    public static final String COLLAPSED_MODE_ARG
            = "collapsedMode";

    /**
     * Per-instance notifier; onViewCreated fires it to run onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ =
            new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Root view from onCreateView, null before it and after onDestroyView; internalFindViewById
     * depends on it.
     */
    private View contentView_;

    public UnsuccessfulConnectFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration in init_ lands on it,
        // then restores the previous notifier after super.onCreate, leaving any outer notifier as
        // it was.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
                org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so the fields are already set when the
        // base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no root view exists, for example after
        // onDestroyView.
        return (contentView_ == null)
                ? null
                : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The base class's view wins; the layout is inflated here only when it returns null, with
        // attachToRoot false so the container itself is not changed by the inflate.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ =
                    inflater.inflate(
                            R.layout.fragment_unsuccessful_connect,
                            container,
                            false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Calls super first, then drops the root and each bound view.
        super.onDestroyView();
        contentView_ = null;
        // For each font-annotated field, a field-set join point carrying a null value is sent to
        // FontsAspect before the field is nulled, mirroring the bind in onViewChanged; phoneImage
        // and cookerImage have no font annotation and are simply cleared.
        org.aspectj.lang.JoinPoint screenTitleJoinPoint = Factory.makeJP(screenTitleClearPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenTitleJoinPoint);
        this.screenTitle = null;
        org.aspectj.lang.JoinPoint screenMessageJoinPoint = Factory.makeJP(screenMessageClearPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenMessageJoinPoint);
        this.screenMessage = null;
        org.aspectj.lang.JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(bottomConnectionBarClearPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, bottomConnectionBarJoinPoint);
        this.bottomConnectionBar = null;
        this.phoneImage = null;
        this.cookerImage = null;
        org.aspectj.lang.JoinPoint tryAgainButtonJoinPoint = Factory.makeJP(tryAgainButtonClearPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onButtonFont(null, tryAgainButtonJoinPoint);
        this.tryAgainButton = null;
        org.aspectj.lang.JoinPoint needHelpTextJoinPoint = Factory.makeJP(needHelpTextClearPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, needHelpTextJoinPoint);
        this.needHelpText = null;
        org.aspectj.lang.JoinPoint skipJoinPoint = Factory.makeJP(skipClearPoint, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, skipJoinPoint);
        this.skip = null;
    }

    /**
     * Runs while onCreate has this fragment's notifier installed, so the listener is registered
     * with it.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only the notifier owned by this fragment, which calls back into onViewChanged with
        // this fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Entry point for creating the fragment with arguments, e.g.
     * builder().phoneBluetoothStatus(status).collapsedMode(true).build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Order matters here: every field is assigned first, the listeners are attached next, and
     * afterViews runs last because it reads the bound views.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        TextView screenTitleView = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        // The join point pairs the bind static part with the found view, so FontsAspect receives
        // both the field being set and its new value.
        org.aspectj.lang.JoinPoint screenTitleJoinPoint = Factory.makeJP(screenTitleBindPoint, this, this, screenTitleView);
        FontsAspect.aspectOf().onTextViewFont(screenTitleView, screenTitleJoinPoint);
        this.screenTitle = screenTitleView;
        TextView screenMessageView = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        org.aspectj.lang.JoinPoint screenMessageJoinPoint = Factory.makeJP(screenMessageBindPoint, this, this, screenMessageView);
        FontsAspect.aspectOf().onTextViewFont(screenMessageView, screenMessageJoinPoint);
        this.screenMessage = screenMessageView;
        TextView bottomConnectionBarView = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
        org.aspectj.lang.JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(bottomConnectionBarBindPoint, this, this, bottomConnectionBarView);
        FontsAspect.aspectOf().onTextViewFont(bottomConnectionBarView, bottomConnectionBarJoinPoint);
        this.bottomConnectionBar = bottomConnectionBarView;
        // The two image views have no font annotation, so they are cast and stored without a
        // FontsAspect call; R.id.bluetooth_cooker backs cookerImage.
        this.phoneImage = (ImageView) hasViews.internalFindViewById(R.id.phone_image);
        this.cookerImage = (ImageView) hasViews.internalFindViewById(R.id.bluetooth_cooker);
        Button tryAgainButtonView = (Button) hasViews.internalFindViewById(R.id.try_again);
        org.aspectj.lang.JoinPoint tryAgainButtonJoinPoint = Factory.makeJP(tryAgainButtonBindPoint, this, this, tryAgainButtonView);
        FontsAspect.aspectOf().onButtonFont(tryAgainButtonView, tryAgainButtonJoinPoint);
        this.tryAgainButton = tryAgainButtonView;
        TextView needHelpTextView = (TextView) hasViews.internalFindViewById(R.id.need_help_text);
        org.aspectj.lang.JoinPoint needHelpTextJoinPoint = Factory.makeJP(needHelpTextBindPoint, this, this, needHelpTextView);
        FontsAspect.aspectOf().onTextViewFont(needHelpTextView, needHelpTextJoinPoint);
        this.needHelpText = needHelpTextView;
        TextView skipView = (TextView) hasViews.internalFindViewById(R.id.skip);
        org.aspectj.lang.JoinPoint skipJoinPoint = Factory.makeJP(skipBindPoint, this, this, skipView);
        FontsAspect.aspectOf().onTextViewFont(skipView, skipJoinPoint);
        this.skip = skipView;
        // Each listener is attached only when its view was found, so a layout without one of these
        // ids leaves that action unbound instead of failing here.
        if (needHelpText != null) {
            needHelpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNeedHelpClicked();
                }
            });
        }
        if (tryAgainButton != null) {
            tryAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTryAgainClicked();
                }
            });
        }
        if (skip != null) {
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSkipClicked();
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
        afterViews();
    }

    /**
     * Keys absent from the bundle leave the field at its current value, null for a fresh instance;
     * a missing bundle skips both.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(PHONE_BLUETOOTH_STATUS_ARG)) {
                phoneBluetoothStatus = (PhoneBluetoothStatus) args_.getSerializable(PHONE_BLUETOOTH_STATUS_ARG);
            }
            if (args_.containsKey(COLLAPSED_MODE_ARG)) {
                collapsedMode = (Boolean) args_.getSerializable(COLLAPSED_MODE_ARG);
            }
        }
    }

    /**
     * Static join point parts, one clear and one bind for each font field, filled by the static
     * initializer below before any instance uses them.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart screenTitleClearPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart screenMessageClearPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart tryAgainButtonClearPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart skipClearPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart bottomConnectionBarClearPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart needHelpTextClearPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart screenTitleBindPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart screenMessageBindPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart bottomConnectionBarBindPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart tryAgainButtonBindPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart needHelpTextBindPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart skipBindPoint = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds each static part as a field-set signature on UnsuccessfulConnectFragment with the
     * field's name and type; all twelve are assigned here, so none is null by the time
     * onViewChanged or onDestroyView runs.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("UnsuccessfulConnectFragment_.java", UnsuccessfulConnectFragment_.class);
        screenTitleClearPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 57);
        screenMessageClearPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 58);
        needHelpTextBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 90);
        skipBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 91);
        bottomConnectionBarClearPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 59);
        tryAgainButtonClearPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "tryAgainButton", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.Button"), 62);
        needHelpTextClearPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 63);
        skipClearPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 64);
        screenTitleBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 84);
        screenMessageBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 85);
        bottomConnectionBarBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.TextView"), 86);
        tryAgainButtonBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "tryAgainButton", "com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment", "android.widget.Button"), 89);
    }

    /**
     * Collects arguments in the inherited args bundle; build creates UnsuccessfulConnectFragment_
     * rather than the base class, so the binding above runs, and attaches that bundle.
     */
    public static class FragmentBuilder_
            extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, UnsuccessfulConnectFragment> {

        @Override
        public UnsuccessfulConnectFragment build() {
            UnsuccessfulConnectFragment_ fragment_ =
                    new UnsuccessfulConnectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ phoneBluetoothStatus(PhoneBluetoothStatus phoneBluetoothStatus) {
            args.putSerializable(PHONE_BLUETOOTH_STATUS_ARG, phoneBluetoothStatus);
            return this;
        }

        /**
         * Stored as a Serializable Boolean to match the cast in injectFragmentArguments_; passing
         * null still stores the key, so containsKey is true there and collapsedMode becomes null.
         */
        public FragmentBuilder_ collapsedMode(Boolean collapsedMode) {
            args.putSerializable(COLLAPSED_MODE_ARG, collapsedMode);
            return this;
        }
    }

}
