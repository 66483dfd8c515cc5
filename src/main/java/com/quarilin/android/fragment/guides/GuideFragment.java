/*
 * Shows a cooking guide: its variation images, plus ingredients, directions and finishing steps
 * swapped into one RecyclerView, with a toolbar of about, share and favorite actions. Tab
 * selections, image swipes, toolbar taps and temperature-unit preference changes go to
 * guidePresenter, which calls back through the GuideView methods here to fill views and adapters.
 * The presenter type is chosen from fragment arguments in provideGuidePresenterPresenter, so those
 * arguments are read before the presenter exists. Device status is read through
 * FieldAccessorAspect, and toolbar, chosen-variation and clearing work is handed to
 * NotificationsAspect as join points instead of running here.
 */
package com.quarilin.android.fragment.guides;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.adapter.CookingStepsAdapter;
import com.quarilin.android.adapter.IngredientsAdapter;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.fragment.recipes.BaseMainMvpFragment;
import com.quarilin.android.fragment.recipes.GuideView;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.BaseGuidePresenter;
import com.quarilin.android.presenter.GuideFromRecipeDeeplinkPresenter;
import com.quarilin.android.presenter.GuideFromRecipePresenter;
import com.quarilin.android.presenter.GuideInfoFromOldGuidePresenter;
import com.quarilin.android.view.GuideVariationTabsView;
import com.quarilin.android.view.SingleVariationView;
import com.quarilin.android.view.SlideImagesView;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.common.Logger;

import io.realm.RealmList;

import java.lang.ref.WeakReference;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class GuideFragment extends BaseMainMvpFragment implements ManageableFragment, GuideView {
    /**
     * Bundle keys read by extractArgs; ARG_VARIATION_POSITION and ARG_GUIDE_TYPE also serve as the
     * keys for saved instance state.
     */
    public static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";
    public static final String ARG_GUIDE_ID = "ARG_GUIDE_ID";
    public static final String ARG_GUIDE_SLUG = "ARG_GUIDE_SLUG";
    public static final String ARG_FAVORITE_RECIPE = "ARG_FAVORITE_RECIPE";
    public static final String ARG_VARIATION_POSITION = "ARG_VARIATION_POSITION";
    public static final String ARG_GUIDE_TYPE = "ARG_GUIDE_TYPE";

    private final static String TAG = GuideFragment.class.getSimpleName();

    // Join point descriptors used by the woven aspect calls
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Fills the join point descriptors when the class loads, before any getter or notify
        // method can build a join point from them.
        ajc$preClinit();
    }

    /**
     * Never assigned in this class; getDeviceStatus returns whatever the field accessor aspect
     * resolves for this annotated field.
     */
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;
    private IngredientsAdapter ingredientsAdapter;
    private CookingStepsAdapter directionsAdapter;
    private CookingStepsAdapter finishingAdapter;

    protected SlideImagesView slideImagesView;

    protected RecyclerView recyclerView;

    protected GuideVariationTabsView guideVariationTabsView;

    protected AppBarLayout appBarLayout;

    protected View tabsBottomLine;

    protected SingleVariationView singleVariationView;

    protected ProgressBar progressBar;

    protected int grayLineBg;
    protected int whiteLineBg;

    private String categoryId;
    private String guideId;

    private boolean favoritesClicked;

    private String slug;

    /**
     * -1 means no position was given; it is set from arguments, saved state or showVariations.
     */
    private int variationPosition = -1;

    /**
     * Selects the presenter and the bottom item position; the default is 0 when no argument is
     * present.
     */
    private int guideType;

    private ImageView shareImageButton;

    /**
     * Package-private so the presenter binder can assign it; every forwarding call here
     * dereferences it directly, so it must be bound before views or listeners fire.
     */
    BaseGuidePresenter guidePresenter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("GuideFragment.java", GuideFragment.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "deviceStatus", "com.quarilin.android.fragment.guides.GuideFragment", "java.lang.Object"),
                127);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showTitleData", "com.quarilin.android.fragment.guides.GuideFragment",
                        "com.quarilin.android.pojo.po.ToolbarParameterObject", "parameter", "", "void"), 375);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onChosenVariation", "com.quarilin.android.fragment.guides.GuideFragment",
                        "com.quarilin.android.pojo.merge.Guide", "guide", "", "void"), 379);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clear", "com.quarilin.android.fragment.guides.GuideFragment", "", "", "", "void"), 383);
    }

    /**
     * Called by the presenter binder, and reads arguments first because the choice depends on
     * guideType. For example, guideType 4 gives GuideFromRecipeDeeplinkPresenter, 1 gives
     * GuideFromRecipePresenter, and 0 or any other value gives GuideInfoFromOldGuidePresenter.
     * Each receives categoryId, guideId and variationPosition, which keep their current values
     * when there are no arguments.
     */
    BaseGuidePresenter provideGuidePresenterPresenter() {

        extractArgs();

        return guideType == 4 ?
                new GuideFromRecipeDeeplinkPresenter(categoryId, guideId, variationPosition) :
                guideType == 1 ?
                        new GuideFromRecipePresenter(categoryId, guideId, variationPosition) :
                        new GuideInfoFromOldGuidePresenter(categoryId, guideId, variationPosition);
    }

    private static final Object deviceStatus_aroundBody0(GuideFragment fragment, GuideFragment target,
            JoinPoint joinPoint) {
        return target.deviceStatus;
    }

    // Field access advice: resolves the annotated field from the aspect's caches
    private static final Object deviceStatus_aroundBody1$advice(GuideFragment ajc$this, GuideFragment target,
            JoinPoint deviceStatus, FieldAccessorAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint thisJoinPoint) {
        return ajc$aspectInstance.onFieldGet(null, thisJoinPoint);
    }

    /**
     * Builds a field-get join point for this fragment and casts the aspect's value to
     * AnovaDeviceStatus; a value of another type throws ClassCastException here.
     */
    private AnovaDeviceStatus getDeviceStatus() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return (AnovaDeviceStatus) deviceStatus_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null,
                joinPoint);
    }

    /**
     * Runs once the view fields are set. It restores saved position and guide type, creates the
     * three adapters, wires tabs and image swipes to the presenter, and starts listening for
     * preference changes. recyclerView shows nothing until the presenter calls one of the show*
     * methods.
     */
    protected void afterViews() {
        // Restoring here overwrites variationPosition and guideType with the saved values.
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The set* methods and show* methods use these adapters, so the presenter must fill or
        // show them only after this point.
        ingredientsAdapter = new IngredientsAdapter();
        directionsAdapter = new CookingStepsAdapter();
        finishingAdapter = new CookingStepsAdapter();

        guideVariationTabsView.setActionListener(new GuideVariationTabsView.TabActionListener() {
            @Override
            public void ingredientsSelected() {
                guidePresenter.onIngredientsClicked();
            }

            @Override
            public void directionsSelected() {
                guidePresenter.onDirectionsClicked();
            }

            @Override
            public void finishingSelected() {
                guidePresenter.onFinishingClicked();
            }
        });

        slideImagesView.setPositionListener(new SlideImagesView.PositionListener() {
            @Override
            public void onPositionSelected(int position) {
                // Swiping the image pager reports the page index as the chosen variation.
                guidePresenter.onVariationChosen(position);
            }
        });
        // Unregistered in onDestroy; the listener is a final field, so both calls pass the same
        // instance.
        UserPrefs.registerOnSharedPreferenceChangeListener(getActivity(), sharedPreferenceChangeListener);
    }

    @Override
    public void onDestroy() {
        UserPrefs.unregisterOnSharedPreferenceChangeListener(getActivity(), sharedPreferenceChangeListener);
        super.onDestroy();
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Only the temperature_unit key makes the presenter refresh the displayed
                    // guide info; other preference changes are ignored.
                    if ("temperature_unit".equals(key)) {
                        guidePresenter.updateGuideDisplayInfo();
                    }
                }
            };

    @Override
    public void showTitle(String title, boolean showAbout) {
        // Shorthand that shows the favorite icon as inactive.
        showTitle(title, showAbout, false);
    }

    @Override
    public void showTitle(String title, boolean showAbout, boolean favorite) {
        // Builds the toolbar in a fixed order: back button, then either one About text button or
        // share and favorite icons, then the title. The result is handed to showTitleData.
        ToolbarParameterObject toolbarParameterObject = ToolbarParameterObject.create()
                .setNeedShowBack(true);

        if (showAbout) {
            TextView aboutElement = toolbarElementsFactory.rightButton(getActivity(), getString(R.string.title_about));
            aboutElement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guidePresenter.onAboutClicked();
                }
            });
            toolbarParameterObject.addElement(aboutElement);
        } else {

            // shareImageButton is assigned only in this branch, and setSharingEnabled acts on the
            // button created here.
            shareImageButton = toolbarElementsFactory.rightIconElement(getActivity(), R.drawable.ic_share);
            shareImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    guidePresenter.onShareClicked();
                }
            });

            // favorite picks the active or inactive favorite drawable; the click only notifies the
            // presenter and does not swap the icon here.
            ImageView favoriteImg = toolbarElementsFactory.rightIconElement(getActivity(), favorite
                    ? R.drawable.ic_favorite
                    : R.drawable.ic_favorite_inactive);

            favoriteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guidePresenter.onFavoriteClicked();
                }
            });

            toolbarParameterObject.addElement(shareImageButton);
            toolbarParameterObject.addElement(favoriteImg);
        }
        toolbarParameterObject.addElement(toolbarElementsFactory.titleElement(getActivity(), title));

        showTitleData(toolbarParameterObject);
    }

    @Override
    public void showVariations(RealmList<Variation> variations, int chosenPosition) {
        // Also stores the presenter's chosen position so variationPosition matches the page
        // selected below.
        variationPosition = chosenPosition;
        slideImagesView.bind(variations);

        slideImagesView.setCurrentItem(chosenPosition);
    }

    @Override
    public void showSingleVariation(Variation variation) {
        // A single variation replaces the pager: the pager is hidden, and the single view is shown
        // and bound with the current unit from the aspect-provided device status.
        slideImagesView.setVisibility(View.GONE);
        singleVariationView.setVisibility(View.VISIBLE);
        singleVariationView.bind(variation, getDeviceStatus().getCurrentUnit());
    }

    @Override
    public void setIngredients(RealmList<Ingredient> ingredients) {
        ingredientsAdapter.setIngredients(ingredients);
        // Only the ingredients adapter is refreshed here; the step setters make no notify call
        // from this class.
        ingredientsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDirections(List<Step> directions) {
        directionsAdapter.setSteps(directions);
    }

    @Override
    public void setFinishingSteps(List<Step> finishingSteps) {
        finishingAdapter.setSteps(finishingSteps);
    }

    @Override
    public void showProgressView() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressView() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAbout(String guideId, int chosenVariation) {
        navigationManager.showAboutGuidePage(guideId, chosenVariation);
    }

    @Override
    public void showVariationByPosition(Guide guide, int variationPosition) {
        // Only the position is used; the guide argument is ignored.
        slideImagesView.setCurrentItem(variationPosition);
    }

    @Override
    public void showGuideOnCookerStatus(Guide guide) {
        // Forwards to onChosenVariation, whose work is done by the notifications aspect.
        onChosenVariation(guide);
    }

    @Override
    public void showIngredients() {
        // Tab switching swaps the RecyclerView's adapter among the three adapters built in
        // afterViews, instead of changing data.
        recyclerView.setAdapter(ingredientsAdapter);
    }

    @Override
    public void showDirections() {
        recyclerView.setAdapter(directionsAdapter);
    }

    @Override
    public void showFinishingSteps() {
        recyclerView.setAdapter(finishingAdapter);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    @Override
    public void sendShareIntent(String url) {
        // Opens a system chooser with url as plain-text share content.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
    }

    @Override
    public void setSharingEnabled(boolean enabled) {
        // Acts on the share button from the last showTitle call made without About.
        shareImageButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void retryLastRequest() {
        guidePresenter.retryLastRequest();
    }

    /**
     * Without an arguments Bundle, the fields keep their current values. Missing keys give
     * defaults: false for favoritesClicked, null strings, -1 for position and 0 for type.
     */
    private void extractArgs() {
        if (getArguments() != null) {
            favoritesClicked = getArguments().getBoolean(ARG_FAVORITE_RECIPE);
            categoryId = getArguments().getString(ARG_CATEGORY_ID);
            guideId = getArguments().getString(ARG_GUIDE_ID);
            slug = getArguments().getString(ARG_GUIDE_SLUG);
            variationPosition = getArguments().getInt(ARG_VARIATION_POSITION, -1);
            guideType = getArguments().getInt(ARG_GUIDE_TYPE, 0);
        }
    }

    public boolean isSameData(Guide guide) {
        // The comparison itself is done by the presenter.
        return guidePresenter.isSameData(guide);
    }

    public void updatePosition(int position) {
        // Takes the same path as swiping to a page: the presenter handles the chosen position.
        guidePresenter.onVariationChosen(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pager's current page rather than variationPosition, so a swipe is kept even if
        // the presenter never echoed it; the page is skipped when the view is already gone.
        if (slideImagesView != null) {
            outState.putInt(ARG_VARIATION_POSITION, slideImagesView.getCurrentPosition());
        }

        outState.putInt(ARG_GUIDE_TYPE, guideType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing position gives -1, and a missing type gives 0.
        variationPosition = savedInstanceState.getInt(ARG_VARIATION_POSITION, -1);
        guideType = savedInstanceState.getInt(ARG_GUIDE_TYPE);
    }

    @Override
    public void onDestroyView() {
        // clear runs before the superclass tears down the view, while the view fields are still
        // set; GuideFragment_ nulls them after this returns.
        clear();
        super.onDestroyView();
    }

    @Override
    public int getBottomItemPosition() {
        // For example, guideType 1 with favoritesClicked true gives 3, guideType 1 without it
        // gives 2, and any other type gives 1.
        return 1 == guideType ?
                favoritesClicked ?
                        3 :
                        2 :
                1;
    }

    @Override
    public Object notify(Bundle bundle) {
        final int action = extractAction(bundle);

        // Only action 3 is answered, with the presenter's onGuideRequest result; any other action
        // returns null.
        return action == 3 ?
                guidePresenter.onGuideRequest() :
                null;
    }

    @ANotify(2131755461)
    private void showTitleData(ToolbarParameterObject parameter) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, parameter);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }

    @ANotify(2131755450)
    private void onChosenVariation(Guide guide) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, guide);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }

    /**
     * Same pattern with no arguments; it is called from onDestroyView.
     */
    @ANotify(2131755450)
    private void clear() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }
}
