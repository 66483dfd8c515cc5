package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garnolix.androidsdk.GarnoLixApi;

import javax.inject.Provider;

/**
 * Passes the provided Context to AppModule.provideGarnoLixApi() on every get(). No GarnoLixApi
 * is kept here, and a null result throws NullPointerException with the message below.
 */
public final class AppModule_ProvideGarnoLixApiFactory implements Factory<GarnoLixApi> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGarnoLixApiFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GarnoLixApi get() {
    return Preconditions.checkNotNull(
        module.provideGarnoLixApi(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GarnoLixApi> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideGarnoLixApiFactory(module, contextProvider);
  }
}
