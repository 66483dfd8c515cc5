/*
 * Holds the state and behaviour shared by presenters that show a guide: identifiers, the chosen
 * variation, a Realm instance, the query subscription and a time-spent tracker. Subclasses supply
 * loading and the user actions through the abstract methods, and loadGuide runs on first view
 * attach. Tracking is started on each attach and paused on each detach. onDestroy reports it
 * through the injected AnalyticTracker before releasing the subscription and Realm.
 */
package com.quarilin.android.presenter;

import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.TimeSpentEventAdapter;
import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.recipes.GuideView;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.pojo.merge.Variation;
import com.arellomobile.mvp.MvpPresenter;

import rx.Subscription;

import io.realm.Realm;
import io.realm.RealmList;

public abstract class BaseGuidePresenter extends MvpPresenter<GuideView> {

    protected String categoryId;
    protected String guideId;
    /**
     * Set by subclasses; while null, onGuideRequest returns null and isSameData reports no match.
     */
    protected Guide guide;
    protected Subscription realmSubscription;
    protected Realm realm;

    protected int chosenVariation;
    protected TimeSpentEventAdapter recipeViewedEventAdapter;

    /**
     * Package-private rather than private so the members injector in this package can assign it
     * directly.
     */
    AnalyticTracker analyticTracker;

    public BaseGuidePresenter(String categoryId, String guideId, int chosenVariation, TimeSpentEventAdapter recipeViewedEventAdapter) {
        this.categoryId = categoryId;
        this.guideId = guideId;
        this.chosenVariation = chosenVariation;
        this.recipeViewedEventAdapter = recipeViewedEventAdapter;
        this.realm = Realm.getDefaultInstance();
        // Requests injection from the app component, which is where analyticTracker gets its
        // value; onDestroy relies on it being set.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        loadGuide();
    }

    /**
     * Tracking starts on every attach and pauses on every detach, so it runs only while a view is
     * attached.
     */
    @Override
    public void attachView(GuideView view) {
        super.attachView(view);
        recipeViewedEventAdapter.startTracking();
    }

    @Override
    public void detachView(GuideView view) {
        super.detachView(view);
        recipeViewedEventAdapter.pauseTracking();
    }

    protected abstract void loadGuide();

    public abstract void updateGuideDisplayInfo();

    public abstract void onFavoriteClicked();

    public abstract void onAboutClicked();

    public abstract void onShareClicked();

    public abstract void onVariationChosen(int position);

    public Guide onGuideRequest() {
        return guide;
    }

    public void onIngredientsClicked() {
        getViewState().showIngredients();
    }

    public void onDirectionsClicked() {
        getViewState().showDirections();
    }

    public void onFinishingClicked() {
        getViewState().showFinishingSteps();
    }

    /**
     * True only when both guides are non-null and their identifiers match by TextUtils.equals,
     * which also treats two null identifiers as equal.
     */
    public boolean isSameData(Guide newGuide) {
        if (newGuide != null && guide != null) {
            return TextUtils.equals(newGuide.getIdentifier(), guide.getIdentifier());
        } else {
            return false;
        }
    }

    /**
     * Returns the steps of the first direction whose type matches. With no match it returns a new
     * empty, unmanaged RealmList, so callers get a list rather than null.
     */
    protected RealmList<Step> findStepByDirectionType(int directionType, RealmList<Direction> directions) {
        for (Direction direction : directions) {
            if (directionType == direction.getDirectionType()) {
                return direction.getSteps();
            }
        }

        return new RealmList<>();
    }

    /**
     * Returns the index of the first variation flagged default, or 0 when none is or the list is
     * empty. For example, flags [false, true, true] give 1.
     */
    protected int findDefaultVariationPosition(RealmList<Variation> variations) {
        int result = 0;
        for (int i=0; i<variations.size(); i++) {
            Variation variation = variations.get(i);
            if (variation.isVarDefault()) {
                result = i;
                break;
            }
        }

        return result;
    }

    public abstract void retryLastRequest();

    /**
     * The page-viewed event is reported before the subscription and Realm are released, and
     * super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        analyticTracker.appPageViewed(recipeViewedEventAdapter);
        Utils.unsubscribe(realmSubscription);
        if (realm != null) {
            realm.close();
        }

        super.onDestroy();
    }
}
