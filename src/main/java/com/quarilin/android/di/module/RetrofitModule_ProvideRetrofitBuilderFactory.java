/*
 * Supplies a Retrofit.Builder with an OkHttp client attached. get takes a builder and an
 * OkHttpClient from its two providers and passes both to RetrofitModule.provideRetrofitBuilder,
 * which sets the client on that same builder and returns it.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Each get asks this provider for a client, so the result shares one client and one disk cache
   * only if the provider returns the same OkHttpClient every time.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideRetrofitBuilderFactory(RetrofitModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {  
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(builderProvider.get(), okHttpClientProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(RetrofitModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    return new RetrofitModule_ProvideRetrofitBuilderFactory(module, builderProvider, okHttpClientProvider);
  }
}
