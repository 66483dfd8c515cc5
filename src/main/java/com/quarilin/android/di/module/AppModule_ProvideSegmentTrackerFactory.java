/*
 * Builds the AnalyticTracker binding. On each get() it pulls a UserAwsDao, EventProperties and
 * AnalyticAppState from their providers and passes them to AppModule.provideSegmentTracker. The
 * factory holds no tracker itself, so whether callers share one depends on the providers and the
 * module, not on this class. create() and the public constructor produce the same kind of factory.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.dao.UserAwsDao;

import javax.inject.Provider;

public final class AppModule_ProvideSegmentTrackerFactory implements Factory<AnalyticTracker> {
    private final AppModule module;
    private final Provider<UserAwsDao> userAwsDaoProvider;
    private final Provider<EventProperties> eventPropertiesProvider;
    private final Provider<AnalyticAppState> analyticAppStateProvider;

    public AppModule_ProvideSegmentTrackerFactory(
            AppModule module,
            Provider<UserAwsDao> userAwsDaoProvider,
            Provider<EventProperties> eventPropertiesProvider,
            Provider<AnalyticAppState> analyticAppStateProvider) {
        // These asserts check only when Java assertions are enabled; with them off, a null
        // argument is stored and shows up as a NullPointerException only once get() uses it.
        assert module != null;
        this.module = module;
        assert userAwsDaoProvider != null;
        this.userAwsDaoProvider = userAwsDaoProvider;
        assert eventPropertiesProvider != null;
        this.eventPropertiesProvider = eventPropertiesProvider;
        assert analyticAppStateProvider != null;
        this.analyticAppStateProvider = analyticAppStateProvider;
    }

    @Override
    public AnalyticTracker get() {
        // Arguments are evaluated left to right, so the DAO is resolved first, then the event
        // properties, then the app state; a provider that throws stops the later ones from being
        // asked.
        return Preconditions.checkNotNull(
                module.provideSegmentTracker(
                        userAwsDaoProvider.get(),
                        eventPropertiesProvider.get(),
                        analyticAppStateProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalyticTracker> create(
            AppModule module,
            Provider<UserAwsDao> userAwsDaoProvider,
            Provider<EventProperties> eventPropertiesProvider,
            Provider<AnalyticAppState> analyticAppStateProvider) {
        return new AppModule_ProvideSegmentTrackerFactory(
                module, userAwsDaoProvider, eventPropertiesProvider, analyticAppStateProvider);
    }
}
