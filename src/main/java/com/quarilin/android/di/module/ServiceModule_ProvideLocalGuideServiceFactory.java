/*
 * Supplies the local GuideService. get takes a GuideApiClient and a GuideDao from its providers
 * and passes them to ServiceModule.provideLocalGuideService, which builds a new GuideServiceImpl.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.net.GuideApiClient;
import com.quarilin.android.service.layer.GuideService;

import javax.inject.Provider;

public final class ServiceModule_ProvideLocalGuideServiceFactory implements Factory<GuideService> {
  private final ServiceModule module;

  /**
   * Both module methods build the same kind of object, so the GuideApiClient this provider yields
   * is what sets this service apart from the one from provideGuideService.
   */
  private final Provider<GuideApiClient> guideApiClientProvider;

  private final Provider<GuideDao> guideDaoProvider;

  public ServiceModule_ProvideLocalGuideServiceFactory(ServiceModule module, Provider<GuideApiClient> guideApiClientProvider, Provider<GuideDao> guideDaoProvider) {  
    assert module != null;
    this.module = module;
    assert guideApiClientProvider != null;
    this.guideApiClientProvider = guideApiClientProvider;
    assert guideDaoProvider != null;
    this.guideDaoProvider = guideDaoProvider;
  }

  @Override
  public GuideService get() {  
    // Each get returns a new service. A null one throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalGuideService(guideApiClientProvider.get(), guideDaoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideService> create(ServiceModule module, Provider<GuideApiClient> guideApiClientProvider, Provider<GuideDao> guideDaoProvider) {  
    return new ServiceModule_ProvideLocalGuideServiceFactory(module, guideApiClientProvider, guideDaoProvider);
  }
}
