/*
 * Connects a Context provider to RetrofitModule.provideOkHttpClient. get() fetches a Context,
 * passes it to the module and rejects a null client.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Each get() builds a new OkHttpClient with its cache in the cache directory of the Context the
 * provider returns.
 */
public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Checked only when Java assertions are enabled, so a null provider otherwise fails at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is kept here, so whether one is shared depends on how this factory is wrapped
    // where it is used.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(RetrofitModule module, Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}
