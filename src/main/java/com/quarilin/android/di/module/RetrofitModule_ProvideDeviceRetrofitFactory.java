/*
 * Supplies the Retrofit for the device API. get takes a builder from its provider and has
 * RetrofitModule.provideDeviceRetrofit set the device base URL on it and build it.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideDeviceRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitModule_ProvideDeviceRetrofitFactory(RetrofitModule module, Provider<Retrofit.Builder> builderProvider) {  
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {  
    // The URL comes from the module's deviceApiBaseUrl, which only its four-argument constructor
    // sets. A null Retrofit is turned into NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideDeviceRetrofit(builderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Retrofit.Builder> builderProvider) {  
    return new RetrofitModule_ProvideDeviceRetrofitFactory(module, builderProvider);
  }
}
