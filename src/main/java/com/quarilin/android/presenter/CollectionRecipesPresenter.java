/*
 * Shows the recipes of one collection by filling the inherited Page filters from a CollectionPage
 * and loading feed type 4. Stored results of that type are cleared on first attach and again on
 * destroy. Attach, detach, back-press and destroy events are forwarded to a screen lifecycle
 * listener.
 */
package com.quarilin.android.presenter;

import android.text.TextUtils;

import com.quarilin.android.analytic.listener.ScreenLifeCycleListener;
import com.quarilin.android.fragment.recipes.RecipesView;
import com.quarilin.android.pojo.CollectionPage;
import com.velvetro.common.Logger;

public class CollectionRecipesPresenter extends BaseRecipesPresenter {

    private static final String TAG = CollectionRecipesPresenter.class.getSimpleName();

    private final ScreenLifeCycleListener screenLifeCycleListener;

    public CollectionRecipesPresenter(CollectionPage collectionPage, ScreenLifeCycleListener screenLifeCycleListener) {
        // The filters are copied into currentPage before the first load, which builds its request
        // parameters from these fields.
        this.currentPage.collectionId = collectionPage.getValue("collection_id");
        this.currentPage.query = collectionPage.getValue("q");
        this.currentPage.categories = collectionPage.getValue("category_id");
        this.currentPage.authorId = collectionPage.getValue("user_id");
        this.currentPage.type = collectionPage.getValue("type");
        this.screenLifeCycleListener = screenLifeCycleListener;
    }

    @Override
    protected void onFirstViewAttach() {
        // Stored type-4 results are removed before the base class shows progress and starts
        // loading page 1.
        clearResults();
        super.onFirstViewAttach();

        screenLifeCycleListener.onFirstViewAttach();
    }

    @Override
    public void onNewSearchResult(String query, String categories) {
        Logger.d(TAG, "On new search query: " + query + " categories: " + categories);

        // The view shows search results only when query or categories is non-empty; if both are
        // empty or null, nothing happens.
        if(!TextUtils.isEmpty(query) || !TextUtils.isEmpty(categories)){
            getViewState().showSearchResult(query, categories);
        }
    }

    @Override
    public int getFeedType() {
        // The same type number that clearResults removes from the DAO.
        return 4;
    }

    @Override
    public void attachView(RecipesView view) {
        super.attachView(view);
        screenLifeCycleListener.onAttach();
    }

    @Override
    public void detachView(RecipesView view) {
        // The listener hears about detach before the view is detached, while attachView notifies
        // it only after attaching.
        screenLifeCycleListener.onDetach();
        super.detachView(view);
    }

    public void backButtonPressed() {
        screenLifeCycleListener.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Results are cleared and the listener notified before the base class releases the request
        // subscription.
        clearResults();
        screenLifeCycleListener.onDestroy();
        super.onDestroy();
    }

    private void clearResults() {
        recipeResultDao.removeResultByType(4);
    }
}
