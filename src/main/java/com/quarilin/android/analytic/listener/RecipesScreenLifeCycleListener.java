/*
 * Sends one page navigation event for the recipes screen when its view first attaches. All other
 * lifecycle callbacks are intentionally empty here.
 */
package com.quarilin.android.analytic.listener;

import com.quarilin.android.analytic.AnalyticTracker;

public class RecipesScreenLifeCycleListener implements ScreenLifeCycleListener {

    private final AnalyticTracker analyticTracker;

    private RecipesScreenLifeCycleListener(AnalyticTracker analyticTracker) {
        this.analyticTracker = analyticTracker;
    }

    public static RecipesScreenLifeCycleListener create(AnalyticTracker analyticTracker) {
        return new RecipesScreenLifeCycleListener(analyticTracker);
    }

    @Override
    public void onFirstViewAttach() {
        // Later attaches fire nothing, so each screen instance is counted once.
        analyticTracker.pageNav("Recipes");
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {

    }
}
