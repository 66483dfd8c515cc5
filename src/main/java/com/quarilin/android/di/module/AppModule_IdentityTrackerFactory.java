/*
 * Produces an IdentityTracker by resolving Analytics and passing it to AppModule.identityTracker()
 * on each get(). This mirrors the ALITracker factory, takes the same Analytics binding type and
 * stores no tracker.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.IdentityTracker;
import com.segment.analytics.Analytics;

import javax.inject.Provider;

public final class AppModule_IdentityTrackerFactory implements Factory<IdentityTracker> {
  private final AppModule module;
  private final Provider<Analytics> analyticsProvider;

  public AppModule_IdentityTrackerFactory(
      AppModule module, Provider<Analytics> analyticsProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IdentityTracker get() {
    return Preconditions.checkNotNull(
        module.identityTracker(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityTracker> create(
      AppModule module, Provider<Analytics> analyticsProvider) {
    return new AppModule_IdentityTrackerFactory(module, analyticsProvider);
  }
}
