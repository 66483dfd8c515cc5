/*
 * Search variant of the recipes feed. An identical query and category pair is ignored and an
 * all-empty pair sends the view back; any other pair deletes stored results of type 3, resets
 * currentPage to page 1 and asks loadPage for it. It also shows how many categories are stored as
 * checked, and it reports each change of the has-results stream to analytics through one
 * subscription that is replaced on every new search and dropped in onDestroy.
 */
package com.quarilin.android.presenter;

import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.velvetro.common.Logger;

import rx.functions.Action1;
import rx.Subscription;

import java.util.Collections;
import java.util.Set;

public class SearchRecipesPresenter extends BaseRecipesPresenter {

    public static final String TAG = SearchRecipesPresenter.class.getSimpleName();
    private Subscription hasSearchResultSubscription;

    @Override
    protected void onFirstViewAttach() {
        // Stored results of type 3 are removed and the analytics subscription is set up before the
        // base first-attach code runs.
        clearResults();
        initSearchResultsEvent();
        super.onFirstViewAttach();
        extractFilterCount();
    }

    @Override
    public void onNewSearchResult(String query, String categories) {
        // TextUtils.equals counts two nulls as equal, so repeating the same search, or two empty
        // searches in a row, does nothing.
        if (TextUtils.equals(query, currentPage.query) && TextUtils.equals(categories, currentPage.categories)) {
            Logger.d(TAG, "Same request need to exit.");
        } else {
            Logger.d(TAG, "On new search query: " + query + " categories: " + categories);
            if (TextUtils.isEmpty(query) && TextUtils.isEmpty(categories)) {
                getViewState().goBack();
            } else {
                getViewState().showProgressView();
                // A new search keeps the current collection id and replaces only the query and the
                // categories.
                setSearchParams(query, categories, currentPage.collectionId);
                clearResults();
                currentPage.setNumber(1);
                currentPage.resetState();
                // The page object is reset along with the page number and state, so nothing from
                // the previous search carries over to the page 1 load.
                currentPageObj = null;
                loadPage(currentPage.getNumber());
                extractFilterCount();
                // Resubscribing restarts distinctUntilChanged, so a new search that reports false
                // after an earlier false is still sent to analytics.
                initSearchResultsEvent();
            }
        }
    }

    @Override
    public int getFeedType() {
        return 3;
    }

    public void setSearchParams(String query, String categoriesId, String collectionId) {
        Logger.d(TAG, "Set search params: q: " + query + " categoriesId: " + categoriesId + " collection id: " + collectionId);
        currentPage.query = query;
        currentPage.categories = categoriesId;
        currentPage.collectionId = collectionId;
    }

    @Override
    public void onDestroy() {
        Utils.unsubscribe(hasSearchResultSubscription);
        clearResults();
        super.onDestroy();
    }

    private void extractFilterCount() {
        // A missing key gives the empty set and hides the counter; three checked categories show
        // as "3".
        Set<String> categoriesId = UserPrefs.getStringSet(AnovaApplication.getInstanceAlt(), "checked_categories", Collections.emptySet());
        if (!categoriesId.isEmpty()) {
            getViewState().showFilterCounter(String.valueOf(categoriesId.size()));
        } else {
            getViewState().hideFilterCounter();
        }
    }

    private void clearResults() {
        // Type 3 matches getFeedType, so only this presenter's search results are deleted.
        recipeResultDao.removeResultByType(3);
        getViewState().clearRecipes();
    }


    private void initSearchResultsEvent() {
        // The old subscription is released before it is replaced, which keeps exactly one
        // analytics subscriber and stops events from being reported twice.
        Utils.unsubscribe(hasSearchResultSubscription);
        hasSearchResultSubscription = hasSearchResultsSubject
                .distinctUntilChanged()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasResult) {
                        Logger.d(TAG, "Search result event. Has result: " + hasResult);
                        analyticTracker.searchResult(currentPage.query, currentPage.categories, hasResult);
                    }

                });
    }
}
