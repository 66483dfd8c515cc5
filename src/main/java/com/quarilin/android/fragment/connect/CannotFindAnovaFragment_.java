/*
 * Subclass that binds CannotFindAnovaFragment to its layout, argument and fonts. onCreate
 * registers it as a view-change listener and reads the collapsedMode argument. onCreateView
 * inflates the layout if the parent class supplies no view. onViewCreated then fires the notifier,
 * which calls onViewChanged. That method looks up each view, passes it through FontsAspect with a
 * field-set join point, stores it, wires the click listeners and finally calls afterViews.
 * onDestroyView clears the same fields, again through the aspect, with null values.
 * FragmentBuilder_ makes instances with the argument already in their bundle.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CannotFindAnovaFragment_
        extends CannotFindAnovaFragment
        implements HasViews, OnViewChangedListener
{
    /**
     * Key of the collapsed-mode argument. injectFragmentArguments_ and the builder use the same
     * literal, so all three must stay equal.
     */
    public static final String COLLAPSED_MODE_ARG = "collapsedMode";

    /**
     * Root view used by internalFindViewById; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Join point descriptors for the field writes passed to FontsAspect, built once by preClinit
     * when the class loads.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart10 = null;
    private static JoinPoint.StaticPart staticPart11 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;
    private static JoinPoint.StaticPart staticPart4 = null;
    private static JoinPoint.StaticPart staticPart5 = null;
    private static JoinPoint.StaticPart staticPart6 = null;
    private static JoinPoint.StaticPart staticPart7 = null;
    private static JoinPoint.StaticPart staticPart8 = null;
    private static JoinPoint.StaticPart staticPart9 = null;

    static {
        preClinit();
    }
    /**
     * Each descriptor names a protected field (modifier "4") of CannotFindAnovaFragment.
     * staticPart0 to 5 are used for the null writes in onDestroyView, and staticPart6 to 11 for
     * the writes in onViewChanged.
     */
    private static void preClinit() {
        Factory factory = new Factory("CannotFindAnovaFragment_.java", CannotFindAnovaFragment_.class);
        staticPart0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 55);
        staticPart1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 56);
        staticPart10 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 84);
        staticPart11 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 85);
        staticPart2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 57);
        staticPart3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "tryAgainButton", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.Button"), 58);
        staticPart4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 59);
        staticPart5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 60);
        staticPart6 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 80);
        staticPart7 = factory.makeSJP("field-set", factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 81);
        staticPart8 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.TextView"), 82);
        staticPart9 = factory.makeSJP("field-set", factory.makeFieldSig("4", "tryAgainButton", "com.quarilin.android.fragment.connect.CannotFindAnovaFragment", "android.widget.Button"), 83);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Installs this fragment's notifier while `init_` runs so that `registerOnViewChangedListener`
        // attaches to it. The previous notifier is restored afterwards, leaving any outer one
        // intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so collapsedMode is already set and the listener
        // registered when the parent classes' onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null when there is no content view, so lookups outside the view's lifetime give null
     * instead of throwing.
     */
    public <T extends View> T internalFindViewById(int id)
    {
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The parent class's view takes priority. The layout is inflated only when that is null,
        // with attachToRoot false because the framework adds the returned view to the container.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_cannot_find_anova, container, false);
        }
        return this.contentView_;
    }

    public void onDestroyView()
    {
        // super.onDestroyView runs first, while the view fields are still set, so parent-class
        // teardown can still reach them.
        super.onDestroyView();
        this.contentView_ = null;
        // Each field is cleared the same way it was bound: its join point and a null value go to
        // FontsAspect, and then the field is set to null.
        JoinPoint joinPoint0 = Factory.makeJP(staticPart0, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint0);
        this.screenTitle = null;
        JoinPoint joinPoint1 = Factory.makeJP(staticPart1, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint1);
        this.screenMessage = null;
        JoinPoint joinPoint2 = Factory.makeJP(staticPart2, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint2);
        this.bottomConnectionBar = null;
        JoinPoint joinPoint3 = Factory.makeJP(staticPart3, this, this, (Object) null);
        FontsAspect.aspectOf().onButtonFont(null, joinPoint3);
        this.tryAgainButton = null;
        JoinPoint joinPoint4 = Factory.makeJP(staticPart4, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint4);
        this.needHelpText = null;
        JoinPoint joinPoint5 = Factory.makeJP(staticPart5, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint5);
        this.skip = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        // Registers with whatever notifier is current, which during onCreate is this fragment's
        // own onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier after super.onViewCreated leads to onViewChanged, which binds the
        // views of the now-created layout.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CannotFindAnovaFragment_.FragmentBuilder_ builder()
    {
        return new CannotFindAnovaFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews)
    {
        // For each view: look it up by id, cast it, pass it and its field's join point to
        // FontsAspect, then store it. A missing id yields null, which is passed to the aspect and
        // stored.
        TextView textView1 = (TextView)hasViews.internalFindViewById(R.id.screen_title);
        JoinPoint joinPoint6 = Factory.makeJP(staticPart6, this, this, textView1);
        FontsAspect.aspectOf().onTextViewFont(textView1, joinPoint6);
        this.screenTitle = textView1;
        TextView textView2 = (TextView)hasViews.internalFindViewById(R.id.screen_message);
        JoinPoint joinPoint7 = Factory.makeJP(staticPart7, this, this, textView2);
        FontsAspect.aspectOf().onTextViewFont(textView2, joinPoint7);
        this.screenMessage = textView2;
        TextView textView3 = (TextView)hasViews.internalFindViewById(R.id.bottom_connection_bar);
        JoinPoint joinPoint8 = Factory.makeJP(staticPart8, this, this, textView3);
        FontsAspect.aspectOf().onTextViewFont(textView3, joinPoint8);
        this.bottomConnectionBar = textView3;
        Button button = (Button)hasViews.internalFindViewById(R.id.try_again);
        JoinPoint joinPoint9 = Factory.makeJP(staticPart9, this, this, button);
        FontsAspect.aspectOf().onButtonFont(button, joinPoint9);
        this.tryAgainButton = button;
        TextView textView4 = (TextView)hasViews.internalFindViewById(R.id.need_help_text);
        JoinPoint joinPoint10 = Factory.makeJP(staticPart10, this, this, textView4);
        FontsAspect.aspectOf().onTextViewFont(textView4, joinPoint10);
        this.needHelpText = textView4;
        TextView textView5 = (TextView)hasViews.internalFindViewById(R.id.skip);
        JoinPoint joinPoint11 = Factory.makeJP(staticPart11, this, this, textView5);
        FontsAspect.aspectOf().onTextViewFont(textView5, joinPoint11);
        this.skip = textView5;
        // A click listener is attached only when its view was found, so a layout without one of
        // these ids skips that listener.
        if (this.needHelpText != null) {
            this.needHelpText.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    CannotFindAnovaFragment_.this.onNeedHelpClicked();
                }
            });
        }
        if (this.tryAgainButton != null) {
            this.tryAgainButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    CannotFindAnovaFragment_.this.onTryAgainClicked();
                }
            });
        }
        if (this.skip != null) {
            this.skip.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    CannotFindAnovaFragment_.this.onSkipClicked();
                }
            });
        }
        // afterViews runs last, once every field is set and every listener attached, because it
        // uses the view fields directly.
        afterViews();
    }

    private void injectFragmentArguments_()
    {
        // With no arguments bundle, or no "collapsedMode" key in it, collapsedMode keeps its null
        // default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("collapsedMode")) {
                // The builder stores a Boolean under this key, so the cast holds. The value itself
                // can still be null if null was given to the builder.
                this.collapsedMode = ((Boolean)arguments.getSerializable("collapsedMode"));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<CannotFindAnovaFragment_.FragmentBuilder_, CannotFindAnovaFragment>
    {
        /**
         * Builds the subclass but returns it as CannotFindAnovaFragment. The builder's args bundle
         * becomes the fragment's arguments, which onCreate reads later.
         */
        public CannotFindAnovaFragment build()
        {
            CannotFindAnovaFragment_ fragment_ = new CannotFindAnovaFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public CannotFindAnovaFragment_.FragmentBuilder_ collapsedMode(Boolean collapsedMode)
        {
            // Stores the value as a Serializable under the key that injectFragmentArguments_
            // reads, and returns the builder so calls can be chained.
            this.args.putSerializable("collapsedMode", collapsedMode);
            return this;
        }
    }
}
