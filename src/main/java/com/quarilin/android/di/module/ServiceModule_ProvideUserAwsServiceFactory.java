/*
 * Supplies a UserAwsService. get asks its provider for a UserAwsApi and passes it to
 * ServiceModule.provideUserAwsService, which wraps it in a new UserAwsServiceImpl.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.UserAwsApi;
import com.quarilin.android.service.layer.UserAwsService;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserAwsServiceFactory implements Factory<UserAwsService> {
  private final ServiceModule module;

  private final Provider<UserAwsApi> userAwsApiProvider;

  public ServiceModule_ProvideUserAwsServiceFactory(ServiceModule module, Provider<UserAwsApi> userAwsApiProvider) {  
    assert module != null;
    this.module = module;
    assert userAwsApiProvider != null;
    this.userAwsApiProvider = userAwsApiProvider;
  }

  @Override
  public UserAwsService get() {  
    // Each get builds a new service from a fresh provider call. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserAwsService(userAwsApiProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAwsService> create(ServiceModule module, Provider<UserAwsApi> userAwsApiProvider) {  
    return new ServiceModule_ProvideUserAwsServiceFactory(module, userAwsApiProvider);
  }
}
