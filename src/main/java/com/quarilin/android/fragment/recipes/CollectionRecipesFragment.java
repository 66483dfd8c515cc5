/*
 * Recipe list for a single collection, opened with a CollectionPage parcelable stored under
 * EXTRA_COLLECTION_PAGE. The presenter factory reads that page: its "collection_id" value and
 * title go into an analytics lifecycle listener. A search submitted here does not filter this
 * list; showSearchResult opens the search recipes page scoped to the collection id and resets the
 * local search state. notify handles extracted action 5 itself by calling the presenter's
 * backButtonPressed and returning a collections transition strategy; every other action goes to
 * the base notify.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.view.View;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.listener.CollectionScreenLifeCycleListener;
import com.quarilin.android.pojo.CollectionPage;
import com.quarilin.android.presenter.BaseRecipesPresenter;
import com.quarilin.android.presenter.CollectionRecipesPresenter;
import com.quarilin.android.strategy.transition.ShowCollectionsTransitionStrategy;

import javax.inject.Inject;

public class CollectionRecipesFragment extends BaseRecipesFragment {

    public static final String EXTRA_COLLECTION_PAGE = "EXTRA_COLLECTION_PAGE";

    @Inject
    AnalyticTracker analyticTracker;

    CollectionRecipesPresenter collectionRecipesPresenter;

    protected View mainContainer;
    private CollectionPage collectionPage;

    public CollectionRecipesPresenter createCollectionRecipesPresenter() {
        // Injection runs first so that analyticTracker is set before the listener is built.
        AnovaApplication.getAppComponent().inject(this);
        return new CollectionRecipesPresenter(
                collectionPage,
                CollectionScreenLifeCycleListener.create(analyticTracker, collectionPage
                        .getValue("collection_id"), collectionPage.getTitle()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so collectionPage is already set for any presenter creation
        // the base onCreate triggers, because the factory dereferences it.
        collectionPage = getArguments().getParcelable(EXTRA_COLLECTION_PAGE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base setup and empties any category filter saved in preferences before
        // this screen is used.
        clearFilter();
    }

    @Override
    public void showSearchResult(String query, String categories) {
        navigationManager.showSearchRecipesPage(query, categories, collectionPage.getValue("collection_id"));
        categoriesId = null;
        searchQuery = null;
        // Clears the visible text without submitting, so the search listener does not fire again.
        searchView.setQuery(null, false);
    }

    @Override
    public void goBack() {
    }

    @Override
    protected BaseRecipesPresenter getPresenter() {
        return collectionRecipesPresenter;
    }

    @Override
    protected View getMainContainer() {
        return mainContainer;
    }

    @Override
    public Object notify(Bundle extras) {
        int action = extractAction(extras);
        Object result;
        if (5 == action) {
            collectionRecipesPresenter.backButtonPressed();
            result = ShowCollectionsTransitionStrategy.create(navigationManager);
        } else {
            result = super.notify(extras);
        }
        return result;
    }

}
