/*
 * Shows a recipe guide (Realm records with type 1) and fills in missing detail from RecipeService.
 * loadGuide watches the stored guide, copies it out of Realm, sorts its lists on the computation
 * scheduler and shows it on the UI scheduler as full or partial information. When the record is
 * absent or lacks ingredients or directions, loadFullInfoFromServer fetches details and, if
 * nothing was shown yet, runs loadGuide again. When a full guide has no slug, a separate fetch
 * turns sharing back on. Both server calls share apiSuscription, so starting one cancels the
 * other. The click handlers read the guide field, so it must be set by loadGuide before they run.
 */
package com.quarilin.android.presenter;

import bolts.Task;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.event.MillisecondsTimeSpentEventAdapter;
import com.quarilin.android.common.Utils;
import com.quarilin.android.comparator.SortOrderComparator;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.fragment.recipes.GuideView;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.service.layer.RecipeService;
import com.velvetro.common.Logger;

import rx.Subscriber;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Collections;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class GuideFromRecipePresenter extends BaseGuidePresenter {
    private static final String TAG = GuideFromRecipePresenter.class.getSimpleName();

    /**
     * Scheduler for view updates; loadGuide and both server calls deliver their results on it.
     */
    Scheduler uiScheduler;
    /**
     * Used only by loadGuide, to sort the copied guide off the UI thread.
     */
    Scheduler computationScheduler;
    /**
     * Both server calls subscribe on it, so the network work runs there.
     */
    Scheduler ioScheduler;

    /**
     * Source of guide details; both loadFullInfoFromServer methods call loadDetailsRecipe on it.
     */
    RecipeService recipeService;
    /**
     * Written to by onFavoriteClicked on a background thread.
     */
    GuideDao guideDao;

    /**
     * Holds the current server call; unSubscribeApi cancels it before a new call starts and in
     * onDestroy.
     */
    private Subscription apiSuscription;

    /**
     * Injection runs after the super constructor returns, so the injected fields are still null
     * while the super constructor runs.
     */
    public GuideFromRecipePresenter(String categoryId, String guideId, int chosenVariation) {
        super(categoryId, guideId, chosenVariation,
                MillisecondsTimeSpentEventAdapter.create("Recipe"));
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void loadGuide() {
        // Drops any earlier query subscription, so a repeated load, such as one started from
        // loadFullInfoFromServer, leaves only one live query.
        Utils.unsubscribe(realmSubscription);

        // Matches recipe guides (type 1) by identifier. findFirstAsync first yields an unloaded
        // object and then yields the result once the query finishes.
        RealmQuery<Guide> query = realm.where(Guide.class).equalTo("type", 1)
                                         .equalTo("identifier", guideId);

        Observable<Guide> realmEventStream = query.findFirstAsync().asObservable();
        realmSubscription = realmEventStream.filter(new Func1<Guide, Boolean>() {
            @Override
            public Boolean call(Guide guide) {
                // A finished query with no match gives a loaded but invalid object. That object is
                // dropped and details are fetched instead, and a successful fetch re-runs
                // loadGuide. Unloaded objects are dropped too, so onNext only sees loaded, valid
                // guides.
                if (guide.isLoaded() && !guide.isValid()) {
                    loadFullInfoFromServer(guideId);
                    return false;
                }
                return guide.isLoaded();
            }
        }).map(new Func1<Guide, Guide>() {
            @Override
            public Guide call(Guide guide) {
                // Copies to an unmanaged object, since Realm objects can't be used on another
                // thread and the next step runs on the computation scheduler.
                return realm.copyFromRealm(guide);
            }
        }).observeOn(computationScheduler).map(new Func1<Guide, Guide>() {
            @Override
            public Guide call(Guide guide) {
                // Sorting the copy in place leaves the stored records unchanged; steps are also
                // sorted inside each direction.
                Collections.sort(guide.getVariations(), new SortOrderComparator());
                Collections.sort(guide.getDirections(), new SortOrderComparator());
                Collections.sort(guide.getIngredients(), new SortOrderComparator());

                for (Direction direction : guide.getDirections()) {
                    Collections.sort(direction.getSteps(), new SortOrderComparator());
                }

                return guide;
            }
        }).observeOn(uiScheduler).subscribe(new Subscriber<Guide>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the view keeps whatever it showed before.
                Logger.d(TAG, "Realm error: ", e);
            }

            @Override
            public void onNext(Guide guide) {
                // Storing the guide first lets the click handlers and updateGuideDisplayInfo use
                // it, and tells loadFullInfoFromServer not to run loadGuide again.
                GuideFromRecipePresenter.this.guide = guide;

                Logger.d(TAG, "Loaded guide: " + guide.getIdentifier());
                Logger.d(TAG, "Added favorite: " + guide.getAddedToFavorite());

                // For example, a guide with variations but no ingredients takes the partial branch
                // and is shown while its details are fetched.
                if (hasFullInformation(guide)) {
                    showFullInformation(guide);

                    // A full guide without a slug can't build a share link, so sharing stays off
                    // until loadFullInfoFromServerForSlug gets one.
                    if (guide.getSlug() == null) {
                        getViewState().setSharingEnabled(false);

                        loadFullInfoFromServerForSlug(guide.getIdentifier());
                    }
                } else {
                    showPartialInformation(guide);

                    loadFullInfoFromServer(guide.getIdentifier());
                }
            }
        });
    }

    /**
     * Success copies the returned slug and re-enables sharing. Errors are logged, so
     * sharing then stays off.
     */
    private void loadFullInfoFromServerForSlug(String identifier) {
        // Shares apiSuscription with loadFullInfoFromServer, so a pending full-detail call is
        // cancelled here.
        unSubscribeApi();

        apiSuscription = recipeService.loadDetailsRecipe(identifier).subscribeOn(ioScheduler)
                                      .observeOn(uiScheduler).subscribe(new Action1<Guide>() {
                    @Override
                    public void call(Guide guide) {
                        // Only the slug is copied into the guide already shown; the rest of the
                        // response is not used.
                        GuideFromRecipePresenter.this.guide.setSlug(guide.getSlug());
                        getViewState().setSharingEnabled(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(TAG, "Error: ", throwable);
                    }
                });
    }

    @Override
    public void onShareClicked() {
        // Appends the guide's slug to a fixed base link; sharing is disabled on the view while the
        // slug is missing.
        getViewState().sendShareIntent("http://recipes.example/recipe/" + guide.getSlug());
    }

    @Override
    public void retryLastRequest() {
        // Pairs with showNetworkError in loadFullInfoFromServer and repeats the request for the
        // presenter's guideId.
        loadFullInfoFromServer(guideId);
    }

    @Override
    public void onFavoriteClicked() {
        Logger.d(TAG, "onFavoriteClicked");

        // Runs on the bolts background executor so the database write stays off the UI thread. The
        // result is not awaited and the view is not updated here; a change to the stored guide can
        // come back through loadGuide's live query.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Toggle: store the time when adding, clear it when removing
                guideDao.updateAddFavorites(guide.getIdentifier(),
                        guide.getAddedToFavorite() == null ? System.currentTimeMillis() : null);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);

    }

    /**
     * Shows progress first. onNext hides it and, when no guide was shown yet, queries Realm again
     * for the guide just saved. An error shows the network error view that retryLastRequest answers.
     */
    private void loadFullInfoFromServer(String id) {
        // Cancels a previous call first, so a late response from it can't hide progress or reload
        // after a newer request.
        unSubscribeApi();

        getViewState().showProgressView();

        // Network work runs on ioScheduler, and results come back on uiScheduler for the view
        // calls.
        apiSuscription = recipeService.loadDetailsRecipe(id).subscribeOn(ioScheduler)
                                      .observeOn(uiScheduler).subscribe(new Subscriber<Guide>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "Error: ", e);

                        getViewState().showNetworkError();
                    }

                    @Override
                    public void onNext(Guide guide) {
                        // The returned guide is not used; the stored record is read back through
                        // loadGuide instead.
                        getViewState().hideProgressView();
                        // The first query found nothing and its invalid result never updates.
                        if (GuideFromRecipePresenter.this.guide == null) {
                            loadGuide();
                        }
                    }
                });
    }

    /**
     * Used when hasFullInformation holds and by updateGuideDisplayInfo. It turns sharing on, and
     * onNext turns it off again when the slug is missing. Directions are split by direction type
     * into the main steps and the finishing steps.
     */
    private void showFullInformation(Guide guide) {
        // The favorite flag is true when a favorite time is stored for the guide.
        getViewState().showTitle(guide.getTitle(), false,guide.getAddedToFavorite() != null);
        ((GuideView) getViewState()).setIngredients(guide.getIngredients());
        ((GuideView) getViewState()).setDirections(findStepByDirectionType(1,
                guide.getDirections()));
        ((GuideView) getViewState()).setFinishingSteps(findStepByDirectionType(2,
                guide.getDirections()));

        // Shows a single variation, at the position that findDefaultVariationPosition picks from
        // the sorted list.
        RealmList<Variation> variations = guide.getVariations();
        getViewState().showSingleVariation(variations.get(findDefaultVariationPosition(variations)));
        getViewState().showGuideOnCookerStatus(guide);
        getViewState().setSharingEnabled(true);
    }

    /**
     * Same header as showFullInformation but without ingredients or steps; sharing stays off until
     * full details arrive.
     */
    private void showPartialInformation(Guide guide) {
        getViewState().showTitle(guide.getTitle(), false,guide.getAddedToFavorite() != null);
        RealmList<Variation> variations = guide.getVariations();
        getViewState().showSingleVariation(variations.get(findDefaultVariationPosition(variations)));
        getViewState().showGuideOnCookerStatus(guide);
        getViewState().setSharingEnabled(false);
    }

    /**
     * Both lists must be non-null and non-empty. For example, three ingredients and zero
     * directions give false, so the guide is shown partially and its details are fetched.
     */
    private boolean hasFullInformation(Guide guide) {
        return guide.getIngredients() != null && !guide.getIngredients().isEmpty()
                && guide.getDirections() != null && !guide.getDirections().isEmpty();
    }

    /**
     * Does nothing when no call has started or the last call has already ended.
     */
    private void unSubscribeApi() {
        if(apiSuscription != null && !apiSuscription.isUnsubscribed())
            apiSuscription.unsubscribe();
    }

    @Override
    public void onDestroy() {
        // Cancels the server call before the base teardown, so its callbacks stop reaching the
        // view.
        unSubscribeApi();
        super.onDestroy();
    }

    @Override public void updateGuideDisplayInfo() {
        // Always shows the full layout, whatever hasFullInformation would say; it needs guide to
        // have been set by loadGuide's onNext.
        showFullInformation(guide);
    }

    @Override
    public void onAboutClicked() {
    }

    @Override
    public void onVariationChosen(int position) {
    }
}
