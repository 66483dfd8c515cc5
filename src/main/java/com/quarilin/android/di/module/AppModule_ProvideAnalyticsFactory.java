/*
 * Supplies a Segment Analytics object by resolving a Context and passing it to
 * AppModule.provideAnalytics() on every get(). This class keeps no Analytics between calls.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.segment.analytics.Analytics;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(
      AppModule module, Provider<Context> contextProvider) {
    // The asserts act only with assertions enabled; otherwise a null argument fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    // A null Analytics from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, contextProvider);
  }
}
