/*
 * Sets the analytic tracker field of a BluetoothSearchManager from a Dagger Provider, calling
 * get() once per injection. injectMembers rejects a null instance. The static
 * injectAnalyticTracker makes the same assignment with no null check.
 */
package com.quarilin.android.device.bluetooth;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;

import javax.inject.Provider;

public final class BluetoothSearchManager_MembersInjector
    implements MembersInjector<BluetoothSearchManager> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public BluetoothSearchManager_MembersInjector(
      Provider<AnalyticTracker> analyticTrackerProvider) {
    // Assertions are usually disabled at runtime, so a null provider normally passes here and
    // fails on the first get().
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<BluetoothSearchManager> create(
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new BluetoothSearchManager_MembersInjector(analyticTrackerProvider);
  }

  @Override
  public void injectMembers(BluetoothSearchManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectAnalyticTracker(
      BluetoothSearchManager instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
