/*
 * Supplies the Retrofit for the user AWS API. get takes a builder from its provider, and
 * RetrofitModule.provideUserAwsRetrofit gives it userAwsBaseUrl and builds it.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideUserAwsRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitModule_ProvideUserAwsRetrofitFactory(RetrofitModule module, Provider<Retrofit.Builder> builderProvider) {  
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {  
    // Nothing is cached here, so each get builds a new Retrofit. A null one throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserAwsRetrofit(builderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Retrofit.Builder> builderProvider) {  
    return new RetrofitModule_ProvideUserAwsRetrofitFactory(module, builderProvider);
  }
}
