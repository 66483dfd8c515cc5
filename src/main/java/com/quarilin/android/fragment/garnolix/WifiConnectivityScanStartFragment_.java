/*
 * Subclass of WifiConnectivityScanStartFragment that supplies the screen's root view, finds each
 * child view by id and stores it in the base fragment's fields. onCreate registers this fragment
 * on its own OnViewChangedNotifier, and onViewCreated fires that notifier. That fire calls
 * onViewChanged, which looks views up through internalFindViewById, which reads the contentView_
 * set in onCreateView. Every TextView and Button assignment, and each matching null assignment in
 * onDestroyView, is preceded by a FontsAspect advice call built from one of the static join point
 * descriptors. Instances come from builder(), which attaches the argument bundle.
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

/**
 * Implements HasViews so onViewChanged can query views through this instance, and
 * OnViewChangedListener so the notifier can call back into it.
 */
public final class WifiConnectivityScanStartFragment_
        extends WifiConnectivityScanStartFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Join point descriptors, one per advised field assignment: numbers 0 to 5 serve onDestroyView
     * and 6 to 11 serve onViewChanged. They are written once during class initialization and only
     * read afterward.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;

    /** internal fields */
    private View contentView_;
    /**
     * Per-instance notifier: this fragment registers on it during onCreate, and onViewCreated
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        ajc$preClinit();
    }

    /**
     * Builds one static descriptor per field assignment in onDestroyView and onViewChanged. Each
     * one names the BaseGarnoLixFragment field and its type, so FontsAspect advice can tell which
     * view is being set. The static initializer runs this before any instance method reads the
     * ajc$tjp fields.
     */
    private static void ajc$preClinit() {
        Factory localFactory = new Factory("WifiConnectivityScanStartFragment_.java", WifiConnectivityScanStartFragment_.class);
        // Each descriptor pairs the field-set kind with a signature naming the field, its
        // declaring class BaseGarnoLixFragment and its view type; the two descriptors for a given
        // field differ only in which method uses them.
        ajc$tjp_0 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 54);
        ajc$tjp_1 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 55);
        ajc$tjp_10 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 89);
        ajc$tjp_11 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 91);
        ajc$tjp_2 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 56);
        ajc$tjp_3 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 58);
        ajc$tjp_4 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "progressText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 61);
        ajc$tjp_5 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "bottomLink", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 63);
        ajc$tjp_6 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "mainText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 82);
        ajc$tjp_7 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "subText", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 83);
        ajc$tjp_8 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.TextView"), 84);
        ajc$tjp_9 = localFactory.makeSJP("field-set", localFactory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.garnolix.BaseGarnoLixFragment", "android.widget.Button"), 86);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs onViewChangedNotifier_ as the static current notifier and
        // returns the one it displaced, so the registration in init_ lands on this fragment's own
        // notifier; the displaced notifier is put back afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate also runs while the swap is in effect, so any listener it registers is
        // fired by this fragment's onViewCreated as well.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then yield
        // null views; the cast is unchecked, and the explicit casts in onViewChanged are where a
        // type mismatch would surface.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView is tried first; only when it returns null is the layout
        // inflated here, with attachToRoot false so the framework adds it to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_route_this_default, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the parent's teardown still sees the view fields set; after that
        // every view reference is dropped along with contentView_.
        super.onDestroyView();
        contentView_ = null;
        // Before each font-tracked field is nulled, the matching FontsAspect advice is called with
        // a null view and a join point whose new value is null; close, progress, progressBar and
        // mainImage have no advice and are cleared directly.
        JoinPoint.StaticPart param = ajc$tjp_0;
        FontsAspect aspectOf = FontsAspect.aspectOf();
        JoinPoint localJoinPoint1 = Factory.makeJP(param, (Object) this, (Object) this, (Object) null);
        aspectOf.onTextViewFont(null, localJoinPoint1);
        mainText = null;
        JoinPoint.StaticPart str = ajc$tjp_1;
        FontsAspect localFontsAspect1 = FontsAspect.aspectOf();
        JoinPoint localJoinPoint2 = Factory.makeJP(str, (Object) this, (Object) this, (Object) null);
        localFontsAspect1.onTextViewFont(null, localJoinPoint2);
        subText = null;
        JoinPoint.StaticPart str2 = ajc$tjp_2;
        FontsAspect localFontsAspect2 = FontsAspect.aspectOf();
        JoinPoint localJoinPoint3 = Factory.makeJP(str2, (Object) this, (Object) this, (Object) null);
        localFontsAspect2.onTextViewFont(null, localJoinPoint3);
        screenTitle = null;
        close = null;
        JoinPoint.StaticPart str3 = ajc$tjp_3;
        FontsAspect localFontsAspect3 = FontsAspect.aspectOf();
        JoinPoint localJoinPoint4 = Factory.makeJP(str3, (Object) this, (Object) this, (Object) null);
        localFontsAspect3.onButtonFont(null, localJoinPoint4);
        positiveButton = null;
        progress = null;
        progressBar = null;
        JoinPoint.StaticPart str4 = ajc$tjp_4;
        FontsAspect localFontsAspect4 = FontsAspect.aspectOf();
        JoinPoint localJoinPoint5 = Factory.makeJP(str4, (Object) this, (Object) this, (Object) null);
        localFontsAspect4.onTextViewFont(null, localJoinPoint5);
        progressText = null;
        mainImage = null;
        JoinPoint.StaticPart str5 = ajc$tjp_5;
        FontsAspect localFontsAspect5 = FontsAspect.aspectOf();
        JoinPoint localJoinPoint6 = Factory.makeJP(str5, (Object) this, (Object) this, (Object) null);
        localFontsAspect5.onTextViewFont(null, localJoinPoint6);
        bottomLink = null;
    }

    /**
     * private methods
     */
    private void init_(Bundle savedInstanceState) {
        // Runs inside onCreate's notifier swap, so this listener is attached to
        // onViewChangedNotifier_ and not to whichever notifier was current before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the HasViews; by this point onCreateView
        // has returned the view, so contentView_ is set and the lookups can find children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a new builder on each call; its build() produces this subclass, so the view binding
     * here runs for fragments created through it.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout has no view with that id; the null still goes
        // through the advice and is stored in the field.
        TextView v = (TextView) hasViews.internalFindViewById(R.id.main_text);
        JoinPoint.StaticPart str = ajc$tjp_6;
        // The join point carries this fragment as both this and target, plus the found view as the
        // new field value; the advice runs before the field is assigned.
        FontsAspect.aspectOf().onTextViewFont(v, Factory.makeJP(str, this, this, v));
        mainText = v;
        TextView v2 = (TextView) hasViews.internalFindViewById(R.id.sub_text);
        JoinPoint.StaticPart subtextView = ajc$tjp_7;
        FontsAspect.aspectOf().onTextViewFont(v2, Factory.makeJP(subtextView, this, this, v2));
        subText = v2;
        TextView v3 = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint.StaticPart strPresentButton = ajc$tjp_8;
        JoinPoint joinPoint = Factory.makeJP(strPresentButton, this, this, v3);
        FontsAspect.aspectOf().onTextViewFont(v3, joinPoint);
        screenTitle = v3;
        // close, progress, progressBar and mainImage are stored without font advice.
        close = (ImageView) hasViews.internalFindViewById(R.id.close);
        Button presentButton = (Button) hasViews.internalFindViewById(R.id.button);
        JoinPoint.StaticPart joinPointFactory = ajc$tjp_9;
        FontsAspect.aspectOf().onButtonFont(presentButton, Factory.makeJP(joinPointFactory, this, this, presentButton));
        positiveButton = presentButton;
        progress = (RelativeLayout) hasViews.internalFindViewById(R.id.progress);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
        TextView progressText2 = (TextView) hasViews.internalFindViewById(R.id.progress_text);
        JoinPoint.StaticPart progressTextPart = ajc$tjp_10;
        FontsAspect.aspectOf().onTextViewFont(progressText2, Factory.makeJP(progressTextPart, this, this, progressText2));
        progressText = progressText2;
        mainImage = (ImageView) hasViews.internalFindViewById(R.id.main_image);
        // This local named progress shadows the RelativeLayout field progress for the rest of the
        // method; the bottom_text_button view it holds goes to bottomLink, and the field set a few
        // steps above keeps its value.
        TextView progress = (TextView) hasViews.internalFindViewById(R.id.bottom_text_button);
        JoinPoint.StaticPart subProgress = ajc$tjp_11;
        FontsAspect.aspectOf().onTextViewFont(progress, Factory.makeJP(subProgress, this, this, progress));
        bottomLink = progress;
        // Each listener is attached only if its view was found, and each one forwards the tap to
        // the parent's handler through the outer instance.
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WifiConnectivityScanStartFragment_.this.onCloseClick();
                }
            });
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WifiConnectivityScanStartFragment_.this.onStartClick();
                }
            });
        }
        // afterViews runs last, once every field and both listeners are in place.
        afterViews();
    }

    /**
     * build() instantiates this subclass rather than the parent and hands it args, the Bundle the
     * FragmentBuilder base accumulates.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, WifiConnectivityScanStartFragment> {

        @Override
        public WifiConnectivityScanStartFragment build() {
            WifiConnectivityScanStartFragment_ fragment_ = new WifiConnectivityScanStartFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
