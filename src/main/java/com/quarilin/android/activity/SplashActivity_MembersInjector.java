package com.quarilin.android.activity;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.analytic.AnalyticTracker;

/**
 * Sets analyticTracker on SplashActivity from its provider on each injectMembers call.
 */
public final class SplashActivity_MembersInjector implements b_2<SplashActivity> {
    private final a_2<AnalyticTracker> analyticTrackerProvider;

    public SplashActivity_MembersInjector(a_2<AnalyticTracker> analyticTrackerProvider) { 
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
    }

    public static b_2<SplashActivity> create(a_2<AnalyticTracker> analyticTrackerProvider) { 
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

    public static void injectAnalyticTracker(SplashActivity instance, a_2<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }
}
