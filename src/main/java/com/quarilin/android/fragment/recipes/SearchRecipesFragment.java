/*
 * Fragment that shows recipe search results. In onCreate it copies the query, the category ids and
 * the collection id from its arguments before super.onCreate runs. provideSearchRecipesPresenter,
 * which the presenter binder calls, then passes these values into a new SearchRecipesPresenter.
 * The query and categories are written back into the arguments when state is saved, and the search
 * query is shown once the activity is created.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.view.View;

import com.quarilin.android.presenter.BaseRecipesPresenter;
import com.quarilin.android.presenter.SearchRecipesPresenter;
import com.velvetro.common.Logger;

public class SearchRecipesFragment extends BaseRecipesFragment {

    public final static String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    private static final String TAG = SearchRecipesFragment.class.getSimpleName();
    private String collectionId;
    /**
     * Package-private so SearchRecipesFragment$$PresentersBinder can assign it.
     */
    SearchRecipesPresenter searchRecipesPresenter;
    protected View mainContainer;

    SearchRecipesPresenter provideSearchRecipesPresenter() {
        SearchRecipesPresenter presenter = new SearchRecipesPresenter();
        // The search params are set only when the fragment has arguments; otherwise the presenter
        // is returned without them.
        if (getArguments() != null) {
            Logger.d(TAG, "Create SearchRecipesPresenter with query: " + searchQuery + " categoriesId: " + categoriesId);
            presenter.setSearchParams(searchQuery, categoriesId, collectionId);
        }
        return presenter;
    }

    @Override
    protected View getMainContainer() {
        return mainContainer;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null here. The three fields are set before super.onCreate
        // runs.
        searchQuery = getArguments().getString("ARG_QUERY", null); //NOT EMPTY STRING
        categoriesId = getArguments().getString("ARG_CATEGORIES_ID", null);
        collectionId = getArguments().getString(ARG_COLLECTION_ID, null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseRecipesPresenter getPresenter() {
        return searchRecipesPresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the query once the activity exists. The query may be null when the arguments held
        // none.
        showSearchQuery(searchQuery);
    }

    @Override
    public void showSearchResult(String query, String categoryIds) {
    }

    @Override
    public void goBack() {
        navigationManager.goBack();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the current query and category ids back into the arguments, so onCreate reads the
        // latest values when the fragment is recreated. The collection id keeps its original
        // argument value.
        getArguments().putString("ARG_QUERY", searchQuery);
        getArguments().putString("ARG_CATEGORIES_ID", categoriesId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void cancelSearch() {
        super.cancelSearch();
        // After the superclass cancels, this screen navigates back.
        goBack();
    }

    @Override
    public Object notify(Bundle extras) {
        int action = extractAction(extras);
        // 5 is the clear filter action
        if (5 == action) {
            // The filter is cleared first. super.notify then runs for every action, and its result
            // is returned.
            clearFilter();
        }
        return super.notify(extras);
    }
}
