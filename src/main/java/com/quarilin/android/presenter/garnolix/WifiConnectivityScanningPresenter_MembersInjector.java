/*
 * Assigns a WifiConnectivityScanningPresenter's SDK wrapper and its UI and IO schedulers from
 * three providers, either all at once through injectMembers or one field at a time through the
 * static inject methods. Each assignment calls that provider's get, so whether the presenter
 * shares instances with other objects depends on how the providers are bound.
 */
package com.quarilin.android.presenter.garnolix;

import dagger.MembersInjector;

import com.quarilin.android.wrapper.GarnoLixSDKWrapper;

import rx.Scheduler;

import javax.inject.Provider;

public final class WifiConnectivityScanningPresenter_MembersInjector
    implements MembersInjector<WifiConnectivityScanningPresenter> {
  private final Provider<GarnoLixSDKWrapper> garnoLixApiProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  public WifiConnectivityScanningPresenter_MembersInjector(
      Provider<GarnoLixSDKWrapper> garnoLixApiProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert garnoLixApiProvider != null;
    this.garnoLixApiProvider = garnoLixApiProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static MembersInjector<WifiConnectivityScanningPresenter> create(
      Provider<GarnoLixSDKWrapper> garnoLixApiProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new WifiConnectivityScanningPresenter_MembersInjector(
        garnoLixApiProvider, uiSchedulerProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(WifiConnectivityScanningPresenter instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the presenter's package-private fields directly, which only works because this class
    // shares the presenter's package.
    instance.garnoLixApi = garnoLixApiProvider.get();
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static void injectGarnoLixApi(
      WifiConnectivityScanningPresenter instance,
      Provider<GarnoLixSDKWrapper> garnoLixApiProvider) {
    instance.garnoLixApi = garnoLixApiProvider.get();
  }

  public static void injectUiScheduler(
      WifiConnectivityScanningPresenter instance, Provider<Scheduler> uiSchedulerProvider) {
    instance.uiScheduler = uiSchedulerProvider.get();
  }

  public static void injectIoScheduler(
      WifiConnectivityScanningPresenter instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
