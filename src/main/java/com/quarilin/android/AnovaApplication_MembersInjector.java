/*
 * Fills the two analytics fields of an AnovaApplication from providers kept since construction.
 * injectMembers sets both fields together, calling each provider's get() on every call. The static
 * injectAnalyticTracker and injectAnalyticAppState set one field each from a provider passed in,
 * and they do not check the instance for null.
 */
package com.quarilin.android;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;

import javax.inject.Provider;

/**
 * Sets AnovaApplication's analyticTracker and analyticAppState, which onCreate uses right after
 * injecting.
 */
public final class AnovaApplication_MembersInjector implements MembersInjector<AnovaApplication> {
    private final Provider<AnalyticTracker> analyticTrackerProvider;

    private final Provider<AnalyticAppState> analyticAppStateProvider;

    public AnovaApplication_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider, Provider<AnalyticAppState> analyticAppStateProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored, and the failure shows up later at get().
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
        assert analyticAppStateProvider != null;
        this.analyticAppStateProvider = analyticAppStateProvider;
    }

    public static MembersInjector<AnovaApplication> create(Provider<AnalyticTracker> analyticTrackerProvider, Provider<AnalyticAppState> analyticAppStateProvider) {
        return new AnovaApplication_MembersInjector(analyticTrackerProvider, analyticAppStateProvider);
    }

    @Override
    public void injectMembers(AnovaApplication instance) {
        // A null instance fails here with a clear message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The tracker is set before the app state, and each provider is asked again on every
        // injectMembers call.
        instance.analyticTracker = analyticTrackerProvider.get();
        instance.analyticAppState = analyticAppStateProvider.get();
    }

    public static void injectAnalyticTracker(AnovaApplication instance, Provider<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }

    public static void injectAnalyticAppState(AnovaApplication instance, Provider<AnalyticAppState> analyticAppStateProvider) {
        instance.analyticAppState = analyticAppStateProvider.get();
    }
}
