/*
 * Hands out the NetworkAvailableWrapper made by NetworkModule.provideNetworkAvailableWrapper,
 * which takes no inputs, so the factory holds only the module.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.wrapper.NetworkAvailableWrapper;

public final class NetworkModule_ProvideNetworkAvailableWrapperFactory implements Factory<NetworkAvailableWrapper> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkAvailableWrapperFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkAvailableWrapper get() {  
    // Each get calls the module again. A null result throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideNetworkAvailableWrapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkAvailableWrapper> create(NetworkModule module) {  
    return new NetworkModule_ProvideNetworkAvailableWrapperFactory(module);
  }
}
