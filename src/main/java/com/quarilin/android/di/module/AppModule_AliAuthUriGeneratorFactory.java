/*
 * Supplies an ALIAuthUriGenerator by calling AppModule.aliAuthUriGenerator() on every get(). Only
 * the module reference is held, so no generator is kept between calls.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.login.ALIAuthUriGenerator;

public final class AppModule_AliAuthUriGeneratorFactory implements Factory<ALIAuthUriGenerator> {
  private final AppModule module;

  public AppModule_AliAuthUriGeneratorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ALIAuthUriGenerator get() {
    // A null from the module method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.aliAuthUriGenerator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ALIAuthUriGenerator> create(AppModule module) {
    return new AppModule_AliAuthUriGeneratorFactory(module);
  }
}
