/*
 * Supplies the local GuideApi. get() takes a Context from its provider and calls
 * ApiModule.provideLocalGuide, which builds a new GuidesLocalStorage each time.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.GuideApi;

import javax.inject.Provider;

public final class ApiModule_ProvideLocalGuideFactory implements Factory<GuideApi> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideLocalGuideFactory(
      ApiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GuideApi get() {
    return Preconditions.checkNotNull(
        module.provideLocalGuide(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor with the same two arguments; the result is typed as
   * Factory<GuideApi>, so callers see only get().
   */
  public static Factory<GuideApi> create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideLocalGuideFactory(module, contextProvider);
  }
}
