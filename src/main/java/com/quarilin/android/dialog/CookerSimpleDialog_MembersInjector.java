/*
 * Dagger members injector that sets CookerSimpleDialog's deviceActionSender field from a Provider.
 * It calls the provider's get() on each injection.
 */
package com.quarilin.android.dialog;

import dagger.MembersInjector;

import com.quarilin.android.device.DeviceActionSender;

import javax.inject.Provider;

public final class CookerSimpleDialog_MembersInjector implements MembersInjector<CookerSimpleDialog> {
  private final Provider<DeviceActionSender> deviceActionSenderProvider;
  public CookerSimpleDialog_MembersInjector(
      Provider<DeviceActionSender> deviceActionSenderProvider) {  
    // A Java assert is checked only when assertions are enabled. With them off, a null provider is
    // stored and fails later at get().
    assert deviceActionSenderProvider != null;
    this.deviceActionSenderProvider = deviceActionSenderProvider;
  }

  public static MembersInjector<CookerSimpleDialog> create(
      Provider<DeviceActionSender> deviceActionSenderProvider) {  
    return new CookerSimpleDialog_MembersInjector(deviceActionSenderProvider);
  }

  @Override
  public void injectMembers(CookerSimpleDialog instance) {  
    if (instance == null) {
      // Gives a clear message instead of failing at the field assignment below.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceActionSender = deviceActionSenderProvider.get();
  }

  /**
   * Static form for injecting this single field without an injector instance. Unlike
   * injectMembers, it does not check the instance for null.
   */
  public static void injectDeviceActionSender(
      CookerSimpleDialog instance, Provider<DeviceActionSender> deviceActionSenderProvider) {  
    instance.deviceActionSender = deviceActionSenderProvider.get();
  }
}
