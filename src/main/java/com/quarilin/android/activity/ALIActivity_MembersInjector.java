/*
 * Sets the two fields that ALIActivity needs once the app component injects it. injectMembers
 * fills both from the providers kept since construction and calls each get() once per call. The
 * static helpers set one field each from a provider passed in, and they do not check the instance
 * for null.
 */
package com.quarilin.android.activity;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.viewmodels.factories.ALIViewModelFactory;

import javax.inject.Provider;

/**
 * Sets ALIActivity's analyticTracker and aliViewModelFactory, which onCreate needs before it
 * creates the view model.
 */
public final class ALIActivity_MembersInjector implements MembersInjector<ALIActivity> {
    private final Provider<AnalyticTracker> analyticTrackerProvider;

    private final Provider<ALIViewModelFactory> aliViewModelFactoryProvider;

    public ALIActivity_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider, Provider<ALIViewModelFactory> aliViewModelFactoryProvider) {
        // Checked only when Java assertions are enabled. Otherwise a null provider fails later, at
        // get().
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
        assert aliViewModelFactoryProvider != null;
        this.aliViewModelFactoryProvider = aliViewModelFactoryProvider;
    }

    public static MembersInjector<ALIActivity> create(Provider<AnalyticTracker> analyticTrackerProvider, Provider<ALIViewModelFactory> aliViewModelFactoryProvider) {
        return new ALIActivity_MembersInjector(analyticTrackerProvider, aliViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ALIActivity instance) {
        // A null activity fails here with a message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analyticTracker = analyticTrackerProvider.get();
        // Both fields are set before injectMembers returns, so onCreate can build the view model
        // right after the inject call.
        instance.aliViewModelFactory = aliViewModelFactoryProvider.get();
    }

    public static void injectAnalyticTracker(ALIActivity instance, Provider<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }

    public static void injectAliViewModelFactory(ALIActivity instance, Provider<ALIViewModelFactory> aliViewModelFactoryProvider) {
        instance.aliViewModelFactory = aliViewModelFactoryProvider.get();
    }
}
