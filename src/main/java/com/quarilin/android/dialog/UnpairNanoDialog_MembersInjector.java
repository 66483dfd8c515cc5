/*
 * Supplies UnpairNanoDialog's three package-private fields from providers, either together through
 * injectMembers or singly through the static inject methods. The constructor and create take the
 * providers in a fixed order: device sender, cook sender, status wrapper.
 */
package com.quarilin.android.dialog;

import dagger.MembersInjector;

import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;

import javax.inject.Provider;

public final class UnpairNanoDialog_MembersInjector implements MembersInjector<UnpairNanoDialog> {
  private final Provider<DeviceActionSender> deviceActionSenderProvider;
  private final Provider<CookActionSender> cookActionSenderProvider;
  private final Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider;
  public UnpairNanoDialog_MembersInjector(Provider<DeviceActionSender> deviceActionSenderProvider, Provider<CookActionSender> cookActionSenderProvider, Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider) {  
    // These checks only run with Java assertions enabled; a null provider otherwise fails when
    // get() is first called.
    assert deviceActionSenderProvider != null;
    this.deviceActionSenderProvider = deviceActionSenderProvider;
    assert cookActionSenderProvider != null;
    this.cookActionSenderProvider = cookActionSenderProvider;
    assert anovaDeviceStatusWrapperProvider != null;
    this.anovaDeviceStatusWrapperProvider = anovaDeviceStatusWrapperProvider;
  }

  public static MembersInjector<UnpairNanoDialog> create(Provider<DeviceActionSender> deviceActionSenderProvider, Provider<CookActionSender> cookActionSenderProvider, Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider) {  
      return new UnpairNanoDialog_MembersInjector(deviceActionSenderProvider, cookActionSenderProvider, anovaDeviceStatusWrapperProvider);
  }

  @Override
  public void injectMembers(UnpairNanoDialog instance) {  
    // Null instances get an explicit error here, while the static single-field methods below have
    // no check and fail with a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each provider is asked again on every injection, in field order; whether dialogs share
    // objects depends on the providers.
    instance.deviceActionSender = deviceActionSenderProvider.get();
    instance.cookActionSender = cookActionSenderProvider.get();
    instance.anovaDeviceStatusWrapper = anovaDeviceStatusWrapperProvider.get();
  }
  
  /**
   * Replaces only this field and leaves the other two untouched.
   */
  public static void injectDeviceActionSender(UnpairNanoDialog instance, Provider<DeviceActionSender> deviceActionSenderProvider) {  
    instance.deviceActionSender = deviceActionSenderProvider.get();
  }
  
  public static void injectCookActionSender(UnpairNanoDialog instance, Provider<CookActionSender> cookActionSenderProvider) {  
    instance.cookActionSender = cookActionSenderProvider.get();
  }
  
  public static void injectAnovaDeviceStatusWrapper(UnpairNanoDialog instance, Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider) {  
    instance.anovaDeviceStatusWrapper = anovaDeviceStatusWrapperProvider.get();
  }

}
