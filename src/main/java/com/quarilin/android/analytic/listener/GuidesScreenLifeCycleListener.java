/*
 * Reports a single screen view for the guides screen the first time its view attaches. The other
 * lifecycle callbacks do nothing.
 */
package com.quarilin.android.analytic.listener;

import com.quarilin.android.analytic.AnalyticTracker;

public class GuidesScreenLifeCycleListener implements ScreenLifeCycleListener {

    private final AnalyticTracker analyticTracker;

    private GuidesScreenLifeCycleListener(AnalyticTracker analyticTracker) {
        this.analyticTracker = analyticTracker;
    }

    public static GuidesScreenLifeCycleListener create(AnalyticTracker analyticTracker) {
        return new GuidesScreenLifeCycleListener(analyticTracker);
    }

    @Override
    public void onFirstViewAttach() {
        // Only the first attach is reported, so returning to the screen does not add more views.
        analyticTracker.viewedScreen("guide_screen");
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
