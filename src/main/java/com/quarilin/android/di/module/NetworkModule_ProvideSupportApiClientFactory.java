/*
 * Supplies a SupportApiClient. get asks the SupportApi provider for an instance, passes it to
 * NetworkModule.provideSupportApiClient and returns the result, and create is a static shortcut
 * for the constructor.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.SupportApi;
import com.quarilin.android.net.SupportApiClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupportApiClientFactory implements Factory<SupportApiClient> {
  private final NetworkModule module;

  private final Provider<SupportApi> supportApiProvider;

  public NetworkModule_ProvideSupportApiClientFactory(NetworkModule module, Provider<SupportApi> supportApiProvider) {  
    assert module != null;
    this.module = module;
    assert supportApiProvider != null;
    this.supportApiProvider = supportApiProvider;
  }

  @Override
  public SupportApiClient get() {  
    // The provider is queried on every get, so whether the SupportApi is shared or fresh depends
    // on that provider. A null client from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSupportApiClient(supportApiProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportApiClient> create(NetworkModule module, Provider<SupportApi> supportApiProvider) {  
    return new NetworkModule_ProvideSupportApiClientFactory(module, supportApiProvider);
  }
}
