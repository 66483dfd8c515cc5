/*
 * Recipe list screen on top of BaseRecipesFragment: it builds the RecipesPresenter, exposes it and
 * its main container to the base class, and overrides search, back and bundle-action handling. The
 * presenter binder calls provideRecipesPresenter and writes the result into recipesPresenter,
 * which getPresenter returns, so getPresenter yields null until that binding has happened.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.analytic.listener.CollectionScreenLifeCycleListener;
import com.quarilin.android.analytic.listener.RecipesScreenLifeCycleListener;
import com.quarilin.android.presenter.BaseRecipesPresenter;
import com.quarilin.android.presenter.RecipesPresenter;
import com.quarilin.android.strategy.transition.ShowCollectionsTransitionStrategy;

public class RecipesFragment extends BaseRecipesFragment  {
    protected View mainContainer;

    AnalyticTracker analyticTracker;

    EventProperties eventProperties;

    RecipesPresenter recipesPresenter;

    /**
     * inject has to run first, because it is what fills eventProperties and analyticTracker, both
     * read just below.
     */
    RecipesPresenter provideRecipesPresenter() {
        AnovaApplication.getAppComponent().inject(this);

        String collectionId = eventProperties.get("collection_id");
        String collectionName = eventProperties.get("collection_name");

        RecipesPresenter presenter;
        // TextUtils.isEmpty treats null and an empty string alike, so a missing or empty
        // collection_id selects the plain recipes listener, while any non-empty id selects the
        // collection listener carrying both id and name.
        if (!TextUtils.isEmpty(collectionId)) {
            presenter = new RecipesPresenter(CollectionScreenLifeCycleListener.create(analyticTracker, collectionId, collectionName));
        } else {
            presenter = new RecipesPresenter(RecipesScreenLifeCycleListener.create(analyticTracker));
        }

        return presenter;
    }

    @Override
    protected BaseRecipesPresenter getPresenter() {
        return recipesPresenter;
    }

    @Override
    protected View getMainContainer() {
        return mainContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The filter is cleared before the base class's onActivityCreated runs, so that step
        // already sees it cleared.
        clearFilter();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showSearchResult(String searchText, String categoryId) {
        navigationManager.showSearchRecipesPage(searchText, categoryId, null);
        // After handing off to the search page, the category, query and search box are reset;
        // setQuery with false clears the text without submitting it.
        categoriesId = null;
        searchQuery = null;
        searchView.setQuery(null, false);
    }

    /**
     * Left empty, so a goBack request does nothing on this screen.
     */
    @Override
    public void goBack() {
    }

    @Override
    public Object notify(Bundle bundle) {
        int action = extractAction(bundle);

        Object res;

        // Action 5 tells the presenter about a back press and returns a collections transition;
        // action 2 scrolls to the top and returns true; any other action is left to the base
        // class.
        if (5 == action) {
            recipesPresenter.onBackPressed();
            res = ShowCollectionsTransitionStrategy.create(navigationManager);
        } else if (2 == action) {
            // scroll the list back to the top
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            res = true;
        } else {
            res = super.notify(bundle);
        }
        return res;
    }
}
