/*
 * Returns the AnalyticAppState from AppModule.provideAnalyticAppState() on every get(). No state
 * object is held here, so each call returns whatever that method returns at the time.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.AnalyticAppState;

public final class AppModule_ProvideAnalyticAppStateFactory
    implements Factory<AnalyticAppState> {
  private final AppModule module;

  public AppModule_ProvideAnalyticAppStateFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticAppState get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAnalyticAppState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticAppState> create(AppModule module) {
    return new AppModule_ProvideAnalyticAppStateFactory(module);
  }
}
