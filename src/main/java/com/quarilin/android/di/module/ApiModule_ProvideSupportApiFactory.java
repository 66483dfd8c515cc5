/*
 * Supplies SupportApi. It passes a Retrofit.Builder from its provider to
 * ApiModule.provideSupportApi, which sets the support base URL and builds, so each get() yields a
 * service on a freshly built Retrofit.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.SupportApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSupportApiFactory implements Factory<SupportApi> {
  private final ApiModule module;
  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideSupportApiFactory(
      ApiModule module, Provider<Retrofit.Builder> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportApi get() {
    // A null from provideSupportApi becomes a NullPointerException with this message here, so a
    // consumer never receives a null SupportApi.
    return Preconditions.checkNotNull(
        module.provideSupportApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportApi> create(
      ApiModule module, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideSupportApiFactory(module, retrofitProvider);
  }
}
