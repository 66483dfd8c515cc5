/*
 * Supplies the analyticTracker field of NanoBluetoothSearchManager from a Provider. create wraps
 * the provider in an injector, and either injectMembers or the static injectAnalyticTracker
 * assigns provider.get() straight to the package-visible field, which is why that field cannot be
 * private.
 */
package com.quarilin.android.device.nano;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;

import javax.inject.Provider;

public final class NanoBluetoothSearchManager_MembersInjector
    implements MembersInjector<NanoBluetoothSearchManager> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public NanoBluetoothSearchManager_MembersInjector(
      Provider<AnalyticTracker> analyticTrackerProvider) {
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<NanoBluetoothSearchManager> create(
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new NanoBluetoothSearchManager_MembersInjector(analyticTrackerProvider);
  }

  @Override
  public void injectMembers(NanoBluetoothSearchManager instance) {
    // Rejects a null target up front with an explicit message, before any provider lookup happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectAnalyticTracker(
      NanoBluetoothSearchManager instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
