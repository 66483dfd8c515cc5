/*
 * Supplies the network GuideApi. get() takes a Retrofit from its provider and calls
 * ApiModule.provideGuideApi on every call; the result is never kept.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.GuideApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideGuideApiFactory implements Factory<GuideApi> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideGuideApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuideApi get() {
    // If provideGuideApi returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null to the consumer.
    return Preconditions.checkNotNull(
        module.provideGuideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideGuideApiFactory(module, retrofitProvider);
  }
}
