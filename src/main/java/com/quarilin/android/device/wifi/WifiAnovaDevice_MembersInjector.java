/*
 * Fills the three injectable fields of a WifiAnovaDevice from javax.inject Providers. The
 * constructor keeps one provider per field, and create simply wraps the constructor. injectMembers
 * calls each provider's get once per instance, in a fixed order: analytic tracker, connection
 * checker, then API client. Each static inject method sets a single field, for callers that inject
 * field by field.
 */
package com.quarilin.android.device.wifi;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.device.net.DeviceApiClient;

import javax.inject.Provider;

public final class WifiAnovaDevice_MembersInjector implements MembersInjector<WifiAnovaDevice> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;
  private final Provider<WifiConnectionChecker> wifiConnectionCheckerProvider;
  private final Provider<DeviceApiClient> deviceApiClientProvider;

  public WifiAnovaDevice_MembersInjector(
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<WifiConnectionChecker> wifiConnectionCheckerProvider,
      Provider<DeviceApiClient> deviceApiClientProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at its first get.
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
    assert wifiConnectionCheckerProvider != null;
    this.wifiConnectionCheckerProvider = wifiConnectionCheckerProvider;
    assert deviceApiClientProvider != null;
    this.deviceApiClientProvider = deviceApiClientProvider;
  }

  public static MembersInjector<WifiAnovaDevice> create(
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<WifiConnectionChecker> wifiConnectionCheckerProvider,
      Provider<DeviceApiClient> deviceApiClientProvider) {
    return new WifiAnovaDevice_MembersInjector(
        analyticTrackerProvider, wifiConnectionCheckerProvider, deviceApiClientProvider);
  }

  @Override
  public void injectMembers(WifiAnovaDevice instance) {
    // The null check comes before any provider is touched, so no provider's get runs for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticTracker = analyticTrackerProvider.get();
    instance.wifiConnectionChecker = wifiConnectionCheckerProvider.get();
    instance.deviceApiClient = deviceApiClientProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check instance for null, so a null target
   * throws NullPointerException on the field write.
   */
  public static void injectAnalyticTracker(
      WifiAnovaDevice instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectWifiConnectionChecker(
      WifiAnovaDevice instance, Provider<WifiConnectionChecker> wifiConnectionCheckerProvider) {
    instance.wifiConnectionChecker = wifiConnectionCheckerProvider.get();
  }

  public static void injectDeviceApiClient(
      WifiAnovaDevice instance, Provider<DeviceApiClient> deviceApiClientProvider) {
    instance.deviceApiClient = deviceApiClientProvider.get();
  }
}
