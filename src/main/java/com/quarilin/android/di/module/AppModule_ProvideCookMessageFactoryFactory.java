/*
 * Supplies a CookMessageFactory by calling AppModule.provideCookMessageFactory() on each get().
 * With no inputs to resolve, this class keeps no instance between calls.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.factory.CookMessageFactory;

public final class AppModule_ProvideCookMessageFactoryFactory
    implements Factory<CookMessageFactory> {
  private final AppModule module;

  public AppModule_ProvideCookMessageFactoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CookMessageFactory get() {
    // A null return becomes a NullPointerException carrying the message below, so callers never
    // receive null from get().
    return Preconditions.checkNotNull(
        module.provideCookMessageFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookMessageFactory> create(AppModule module) {
    return new AppModule_ProvideCookMessageFactoryFactory(module);
  }
}
