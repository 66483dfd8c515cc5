/*
 * Wires Wi-Fi configuration into the object graph: the three providers and the module are fixed at
 * construction, and get() hands their current values to AppModule.provideDeviceWifiConfigurator(),
 * whose result is checked for null before it is returned. The static create() builds the same
 * object as the constructor.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.WifiHelper;
import com.quarilin.android.device.wifi.DeviceWifiConfigurator;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;

import javax.inject.Provider;

/**
 * Builds DeviceWifiConfigurator from WifiHelper, AnalyticTracker and GarnoLixSDKWrapper,
 * resolving all three providers again on every get(). This class keeps no configurator between
 * calls.
 */
public final class AppModule_ProvideDeviceWifiConfiguratorFactory
    implements Factory<DeviceWifiConfigurator> {
  private final AppModule module;
  private final Provider<WifiHelper> wifiHelperProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;
  private final Provider<GarnoLixSDKWrapper> garnoLixSDKWrapperProvider;

  public AppModule_ProvideDeviceWifiConfiguratorFactory(
      AppModule module,
      Provider<WifiHelper> wifiHelperProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<GarnoLixSDKWrapper> garnoLixSDKWrapperProvider) {
    // Each assert applies only with assertions enabled; without them a null provider is stored and
    // fails with a NullPointerException once get() calls it.
    assert module != null;
    this.module = module;
    assert wifiHelperProvider != null;
    this.wifiHelperProvider = wifiHelperProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
    assert garnoLixSDKWrapperProvider != null;
    this.garnoLixSDKWrapperProvider = garnoLixSDKWrapperProvider;
  }

  @Override
  public DeviceWifiConfigurator get() {
    // Arguments are evaluated left to right, so WifiHelper is resolved first and
    // GarnoLixSDKWrapper last, and an exception from an earlier provider means the later ones are
    // not called. A null configurator throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeviceWifiConfigurator(
            wifiHelperProvider.get(),
            analyticTrackerProvider.get(),
            garnoLixSDKWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceWifiConfigurator> create(
      AppModule module,
      Provider<WifiHelper> wifiHelperProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<GarnoLixSDKWrapper> garnoLixSDKWrapperProvider) {
    return new AppModule_ProvideDeviceWifiConfiguratorFactory(
        module, wifiHelperProvider, analyticTrackerProvider, garnoLixSDKWrapperProvider);
  }
}
