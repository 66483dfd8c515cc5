/*
 * Extends CookerStatusFragment so that it inflates its layout, binds its view fields, sends clicks
 * to its handler methods and reads the recipe argument. onCreate installs this instance's notifier
 * so that init_ can register the fragment as a view-changed listener and copy the "recipeData"
 * argument before the superclass onCreate runs. onViewCreated then fires that notifier, which
 * calls onViewChanged to look up each child through internalFindViewById on contentView_. Each
 * assignment or clearing of a TextView or Button field first calls FontsAspect with a join point
 * built from the static parts made in the class initializer. onDestroyView drops the root view and
 * nulls every bound field, and FragmentBuilder_ creates instances with their arguments set.
 */
package com.quarilin.android.fragment.cooker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.CookingStatusHeaderView;
import com.quarilin.android.view.CookingVariationView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as a HasViews so it can answer view lookups, and as an OnViewChangedListener so its own
 * notifier can call it back once the view exists.
 */
public final class CookerStatusFragment_
    extends CookerStatusFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView; it is null before that call and again after
     * onDestroyView, and internalFindViewById returns null in both states.
     */
    private View contentView_;
    /**
     * Owned by this instance; the listener is registered on it during onCreate and it fires in
     * onViewCreated, so each fragment binds only its own views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the same key as the "recipeData" literal that FragmentBuilder_.recipeData writes and
     * injectFragmentArguments_ reads, so all three must stay equal.
     */
    public final static String RECIPE_DATA_ARG = "recipeData";
    /**
     * Filled by initJoinPoints; its explicit null initializer runs before the static block because
     * it is declared above it, so the block's assignment wins.
     */
    private static JoinPoint.StaticPart clearCookingTitleJp = null;

    static {
        // Runs once at class load, so every static part exists before any lifecycle method builds
        // a join point from it.
        initJoinPoints();
    }

    // Static join points for the font aspect's field-set advice
    private static void initJoinPoints() {
        // One Factory bound to this class describes every field-set signature; each signature
        // names a CookerStatusFragment field and its view type.
        Factory factory = new Factory("CookerStatusFragment_.java", CookerStatusFragment_.class);
        // Each font field has two static parts: the "clear" part is used when onDestroyView nulls
        // the field, and the matching "set" part is used when onViewChanged assigns it.
        clearCookingTitleJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "cookingTitle", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.TextView"), (int) 56);
        clearNeedGuideLinkJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "needCookingGuideLink", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.TextView"), (int) 59);
        // The set parts are listed in a different order from the clear parts, but each variable
        // name still matches the field named in its signature.
        setSetTargetTempButtonJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "setTargetTempButton", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 94);
        setSetTimerButtonJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "setTimerButton", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 93);
        clearPositiveButtonJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 60);
        clearStopCookerJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "stopCooker", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 61);
        clearSetTimerButtonJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "setTimerButton", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 63);
        clearSetTargetTempButtonJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "setTargetTempButton", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 64);
        setCookingTitleJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "cookingTitle", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.TextView"), (int) 86);
        setNeedGuideLinkJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "needCookingGuideLink", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.TextView"), (int) 89);
        setPositiveButtonJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "positiveButton", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 90);
        setStopCookerJp = factory.makeSJP("field-set", factory.makeFieldSig("4", "stopCooker", "com.quarilin.android.fragment.cooker.CookerStatusFragment", "android.widget.Button"), (int) 91);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the notifier
        // it replaces, so the registerOnViewChangedListener call inside init_ attaches to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so if the "recipeData" argument is present, recipeData is
        // already set when the superclass onCreate reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so that registrations made by other objects after this
        // point do not attach to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a view of the wrong type only fails at the caller's cast;
        // a missing id or an absent root gives null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view. Only when it returns null is
        // fragment_cooker_status inflated, and with attachToRoot false, because the fragment
        // manager adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.quarilin.android.R.layout.fragment_cooker_status, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root makes any later internalFindViewById call return null rather than
        // reach into a destroyed view.
        contentView_ = null;
        // Each font field is cleared in the same way it is set: a "clear" join point whose new
        // value is null goes to FontsAspect, and then the field is nulled.
        JoinPoint jpCookingTitle = Factory.makeJP(clearCookingTitleJp, (Object) this, (Object) this, (Object) null);
        com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(null, jpCookingTitle);
        cookingTitle = null;
        // Fields that have no font handling are nulled directly, with no aspect call.
        circleCookerView = null;
        cookingVariationView = null;
        JoinPoint jpNeedGuideLink = Factory.makeJP(clearNeedGuideLinkJp, (Object) this, (Object) this, (Object) null);
        com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(null, jpNeedGuideLink);
        needCookingGuideLink = null;
        JoinPoint jpPositiveButton = Factory.makeJP(clearPositiveButtonJp, (Object) this, (Object) this, (Object) null);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(null, jpPositiveButton);
        positiveButton = null;
        JoinPoint jpStopCooker = Factory.makeJP(clearStopCookerJp, (Object) this, (Object) this, (Object) null);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(null, jpStopCooker);
        stopCooker = null;
        collapsePanel = null;
        JoinPoint jpSetTimerButton = Factory.makeJP(clearSetTimerButtonJp, (Object) this, (Object) this, (Object) null);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(null, jpSetTimerButton);
        setTimerButton = null;
        JoinPoint jpSetTargetTemp = Factory.makeJP(clearSetTargetTempButtonJp, (Object) this, (Object) this, (Object) null);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(null, jpSetTargetTemp);
        setTargetTempButton = null;
        setTempTimeHolder = null;
        cookingStatusHeaderView = null;
    }

    /**
     * Called only from onCreate, while this instance's notifier is installed, so the registration
     * lands on onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, once contentView_ is already set by onCreateView, so
        // the lookups in onViewChanged find real children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a fresh builder on each call, so argument bundles are never shared between
     * fragments.
     */
    public static CookerStatusFragment_.FragmentBuilder_ builder() {
        return new CookerStatusFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each font field follows three steps: look up the view, pass it with its "set" join point
        // to FontsAspect, then assign the field. A missing id passes null through all three steps.
        TextView cookingTitleView = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.cooking_title));
        JoinPoint jpCookingTitle = Factory.makeJP(setCookingTitleJp, this, this, cookingTitleView);
        com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(cookingTitleView, jpCookingTitle);
        cookingTitle = cookingTitleView;
        // Views that have no font handling are cast and assigned directly. A view of a different
        // type at that id throws ClassCastException here.
        circleCookerView = ((CircleCookerView) hasViews.internalFindViewById(com.quarilin.android.R.id.circle_cooker_view));
        cookingVariationView = ((CookingVariationView) hasViews.internalFindViewById(com.quarilin.android.R.id.cooking_variation));
        TextView needGuideLinkView = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.need_guide_link));
        JoinPoint jpNeedGuideLink = Factory.makeJP(setNeedGuideLinkJp, this, this, needGuideLinkView);
        com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(needGuideLinkView, jpNeedGuideLink);
        needCookingGuideLink = needGuideLinkView;
        Button positiveButtonView = ((Button) hasViews.internalFindViewById(com.quarilin.android.R.id.positive_button));
        JoinPoint jpPositiveButton = Factory.makeJP(setPositiveButtonJp, this, this, positiveButtonView);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(positiveButtonView, jpPositiveButton);
        positiveButton = positiveButtonView;
        Button stopCookerView = ((Button) hasViews.internalFindViewById(com.quarilin.android.R.id.stop_cooker));
        JoinPoint jpStopCooker = Factory.makeJP(setStopCookerJp, this, this, stopCookerView);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(stopCookerView, jpStopCooker);
        stopCooker = stopCookerView;
        collapsePanel = ((ImageButton) hasViews.internalFindViewById(com.quarilin.android.R.id.collapse_panel));
        Button setTimerButtonView = ((Button) hasViews.internalFindViewById(com.quarilin.android.R.id.set_timer_button));
        JoinPoint jpSetTimerButton = Factory.makeJP(setSetTimerButtonJp, this, this, setTimerButtonView);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(setTimerButtonView, jpSetTimerButton);
        setTimerButton = setTimerButtonView;
        Button setTargetTempButtonView = ((Button) hasViews.internalFindViewById(com.quarilin.android.R.id.set_target_temp_button));
        JoinPoint jpSetTargetTemp = Factory.makeJP(setSetTargetTempButtonJp, this, this, setTargetTempButtonView);
        com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(setTargetTempButtonView, jpSetTargetTemp);
        setTargetTempButton = setTargetTempButtonView;
        setTempTimeHolder = ((LinearLayout) hasViews.internalFindViewById(com.quarilin.android.R.id.set_temp_time));
        cookingStatusHeaderView = ((CookingStatusHeaderView) hasViews.internalFindViewById(com.quarilin.android.R.id.header_cooking_status));
        // A listener is attached only when its view was found, so a layout that lacks an id leaves
        // that view's handler unbound without failing. Each listener forwards to a handler method
        // on the enclosing fragment.
        if (collapsePanel!= null) {
            collapsePanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CookerStatusFragment_.this.onCollapseClicked();
                }

            }
            );
        }
        if (positiveButton!= null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CookerStatusFragment_.this.onStartCookerClicked();
                }

            }
            );
        }
        if (stopCooker!= null) {
            stopCooker.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CookerStatusFragment_.this.onStopCookerClicked();
                }

            }
            );
        }
        if (needCookingGuideLink!= null) {
            needCookingGuideLink.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CookerStatusFragment_.this.onNeedGuideClicked();
                }

            }
            );
        }
        if (setTimerButton!= null) {
            setTimerButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CookerStatusFragment_.this.onSetTimerClicked();
                }

            }
            );
        }
        if (setTargetTempButton!= null) {
            setTargetTempButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CookerStatusFragment_.this.onSetTemperatureClicked();
                }

            }
            );
        }
        // Clicks on the whole variation view go to onVariationClicked.
        if (cookingVariationView!= null) {
            cookingVariationView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CookerStatusFragment_.this.onVariationClicked();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        // When there are no arguments, or the key is absent, recipeData keeps its existing value.
        // A stored value of another Parcelable type fails at the RecipeData cast.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("recipeData")) {
                recipeData = ((RecipeData) args_.getParcelable("recipeData"));
            }
        }
    }

    /**
     * These static parts must have no initializer. Static initialization runs in textual order, so
     * an "= null" here would run after the static block and wipe out what initJoinPoints assigned.
     */
    private static JoinPoint.StaticPart clearNeedGuideLinkJp;
    private static JoinPoint.StaticPart setSetTargetTempButtonJp;
    private static JoinPoint.StaticPart setSetTimerButtonJp;
    private static JoinPoint.StaticPart clearPositiveButtonJp;
    private static JoinPoint.StaticPart clearStopCookerJp;
    private static JoinPoint.StaticPart clearSetTimerButtonJp;
    private static JoinPoint.StaticPart clearSetTargetTempButtonJp;
    private static JoinPoint.StaticPart setCookingTitleJp;
    private static JoinPoint.StaticPart setNeedGuideLinkJp;
    private static JoinPoint.StaticPart setPositiveButtonJp;
    private static JoinPoint.StaticPart setStopCookerJp;

    /**
     * Collects arguments in the args Bundle inherited from FragmentBuilder and hands them to the
     * fragment it builds.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CookerStatusFragment_.FragmentBuilder_, CookerStatusFragment>
    {


        @Override
        public CookerStatusFragment build() {
            // Always instantiates CookerStatusFragment_, even though the declared return type is
            // the base class, so the view binding and argument reading above take effect.
            CookerStatusFragment_ fragment_ = new CookerStatusFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CookerStatusFragment_.FragmentBuilder_ recipeData(RecipeData recipeData) {
            // Stored under the key that injectFragmentArguments_ reads back during onCreate. It
            // returns this so that calls can be chained before build.
            args.putParcelable("recipeData", recipeData);
            return this;
        }

    }

}
