/*
 * Assigns a WifiConnectivitySuccessPresenter's identity service and its UI and IO schedulers from
 * three providers, either together through injectMembers or singly through the static inject
 * methods. Every assignment calls the provider's get, so whether the presenter shares instances
 * with other objects depends on the provider bindings.
 */
package com.quarilin.android.presenter.garnolix;

import dagger.MembersInjector;

import com.quarilin.android.service.layer.IdentityService;

import rx.Scheduler;

import javax.inject.Provider;

public final class WifiConnectivitySuccessPresenter_MembersInjector
    implements MembersInjector<WifiConnectivitySuccessPresenter> {
  private final Provider<IdentityService> identityServiceProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  public WifiConnectivitySuccessPresenter_MembersInjector(
      Provider<IdentityService> identityServiceProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Checked only when Java assertions are enabled; without them a null provider is stored and
    // fails later at the first get.
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static MembersInjector<WifiConnectivitySuccessPresenter> create(
      Provider<IdentityService> identityServiceProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new WifiConnectivitySuccessPresenter_MembersInjector(
        identityServiceProvider, uiSchedulerProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(WifiConnectivitySuccessPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Plain writes into package-private fields; the presenter reads them in onFirstViewAttach, so
    // injection has to finish before the first view attach.
    instance.identityService = identityServiceProvider.get();
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static void injectIdentityService(
      WifiConnectivitySuccessPresenter instance,
      Provider<IdentityService> identityServiceProvider) {
    instance.identityService = identityServiceProvider.get();
  }

  public static void injectUiScheduler(
      WifiConnectivitySuccessPresenter instance, Provider<Scheduler> uiSchedulerProvider) {
    instance.uiScheduler = uiSchedulerProvider.get();
  }

  public static void injectIoScheduler(
      WifiConnectivitySuccessPresenter instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
