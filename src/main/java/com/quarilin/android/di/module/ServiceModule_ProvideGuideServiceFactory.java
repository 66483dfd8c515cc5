/*
 * Supplies a GuideService. get fetches a GuideApiClient and a GuideDao from their providers and
 * passes both to ServiceModule.provideGuideService, which wraps them in a new GuideServiceImpl.
 * The constructor stores the module and both providers, and create is a static shortcut for it.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.net.GuideApiClient;
import com.quarilin.android.service.layer.GuideService;

import javax.inject.Provider;

public final class ServiceModule_ProvideGuideServiceFactory implements Factory<GuideService> {
  private final ServiceModule module;

  private final Provider<GuideApiClient> guideApiClientProvider;

  private final Provider<GuideDao> guideDaoProvider;

  public ServiceModule_ProvideGuideServiceFactory(ServiceModule module, Provider<GuideApiClient> guideApiClientProvider, Provider<GuideDao> guideDaoProvider) {  
    assert module != null;
    this.module = module;
    assert guideApiClientProvider != null;
    this.guideApiClientProvider = guideApiClientProvider;
    assert guideDaoProvider != null;
    this.guideDaoProvider = guideDaoProvider;
  }

  @Override
  public GuideService get() {  
    // The client is fetched before the DAO, in the module's parameter order. The module builds a
    // new service each time, so each get yields a separate GuideServiceImpl, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGuideService(guideApiClientProvider.get(), guideDaoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideService> create(ServiceModule module, Provider<GuideApiClient> guideApiClientProvider, Provider<GuideDao> guideDaoProvider) {  
    return new ServiceModule_ProvideGuideServiceFactory(module, guideApiClientProvider, guideDaoProvider);
  }
}
