/*
 * Measures how long a collection screen is visible and reports it when the screen is destroyed.
 * Each attach starts timing and each detach pauses it, so time accumulates over repeated visits.
 * On destroy, the last interval is closed and the adapter, carrying its name, spent time and
 * collection id, goes to the tracker.
 */
package com.quarilin.android.analytic.listener;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.MillisecondsTimeSpentEventAdapter;
import com.quarilin.android.analytic.event.TimeSpentEventAdapter;
import com.quarilin.android.common.Utils;

public class CollectionScreenLifeCycleListener implements ScreenLifeCycleListener {

    private final TimeSpentEventAdapter spentEventAdapter;
    private final AnalyticTracker analyticTracker;

    protected CollectionScreenLifeCycleListener(AnalyticTracker analyticTracker, TimeSpentEventAdapter spentEventAdapter) {
        this.analyticTracker = analyticTracker;
        this.spentEventAdapter = spentEventAdapter;
    }

    public static CollectionScreenLifeCycleListener create(AnalyticTracker analyticTracker, String collectionServerId, String collectionTitle) {
        // The event name is the collection title in snake case.
        MillisecondsTimeSpentEventAdapter adapter = MillisecondsTimeSpentEventAdapter.create(Utils.toSnakeCase(collectionTitle));
        // A null id is dropped by TimeSpentEvent's null check.
        adapter.addExtraParameter("collection_id", collectionServerId);
        return new CollectionScreenLifeCycleListener(analyticTracker, adapter);
    }

    @Override
    public void onFirstViewAttach() {

    }

    @Override
    public void onAttach() {
        spentEventAdapter.startTracking();
    }

    @Override
    public void onDetach() {
        spentEventAdapter.pauseTracking();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Pausing first counts any still-open interval; if the screen was already detached, the
        // pause adds nothing.
        spentEventAdapter.pauseTracking();
        analyticTracker.viewedScreen(spentEventAdapter);
    }
}
