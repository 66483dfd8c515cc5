/*
 * Shows one recipe guide opened from a deep link by fetching it from RecipeService by slug rather
 * than observing the database. loadGuide cancels the inherited Realm subscription and starts the
 * server request. On success the guide is kept in the guide field, drawn in two passes, and
 * sharing is enabled. Share, favorite and updateGuideDisplayInfo all work on that stored guide,
 * and favorite changes are written through GuideDao on a background executor. apiSuscription holds
 * the single request in flight and is cancelled before a new one starts and in onDestroy.
 */
package com.quarilin.android.presenter;

import bolts.Task;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.event.MillisecondsTimeSpentEventAdapter;
import com.quarilin.android.common.Utils;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.fragment.recipes.GuideView;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.service.layer.RecipeService;
import com.velvetro.common.Logger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

import io.realm.RealmList;

import java.util.concurrent.Callable;

public class GuideFromRecipeDeeplinkPresenter extends BaseGuidePresenter {

    private static final String TAG = GuideFromRecipeDeeplinkPresenter.class.getSimpleName();

    /**
     * Set by the members injector, which is why these are package-private.
     */
    RecipeService recipeService;
    GuideDao guideDao;
    Scheduler uiScheduler;
    Scheduler computationScheduler;
    Scheduler ioScheduler;

    private Subscription apiSuscription;

    public GuideFromRecipeDeeplinkPresenter(String categoryId, String slug, int chosenVariation) {
        super(categoryId, slug, chosenVariation, MillisecondsTimeSpentEventAdapter.create("Recipe"));
        // Injection comes after the super call, so the injected fields are still null while the
        // superclass constructor runs.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void loadGuide() {
        // Stopping the base subscription leaves the server result as the only thing feeding this
        // screen; guideId is passed on as the slug.
        Utils.unsubscribe(realmSubscription);
        loadFullInfoFromServerForSlug(guideId);
    }

    private void loadFullInfoFromServerForSlug(String slug) {
        // Cancelling first keeps an older request's result from overwriting a newer one.
        unSubscribeApi();
        this.apiSuscription = recipeService.loadDetailsRecipeForSlug(slug)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Action1<Guide>() {
                    @Override
                    public void call(com.quarilin.android.pojo.merge.Guide guide) {
                        // Stored before drawing so that share, favorite and updateGuideDisplayInfo
                        // can use it.
                        GuideFromRecipeDeeplinkPresenter.this.guide = guide;
                        // The partial pass disables sharing and the full pass enables it again, so
                        // the screen ends with sharing on.
                        showPartialInformation(guide);
                        showFullInformation(guide);
                        getViewState().setSharingEnabled(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(TAG, "Error: ", throwable);
                        // guide is left unchanged, and retryLastRequest repeats the same slug
                        // request.
                        getViewState().showNetworkError();
                    }
                });
    }

    @Override
    public void onAboutClicked() {

    }

    @Override
    public void onShareClicked() {
        // Appends the stored guide's slug to a fixed base address, reading the field set by the
        // last successful load.
        getViewState().sendShareIntent("http://recipes.example/recipe/" + guide.getSlug());
    }

    @Override
    public void onVariationChosen(int position) {

    }

    @Override
    public void retryLastRequest() {
        // Runs directly, with no aspect or delay, and cancels any request still running.
        loadFullInfoFromServerForSlug(guideId);
    }

    @Override
    public void updateGuideDisplayInfo() {
        // Redraws from the stored guide only; nothing is fetched.
        showFullInformation(guide);
    }

    @Override
    public void onFavoriteClicked() {
        Logger.d(TAG, "onFavoriteClicked");
        // Toggles the state: null becomes the current time and any set time becomes null. For
        // example, a stored 5000 becomes null and showTitle receives false.
        final Long addedToFavorite = guide.getAddedToFavorite() == null ? System.currentTimeMillis() : null;
        // This screen observes no Realm changes, so the shown guide keeps the new state itself.
        guide.setAddedToFavorite(addedToFavorite);
        // The view updates before the write, so the screen reflects the tap at once.
        getViewState().showTitle(guide.getTitle(), false, addedToFavorite != null);
        // The database write runs on the bolts background executor, off the main thread; nothing
        // waits on the returned Task.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                guideDao.updateAddFavorites(
                        guide.getIdentifier(),
                        addedToFavorite);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Adds the ingredients and the two direction groups to what showPartialInformation draws, and
     * turns sharing on; steps of type 1 become directions and steps of type 2 become finishing
     * steps.
     */
    private void showFullInformation(Guide guide) {
        getViewState().showTitle(guide.getTitle(), false, guide.getAddedToFavorite() != null);
        ((GuideView) getViewState()).setIngredients(guide.getIngredients());
        ((GuideView) getViewState()).setDirections(findStepByDirectionType(1, guide.getDirections()));
        ((GuideView) getViewState()).setFinishingSteps(findStepByDirectionType(2, guide.getDirections()));
        RealmList<Variation> variations = guide.getVariations();
        getViewState().showSingleVariation(variations.get(findDefaultVariationPosition(variations)));
        getViewState().showGuideOnCookerStatus(guide);
        getViewState().setSharingEnabled(true);
    }

    /**
     * Draws only the title, the default variation and the cooker status, with sharing off.
     */
    private void showPartialInformation(com.quarilin.android.pojo.merge.Guide guide) {
        getViewState().showTitle(guide.getTitle(), false, guide.getAddedToFavorite() != null);
        RealmList<Variation> variations = guide.getVariations();
        getViewState().showSingleVariation(variations.get(findDefaultVariationPosition(variations)));
        getViewState().showGuideOnCookerStatus(guide);
        getViewState().setSharingEnabled(false);
    }

    private void unSubscribeApi() {
        // Null before the first request; subscriptions that have already finished are left alone.
        if (apiSuscription != null && !apiSuscription.isUnsubscribed()) {
            apiSuscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // The request is cancelled before the base class tears down, so a late result does not
        // call the view after destroy.
        unSubscribeApi();
        super.onDestroy();
    }
}
