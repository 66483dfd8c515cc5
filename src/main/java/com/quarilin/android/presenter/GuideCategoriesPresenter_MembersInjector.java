/*
 * Dagger MembersInjector that fills GuideCategoriesPresenter's two GuideService fields from
 * providers, either together through injectMembers or one at a time through the static methods.
 */
package com.quarilin.android.presenter;

import dagger.MembersInjector;

import com.quarilin.android.service.layer.GuideService;

import javax.inject.Provider;

public final class GuideCategoriesPresenter_MembersInjector implements MembersInjector<GuideCategoriesPresenter> {
  private final Provider<GuideService> remoteGuideServiceProvider;

  private final Provider<GuideService> localGuideServiceProvider;

  public GuideCategoriesPresenter_MembersInjector(Provider<GuideService> remoteGuideServiceProvider, Provider<GuideService> localGuideServiceProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // fails on the first injection.
    assert remoteGuideServiceProvider != null;
    this.remoteGuideServiceProvider = remoteGuideServiceProvider;
    assert localGuideServiceProvider != null;
    this.localGuideServiceProvider = localGuideServiceProvider;
  }

  public static MembersInjector<GuideCategoriesPresenter> create(Provider<GuideService> remoteGuideServiceProvider, Provider<GuideService> localGuideServiceProvider) {  
      return new GuideCategoriesPresenter_MembersInjector(remoteGuideServiceProvider, localGuideServiceProvider);
  }

  @Override
  public void injectMembers(GuideCategoriesPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields have the same type, so only argument order tells them apart: the first provider
    // always feeds remoteGuideService and the second feeds localGuideService. Each call asks the
    // providers again.
    instance.remoteGuideService = remoteGuideServiceProvider.get();
    instance.localGuideService = localGuideServiceProvider.get();
  }

  public static void injectRemoteGuideService(GuideCategoriesPresenter instance, Provider<GuideService> remoteGuideServiceProvider) {  
    instance.remoteGuideService = remoteGuideServiceProvider.get();
  }

  public static void injectLocalGuideService(GuideCategoriesPresenter instance, Provider<GuideService> localGuideServiceProvider) {  
    instance.localGuideService = localGuideServiceProvider.get();
  }
}
