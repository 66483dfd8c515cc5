package com.quarilin.android.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;

/**
 * Sets analyticTracker on SplashActivity from its provider on each injectMembers call.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<AnalyticTracker> analyticTrackerProvider;

    public SplashActivity_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider) { 
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<AnalyticTracker> analyticTrackerProvider) { 
        return new SplashActivity_MembersInjector(analyticTrackerProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null instance is rejected. injectAnalyticTracker has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analyticTracker = analyticTrackerProvider.get();
    }

    public static void injectAnalyticTracker(SplashActivity instance, Provider<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }
}
