/*
 * Forwards status bar updates to the tracker and marks exactly one update as the default one.
 * Whether to mark it comes from shared app state.
 */
package com.quarilin.android.analytic.event.statusbar;

import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;

public class StatusBarEvent {

    private final AnalyticAppState analyticAppState;
    private final AnalyticTracker analyticTracker;

    private StatusBarEvent(AnalyticAppState analyticAppState, AnalyticTracker analyticTracker) {
        this.analyticAppState = analyticAppState;
        this.analyticTracker = analyticTracker;
    }

    public static StatusBarEvent create(AnalyticAppState analyticAppState, AnalyticTracker analyticTracker) {
        return new StatusBarEvent(analyticAppState, analyticTracker);
    }

    public void updated(String status) {
        // The flag is cleared before sending, so only the first update after the flag is set gets
        // true, and later ones use the plain overload until something sets it again.
        if (analyticAppState.needTrackDefaultBarEvent()) {
            analyticAppState.setTrackDefaultBarEvent(false);
            analyticTracker.statusBarUpdated(status, true);
        } else {
            analyticTracker.statusBarUpdated(status);
        }
    }
}
