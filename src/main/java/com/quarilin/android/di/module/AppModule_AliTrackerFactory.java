/*
 * Builds an ALITracker by resolving the Analytics provider and handing that value to
 * AppModule.aliTracker(). The module and provider are held from construction, and each get()
 * repeats the whole lookup with nothing cached here.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.ALITracker;
import com.segment.analytics.Analytics;

import javax.inject.Provider;

public final class AppModule_AliTrackerFactory implements Factory<ALITracker> {
  private final AppModule module;
  private final Provider<Analytics> analyticsProvider;

  public AppModule_AliTrackerFactory(
      AppModule module, Provider<Analytics> analyticsProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ALITracker get() {
    return Preconditions.checkNotNull(
        module.aliTracker(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ALITracker> create(
      AppModule module, Provider<Analytics> analyticsProvider) {
    return new AppModule_AliTrackerFactory(module, analyticsProvider);
  }
}
