/*
 * Dagger members injector that fills the six injected fields of ConnectingAnovaToWifiPresenter
 * from providers. injectMembers calls each provider's get once, in field order, and the static
 * inject methods each set a single field for a caller that holds one provider.
 */
package com.quarilin.android.presenter.connect;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.WifiHelper;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.quarilin.android.wrapper.WifiConnectConfigurationWrapper;

import rx.Scheduler;

import javax.inject.Provider;

public final class ConnectingAnovaToWifiPresenter_MembersInjector implements MembersInjector<ConnectingAnovaToWifiPresenter> {
  private final Provider<WifiConnectConfigurationWrapper> wifiConnectConfigurationWrapperProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;
  private final Provider<WifiHelper> wifiHelperProvider;
  private final Provider<GarnoLixSDKWrapper> garnoLixApiProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * and fails later, at get.
   */
  public ConnectingAnovaToWifiPresenter_MembersInjector(
      Provider<WifiConnectConfigurationWrapper> wifiConnectConfigurationWrapperProvider,  Provider<AnalyticTracker> analyticTrackerProvider,  Provider<WifiHelper> wifiHelperProvider,  Provider<GarnoLixSDKWrapper> garnoLixApiProvider,  Provider<Scheduler> uiSchedulerProvider,  Provider<Scheduler> ioSchedulerProvider) {  
    assert wifiConnectConfigurationWrapperProvider != null;
    this.wifiConnectConfigurationWrapperProvider = wifiConnectConfigurationWrapperProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
    assert wifiHelperProvider != null;
    this.wifiHelperProvider = wifiHelperProvider;
    assert garnoLixApiProvider != null;
    this.garnoLixApiProvider = garnoLixApiProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<ConnectingAnovaToWifiPresenter> create(Provider<WifiConnectConfigurationWrapper> wifiConnectConfigurationWrapperProvider, Provider<AnalyticTracker> analyticTrackerProvider, Provider<WifiHelper> wifiHelperProvider, Provider<GarnoLixSDKWrapper> garnoLixApiProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {  
      return new ConnectingAnovaToWifiPresenter_MembersInjector(wifiConnectConfigurationWrapperProvider, analyticTrackerProvider, wifiHelperProvider, garnoLixApiProvider, uiSchedulerProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(ConnectingAnovaToWifiPresenter instance) {  
    // A null instance fails at once with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs on every injection, so whether presenters share these objects depends on how
    // each provider is scoped.
    instance.wifiConnectConfigurationWrapper = wifiConnectConfigurationWrapperProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
    instance.wifiHelper = wifiHelperProvider.get();
    instance.garnoLixApi = garnoLixApiProvider.get();
    // The two Scheduler fields come from separate providers, so ui and io can differ; the
    // presenter subscribes on io and observes on ui.
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  /**
   * Unlike injectMembers, these per-field setters do no null check on the instance, so a null
   * instance throws a plain NullPointerException.
   */
  public static void injectWifiConnectConfigurationWrapper(ConnectingAnovaToWifiPresenter instance, Provider<WifiConnectConfigurationWrapper> wifiConnectConfigurationWrapperProvider) {  
    instance.wifiConnectConfigurationWrapper = wifiConnectConfigurationWrapperProvider.get();
  }

  public static void injectAnalyticTracker(ConnectingAnovaToWifiPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {  
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectWifiHelper(ConnectingAnovaToWifiPresenter instance, Provider<WifiHelper> wifiHelperProvider) {  
    instance.wifiHelper = wifiHelperProvider.get();
  }

  public static void injectGarnoLixApi(ConnectingAnovaToWifiPresenter instance, Provider<GarnoLixSDKWrapper> garnoLixApiProvider) {  
    instance.garnoLixApi = garnoLixApiProvider.get();
  }

  public static void injectUiScheduler(ConnectingAnovaToWifiPresenter instance, Provider<Scheduler> uiSchedulerProvider) {  
    instance.uiScheduler = uiSchedulerProvider.get();
  }

  public static void injectIoScheduler(ConnectingAnovaToWifiPresenter instance, Provider<Scheduler> ioSchedulerProvider) {  
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
