/*
 * Subclass of WifiConnectivitySuccessFragment that finds the fragment's views in its layout,
 * stores them in inherited fields, and hooks click handlers to the close image, the main button
 * and the bottom link. onCreate registers this object on a private OnViewChangedNotifier.
 * onViewCreated fires that notifier, which calls onViewChanged to bind the views and then
 * afterViews. Each text or button field assignment, both the binding and the clearing in
 * onDestroyView, is preceded by a call to FontsAspect with the view and a static join point naming
 * that field. The nested builder creates instances that carry an argument bundle.
 */
package com.quarilin.android.fragment.garnolix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class WifiConnectivitySuccessFragment_ extends WifiConnectivitySuccessFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Sixteen static join-point descriptors, one per field assignment routed to FontsAspect; each
     * stays null until the static initializer fills it. Indices 0 to 7 serve the clearing in
     * onDestroyView and 8 to 15 the binding in onViewChanged, in the same field order: mainText,
     * subText, screenTitle, positiveButton, progressText, bottomLink, infoText, displayName.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_10 = null;
    private static JoinPoint.StaticPart ajc$tjp_11 = null;
    private static JoinPoint.StaticPart ajc$tjp_12 = null;
    private static JoinPoint.StaticPart ajc$tjp_13 = null;
    private static JoinPoint.StaticPart ajc$tjp_14 = null;
    private static JoinPoint.StaticPart ajc$tjp_15 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;
    /**
     * Root view returned from onCreateView. It is null before creation and after onDestroyView,
     * and in those windows internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Per-instance notifier that collects this fragment's view-changed listener during onCreate
     * and fires it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Builder for this subclass; the args bundle it holds becomes the fragment's arguments, which
     * Android keeps when it recreates the fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, WifiConnectivitySuccessFragment> {
        @Override
        public WifiConnectivitySuccessFragment build() {
            // Creating the subclass rather than the base type is what brings the view binding and
            // click wiring below.
            WifiConnectivitySuccessFragment fragment_ = new WifiConnectivitySuccessFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }

    static {
        // The descriptors must exist before any instance method passes them to the aspect, so they
        // are built when the class is initialized.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each descriptor records a field-set on one named field, together with the class
        // declaring it and its view type.
        Factory factory = new Factory("WifiConnectivitySuccessFragment_.java", WifiConnectivitySuccessFragment_.class);
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 54);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 55);
        ajc$tjp_10 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 88);
        ajc$tjp_11 = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 90);
        ajc$tjp_12 = factory.makeSJP("field-set", factory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 93);
        ajc$tjp_13 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 95);
        ajc$tjp_14 = factory.makeSJP("field-set", factory.makeFieldSig("1", "infoText", "com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment", "android.widget.TextView"), 97);
        ajc$tjp_15 = factory.makeSJP("field-set", factory.makeFieldSig("1", "displayName", "com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment", "android.widget.TextView"), 99);
        ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 56);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 58);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 61);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 63);
        ajc$tjp_6 = factory.makeSJP("field-set", factory.makeFieldSig("1", "infoText", "com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment", "android.widget.TextView"), 65);
        ajc$tjp_7 = factory.makeSJP("field-set", factory.makeFieldSig("1", "displayName", "com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment", "android.widget.TextView"), 67);
        ajc$tjp_8 = factory.makeSJP("field-set", factory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 86);
        ajc$tjp_9 = factory.makeSJP("field-set", factory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 87);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener goes to whichever notifier is current, so swapping in this
        // fragment's notifier makes init_ register onto it. The previous notifier is put back
        // afterwards so the surrounding code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the listener is in place before any base-class
        // setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups go only through the stored root. Before onCreateView or after onDestroyView
        // every lookup yields null, and onViewChanged would then assign null to every field.
        return this.contentView_ == null ? null : this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins, and the default layout is inflated only when
        // super returns null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            this.contentView_ = inflater.inflate(R.layout.fragment_route_this_default, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first so the base class still sees its views. The root and every bound field
        // are then dropped so the destroyed hierarchy is no longer referenced.
        super.onDestroyView();
        this.contentView_ = null;

        // Each text or button field is cleared the same way it was bound: the aspect receives null
        // and that field's join point before the assignment.
        JoinPoint jcPtmp = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, jcPtmp);
        this.mainText = null;
        jcPtmp = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, jcPtmp);
        this.subText = null;
        jcPtmp = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, jcPtmp);
        this.screenTitle = null;
        // Image, progress and layout fields such as close and progress get no aspect call and are
        // simply set to null.
        this.close = null;
        jcPtmp = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onButtonFont(null, jcPtmp);
        this.positiveButton = null;
        this.progress = null;
        this.progressBar = null;
        jcPtmp = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, jcPtmp);
        this.progressText = null;
        this.mainImage = null;
        jcPtmp = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, jcPtmp);
        this.bottomLink = null;
        this.successBlock = null;
        jcPtmp = Factory.makeJP(ajc$tjp_6, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, jcPtmp);
        this.infoText = null;
        this.successIcon = null;
        jcPtmp = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, jcPtmp);
        this.displayName = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this object on the notifier that onCreate installed, so the later
        // notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires after the superclass has handled the new view and runs onViewChanged against
        // the root stored by onCreateView.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by ID and is null if the layout lacks it. Text and button views
        // go to the aspect before the field is set, while image and layout views are assigned
        // directly.
        TextView mainTextView = (TextView) hasViews.internalFindViewById(R.id.main_text);
        JoinPoint jcPtmp = Factory.makeJP(ajc$tjp_8, (Object) this, (Object) this, (Object) mainTextView);
        FontsAspect.aspectOf().onTextViewFont(mainTextView, jcPtmp);
        this.mainText = mainTextView;
        TextView subTextView = (TextView) hasViews.internalFindViewById(R.id.sub_text);
        jcPtmp = Factory.makeJP(ajc$tjp_9, (Object) this, (Object) this, (Object) subTextView);
        FontsAspect.aspectOf().onTextViewFont(subTextView, jcPtmp);
        this.subText = subTextView;
        TextView screenTitleView = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        jcPtmp = Factory.makeJP(ajc$tjp_10, (Object) this, (Object) this, (Object) screenTitleView);
        FontsAspect.aspectOf().onTextViewFont(screenTitleView, jcPtmp);
        this.screenTitle = screenTitleView;
        this.close = (ImageView) hasViews.internalFindViewById(R.id.close);
        Button positiveButtonView = (Button) hasViews.internalFindViewById(R.id.button);
        jcPtmp = Factory.makeJP(ajc$tjp_11, (Object) this, (Object) this, (Object) positiveButtonView);
        FontsAspect.aspectOf().onButtonFont(positiveButtonView, jcPtmp);
        this.positiveButton = positiveButtonView;
        this.progress = (RelativeLayout) hasViews.internalFindViewById(R.id.progress);
        this.progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
        TextView progressTextView = (TextView) hasViews.internalFindViewById(R.id.progress_text);
        jcPtmp = Factory.makeJP(ajc$tjp_12, (Object) this, (Object) this, (Object) progressTextView);
        FontsAspect.aspectOf().onTextViewFont(progressTextView, jcPtmp);
        this.progressText = progressTextView;
        this.mainImage = (ImageView) hasViews.internalFindViewById(R.id.main_image);
        TextView bottomLinkView = (TextView) hasViews.internalFindViewById(R.id.bottom_text_button);
        jcPtmp = Factory.makeJP(ajc$tjp_13, (Object) this, (Object) this, (Object) bottomLinkView);
        FontsAspect.aspectOf().onTextViewFont(bottomLinkView, jcPtmp);
        this.bottomLink = bottomLinkView;
        this.successBlock = (LinearLayout) hasViews.internalFindViewById(R.id.success_block);
        TextView infoTextView = (TextView) hasViews.internalFindViewById(R.id.info_text);
        jcPtmp = Factory.makeJP(ajc$tjp_14, (Object) this, (Object) this, (Object) infoTextView);
        FontsAspect.aspectOf().onTextViewFont(infoTextView, jcPtmp);
        this.infoText = infoTextView;
        this.successIcon = (ImageView) hasViews.internalFindViewById(R.id.success_icon);
        TextView displayNameView = (TextView) hasViews.internalFindViewById(R.id.display_name);
        jcPtmp = Factory.makeJP(ajc$tjp_15, (Object) this, (Object) this, (Object) displayNameView);
        FontsAspect.aspectOf().onTextViewFont(displayNameView, jcPtmp);
        this.displayName = displayNameView;
        // Click handlers are attached only to views that exist. close calls onCloseClick, the main
        // button calls onSendEmailClick and the bottom link calls onCallClick.
        if (this.close != null) {
            this.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WifiConnectivitySuccessFragment_.this.onCloseClick();
                }
            });
        }
        if (this.positiveButton != null) {
            this.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WifiConnectivitySuccessFragment_.this.onSendEmailClick();
                }
            });
        }
        if (this.bottomLink != null) {
            this.bottomLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WifiConnectivitySuccessFragment_.this.onCallClick();
                }
            });
        }
        // afterViews comes last so it can rely on every field above, including the click wiring,
        // being in place.
        afterViews();
    }
}
