package com.quarilin.android.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;

/**
 * Sets analyticTracker on SignOutActivity, which afterViews uses to record the sign-out.
 */
public final class SignOutActivity_MembersInjector implements MembersInjector<SignOutActivity> {

    private final Provider<AnalyticTracker> analyticTrackerProvider;

    public SignOutActivity_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider) {
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
    }

    public static MembersInjector<SignOutActivity> create(Provider<AnalyticTracker> analyticTrackerProvider) {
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
            Provider<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }
}
