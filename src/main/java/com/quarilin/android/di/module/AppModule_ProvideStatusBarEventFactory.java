/*
 * Supplies StatusBarEvent by handing the current AnalyticAppState and AnalyticTracker to
 * AppModule.provideStatusBarEvent on every get(). The tracker arrives through a Provider, so it is
 * requested only when an event is actually built.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.statusbar.StatusBarEvent;

import javax.inject.Provider;

public final class AppModule_ProvideStatusBarEventFactory implements Factory<StatusBarEvent> {
    private final AppModule module;
    private final Provider<AnalyticAppState> analyticAppStateProvider;
    /**
     * Held as a Provider rather than a tracker, so resolution is deferred to each get() call.
     */
    private final Provider<AnalyticTracker> analyticTrackerProvider;

    public AppModule_ProvideStatusBarEventFactory(
            AppModule module,
            Provider<AnalyticAppState> analyticAppStateProvider,
            Provider<AnalyticTracker> analyticTrackerProvider) {
        assert module != null;
        this.module = module;
        assert analyticAppStateProvider != null;
        this.analyticAppStateProvider = analyticAppStateProvider;
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
    }

    @Override
    public StatusBarEvent get() {
        // App state is fetched before the tracker; if either provider throws, the module is never
        // called. A null result is rejected with a NullPointerException carrying the fixed
        // message.
        return Preconditions.checkNotNull(
                module.provideStatusBarEvent(
                        analyticAppStateProvider.get(), analyticTrackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StatusBarEvent> create(
            AppModule module,
            Provider<AnalyticAppState> analyticAppStateProvider,
            Provider<AnalyticTracker> analyticTrackerProvider) {
        return new AppModule_ProvideStatusBarEventFactory(
                module, analyticAppStateProvider, analyticTrackerProvider);
    }
}
