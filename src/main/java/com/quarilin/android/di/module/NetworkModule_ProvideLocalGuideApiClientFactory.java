/*
 * Supplies a GuideApiClient to Dagger. get pulls a GuideApi from its provider and hands it to
 * NetworkModule.provideLocalGuideApiClient, and create builds the factory. Nothing is cached, so
 * get runs the module method again on each call.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.GuideApi;
import com.quarilin.android.net.GuideApiClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideLocalGuideApiClientFactory implements Factory<GuideApiClient> {
  private final NetworkModule module;

  private final Provider<GuideApi> guideApiProvider;

  public NetworkModule_ProvideLocalGuideApiClientFactory(NetworkModule module, Provider<GuideApi> guideApiProvider) {  
    assert module != null;
    this.module = module;
    assert guideApiProvider != null;
    this.guideApiProvider = guideApiProvider;
  }

  @Override
  public GuideApiClient get() {  
    // The GuideApi is fetched before the module method runs. A null result throws
    // NullPointerException with this message and never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideLocalGuideApiClient(guideApiProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideApiClient> create(NetworkModule module, Provider<GuideApi> guideApiProvider) {  
    return new NetworkModule_ProvideLocalGuideApiClientFactory(module, guideApiProvider);
  }
}
