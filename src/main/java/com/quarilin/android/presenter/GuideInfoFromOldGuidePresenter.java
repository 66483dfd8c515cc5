/*
 * Shows a guide stored in Realm with type 2, found by category or by identifier, and lets the user
 * pick among all its variations. loadGuide picks the query and shows progress. It then copies the
 * loaded record out of Realm, sorts its lists on the computation scheduler and shows it on the
 * main thread through showGuide. onVariationChosen keeps chosenVariation and the guide's chosen
 * position in step and redraws the cooker status and the variation. Schedulers come straight from
 * RxJava and RxAndroid rather than injection, and sharing, favorites and retry do nothing here.
 */
package com.quarilin.android.presenter;

import android.text.TextUtils;

import com.quarilin.android.analytic.event.MillisecondsTimeSpentEventAdapter;
import com.quarilin.android.common.Utils;
import com.quarilin.android.comparator.SortOrderComparator;
import com.quarilin.android.fragment.recipes.GuideView;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.velvetro.common.Logger;

import rx.Subscriber;

import io.realm.RealmList;

import java.util.Collections;

import rx.Observable;
import rx.functions.Func1;

public class GuideInfoFromOldGuidePresenter extends BaseGuidePresenter {
    private static final String TAG = GuideInfoFromOldGuidePresenter.class.getSimpleName();

    public GuideInfoFromOldGuidePresenter(String categoryId, String guideId, int chosenVariation) {
        super(categoryId, guideId, chosenVariation,
                MillisecondsTimeSpentEventAdapter.create("Guide"));
    }

    @Override
    public void onAboutClicked() {
        // Needs guide to be loaded; it passes the current variation so the about screen matches
        // the one shown.
        getViewState().showAbout(guide.getIdentifier(), chosenVariation);
    }

    @Override
    public void onShareClicked() {
    }

    @Override
    public void onVariationChosen(int position) {
        // Ignores a repeated choice. With chosenVariation 0, choosing 2 updates both stored
        // positions and redraws; choosing 2 again then does nothing.
        if (chosenVariation != position) {
            chosenVariation = position;
            guide.setChosenVariationPosition(position);
            getViewState().showGuideOnCookerStatus(guide);
            getViewState().showVariationByPosition(guide, position);
        }
    }

    @Override
    public void updateGuideDisplayInfo() {
        // Redraws everything from the guide already loaded, without running a new query.
        showGuide();
    }

    @Override
    public void retryLastRequest() {

    }

    @Override
    public void onFavoriteClicked() {
    }

    @Override
    protected void loadGuide() {
        // Drops an earlier query so only the latest load delivers.
        Utils.unsubscribe(realmSubscription);

        Observable<Guide> guideObservable = null;

        // categoryId wins when both are set. With both empty, no query runs, no progress is shown
        // and the view is left as it is.
        if (!TextUtils.isEmpty(categoryId)) {
            guideObservable = realmQueryWithCategoryId();
        } else if (!TextUtils.isEmpty(guideId)) {
            guideObservable = realmQueryWithId();
        }

        if (guideObservable != null) {
            // The progress view is hidden when a guide is delivered or when loading fails.
            getViewState().showProgressView();

            realmSubscription = guideObservable.filter(new Func1<Guide, Boolean>() {
                @Override
                public Boolean call(Guide guide) {
                    // Drops the unloaded object that findFirstAsync yields first.
                    return guide.isLoaded();
                }
            }).map(new Func1<Guide, Guide>() {
                @Override
                public Guide call(Guide guide) {
                    // A detached copy can be sorted on another thread, and the stored record stays
                    // unsorted.
                    return realm.copyFromRealm(guide);
                }
            }).observeOn(rx.schedulers.Schedulers.computation()).map(new Func1<Guide, Guide>() {
                @Override
                public Guide call(Guide guide) {
                    Collections.sort(guide.getVariations(), new SortOrderComparator());
                    Collections.sort(guide.getDirections(), new SortOrderComparator());
                    Collections.sort(guide.getIngredients(), new SortOrderComparator());

                    for (Direction direction : guide.getDirections()) {
                        // Steps are ordered within each direction, after the directions themselves
                        // are sorted.
                        Collections.sort(direction.getSteps(), new SortOrderComparator());
                    }

                    return guide;
                }
            }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Guide>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.d(TAG, "Failed to load guide: " + e);
                    getViewState().hideProgressView();
                }

                @Override
                public void onNext(Guide guide) {
                    Logger.d(TAG, "Loaded guide: " + guide.getTitle());
                    // Stored before showGuide runs, because showGuide reads the field rather than
                    // the parameter.
                    GuideInfoFromOldGuidePresenter.this.guide = guide;

                    getViewState().hideProgressView();

                    showGuide();
                }
            });
        }
    }

    private void showGuide() {
        // Uses the two-argument showTitle, which, unlike the recipe screen's call, carries no
        // favorite flag.
        getViewState().showTitle(guide.getTitle(), true);

        ((GuideView) getViewState()).setIngredients(guide.getIngredients());
        ((GuideView) getViewState()).setDirections(findStepByDirectionType(1,
                guide.getDirections()));
        ((GuideView) getViewState()).setFinishingSteps(findStepByDirectionType(2,
                guide.getDirections()));
        RealmList<Variation> variations = guide.getVariations();
        ((GuideView) getViewState()).showVariations(variations, findDefaultVariationPosition(variations));
        getViewState().showGuideOnCookerStatus(guide);
    }

    private Observable<Guide> realmQueryWithCategoryId() {
        // First type 2 guide in the category; with several matches, which one comes first depends
        // on Realm's result order, because no sort is given.
        Guide guide = realm.where(Guide.class)
                                                .equalTo("type", 2)
                                                .equalTo("category.identifier", categoryId)
                .findFirstAsync();
        return guide.asObservable();
    }

    private Observable<Guide> realmQueryWithId() {
        // Same lookup, but by the guide's own identifier.
        Guide guide = realm.where(Guide.class)
                                                .equalTo("type", 2)
                                                .equalTo("identifier", guideId)
                .findFirstAsync();

        return guide.asObservable();
    }
}
