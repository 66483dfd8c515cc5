/*
 * Recipes feed presenter that forwards attach, detach, destroy and back-press events to a
 * ScreenLifeCycleListener, which may be null and is checked before each call. A search is passed
 * to the view only when the query or the categories are non-empty.
 */
package com.quarilin.android.presenter;

import android.text.TextUtils;

import com.quarilin.android.analytic.listener.ScreenLifeCycleListener;
import com.quarilin.android.fragment.recipes.RecipesView;
import com.velvetro.common.Logger;

public class RecipesPresenter extends BaseRecipesPresenter {

    private static final String TAG = RecipesPresenter.class.getSimpleName();
    private final ScreenLifeCycleListener screenLifeCycleListener;

    public RecipesPresenter(ScreenLifeCycleListener screenLifeCycleListener) {
        this.screenLifeCycleListener = screenLifeCycleListener;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onFirstViewAttach();
        }
    }

    @Override
    public int getFeedType() {
        // Fixed feed type for this presenter; SearchRecipesPresenter returns 3.
        return 1;
    }

    @Override
    public void onNewSearchResult(String query, String categories) {
        Logger.d(TAG, "On new search query: " + query + " categories: " + categories);
        // Either value being non-empty is enough; TextUtils.isEmpty treats null as empty, so a
        // null query with empty categories is ignored.
        if (!TextUtils.isEmpty(query) || !TextUtils.isEmpty(categories)) {
            getViewState().showSearchResult(query, categories);
        }
    }

    @Override
    public void attachView(RecipesView view) {
        super.attachView(view);
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onAttach();
        }
    }

    @Override
    public void detachView(RecipesView view) {
        super.detachView(view);
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onDetach();
        }
    }

    @Override
    public void onDestroy() {
        // The listener hears about destruction before the base teardown runs, whereas on attach
        // and detach the base call goes first.
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onDestroy();
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onBackPressed();
        }
    }
}
