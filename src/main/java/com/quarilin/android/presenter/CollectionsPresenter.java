/*
 * Presents the collections home screen. On first attach it records a screen view, shows progress,
 * reads cached collections and starts a network load. A non-empty cache replaces the progress with
 * the list, and a network failure shows a network error. Retry repeats only the network load.
 * Tapping a collection records analytics and routes to guides, recipes, a browser link or a
 * collection recipe page, depending on the page built from it. Both subscriptions are released on
 * destroy.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.recipes.CollectionsView;
import com.quarilin.android.pojo.CollectionPage;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.service.layer.RecipeService;
import com.arellomobile.mvp.MvpPresenter;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

import java.util.List;

public class CollectionsPresenter extends MvpPresenter<CollectionsView> {

    RecipeService recipeService;
    AnalyticTracker analyticTracker;
    /**
     * Injected schedulers decide where work runs: the network load subscribes on ioScheduler, and
     * both loads deliver on mainThreadScheduler.
     */
    Scheduler ioScheduler;
    Scheduler mainThreadScheduler;
    EventProperties eventProperties;

    private Subscription databaseSubscription;
    private Subscription networkSubscription;

    public CollectionsPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        analyticTracker.viewedScreen("collections_homescreen");
        getViewState().showProgressView();

        // The cache read is subscribed first, so stored collections can appear while the network
        // request is still pending.
        loadCachedCollections();
        loadCollections();
    }

    private void loadCollections() {
        // Any earlier network request is dropped first, so repeated retries hold only one
        // subscription.
        Utils.unsubscribe(networkSubscription);
        networkSubscription = recipeService.loadCollections()
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(new Action1<List<Collection>>() {
                    @Override
                    public void call(List<Collection> collections) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only network failures reach the view; the progress view is not hidden
                        // here.
                        getViewState().showNetworkError();
                    }
                });
    }

    public void onRetryLastRequestClicked() {
        loadCollections();
    }

    public void onCollectionsClicked(Collection collection) {
        trackCollectionProperty(collection);
        analyticTracker.collectionTapped(collection.getIdentifier());

        final CollectionPage collectionPage = CollectionPage.create(
                collection.getDataUrl(),
                collection.getType(),
                collection.getTitle(),
                collection.getIdentifier()
        );
        // The checks run in this order and the first match wins. A page that is none of guides,
        // recipes page or store link opens as a collection recipe page.
        if (collectionPage.isGuides()) {
            getViewState().showGuidesPage();
        } else if (collectionPage.isRecipesPage()) {
            getViewState().showRecipesPage();
        } else if (collectionPage.isStoreLink()) {
            getViewState().showLinkInBrowser(collectionPage, analyticTracker);
        } else {
            getViewState().showRecipesPage(collectionPage);
        }
    }

    private void trackCollectionProperty(Collection collection) {
        // The name is recorded only alongside an id. A collection with no id adds nothing to
        // eventProperties.
        if(collection.getIdentifier() != null) {
            eventProperties.put("collection_id", collection.getIdentifier());
            if (collection.getTitle() != null) {
                eventProperties.put("collection_name", collection.getTitle());
            }
        }
    }

    @Override
    public void detachView(CollectionsView view) {
        // Hides progress on the detaching view itself, before the base class detaches it.
        view.hideProgressView();
        super.detachView(view);
    }

    private void loadCachedCollections() {
        Utils.unsubscribe(databaseSubscription);
        // There is no subscribeOn here, so the cache query runs wherever the returned observable
        // runs it. Only delivery is moved to mainThreadScheduler.
        databaseSubscription = recipeService.getAllCachedCollections()
                .observeOn(mainThreadScheduler)
                .subscribe(new Action1<List<Collection>>() {
                    @Override
                    public void call(List<Collection> collections) {
                        // An empty cache leaves the progress view up.
                        if(!collections.isEmpty()) {
                            getViewState().hideProgressView();
                            getViewState().showCollections(collections);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases both the cache and the network subscriptions before the base class destroys the
        // presenter.
        Utils.unsubscribe(databaseSubscription, networkSubscription);
        super.onDestroy();
    }
}
