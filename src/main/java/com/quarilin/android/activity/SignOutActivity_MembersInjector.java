package com.quarilin.android.activity;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.analytic.AnalyticTracker;

/**
 * Sets analyticTracker on SignOutActivity, which afterViews uses to record the sign-out.
 */
public final class SignOutActivity_MembersInjector implements b_2<SignOutActivity> {

    private final a_2<AnalyticTracker> analyticTrackerProvider;

    public SignOutActivity_MembersInjector(a_2<AnalyticTracker> analyticTrackerProvider) {
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
    }

    public static b_2<SignOutActivity> create(a_2<AnalyticTracker> analyticTrackerProvider) {
        return new SignOutActivity_MembersInjector(analyticTrackerProvider);
    }

    @Override
    public void injectMembers(SignOutActivity instance) {
        // A null instance is rejected. injectAnalyticTracker has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analyticTracker = analyticTrackerProvider.get();
    }

    public static void injectAnalyticTracker(
            SignOutActivity instance,
            a_2<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }
}
