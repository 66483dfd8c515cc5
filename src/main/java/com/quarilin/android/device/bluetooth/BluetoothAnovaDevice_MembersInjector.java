/*
 * Fills the analyticTracker field of a BluetoothAnovaDevice from a Provider, either through an
 * injector built by create or the constructor, or through the static injectAnalyticTracker helper.
 * Each call asks the provider again, so whether devices share one tracker depends on the provider.
 */
package com.quarilin.android.device.bluetooth;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;

import javax.inject.Provider;

public final class BluetoothAnovaDevice_MembersInjector implements MembersInjector<BluetoothAnovaDevice> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public BluetoothAnovaDevice_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider) {  
    // The check runs only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException when injectMembers calls get().
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<BluetoothAnovaDevice> create(Provider<AnalyticTracker> analyticTrackerProvider) {
      return new BluetoothAnovaDevice_MembersInjector(analyticTrackerProvider);
  }

  @Override
  public void injectMembers(BluetoothAnovaDevice instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Unlike injectMembers, there is no explicit null check on instance: the provider is still
   * called, then the field write throws NullPointerException.
   */
  public static void injectAnalyticTracker(BluetoothAnovaDevice instance, Provider<AnalyticTracker> analyticTrackerProvider) {  
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
