/*
 * Dagger members injector that sets a BaseBluetoothSearchManager's analyticTracker field from the
 * provider given at construction. injectMembers rejects a null instance with a
 * NullPointerException, while the static injectAnalyticTracker sets the same field without that
 * check. The constructor's assert catches a null provider only when assertions are enabled.
 */
package com.quarilin.android.device.bluetooth;

import com.quarilin.android.analytic.AnalyticTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBluetoothSearchManager_MembersInjector implements MembersInjector<BaseBluetoothSearchManager> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public BaseBluetoothSearchManager_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider) {  
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<BaseBluetoothSearchManager> create(Provider<AnalyticTracker> analyticTrackerProvider) {  
      return new BaseBluetoothSearchManager_MembersInjector(analyticTrackerProvider);
  }

  @Override
  public void injectMembers(BaseBluetoothSearchManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get() each time, so the provider's scoping decides whether instances share
    // one tracker.
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectAnalyticTracker(BaseBluetoothSearchManager instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
