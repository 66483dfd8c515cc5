/*
 * Assigns the three injectable fields of a SetTemperaturePresenter from the providers it was built
 * with. injectMembers writes all three at once, and each static inject method writes one. Every
 * injection calls get() on the provider again, so the provider's scope decides whether a value is
 * reused.
 */
package com.quarilin.android.presenter.cooker;

import dagger.MembersInjector;

import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;

import javax.inject.Provider;

public final class SetTemperaturePresenter_MembersInjector implements MembersInjector<SetTemperaturePresenter> {
  private final Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider;

  private final Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider;

  private final Provider<CookActionSender> cookActionSenderProvider;

  public SetTemperaturePresenter_MembersInjector(
      Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider,
      Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider,
      Provider<CookActionSender> cookActionSenderProvider) {  
    // Enforced only with assertions enabled; without them a null provider is kept and throws when
    // first used in injectMembers.
    assert broadcastReceiverObservableProvider != null;
    this.broadcastReceiverObservableProvider = broadcastReceiverObservableProvider;
    assert deviceStatusWrapperProvider != null;
    this.deviceStatusWrapperProvider = deviceStatusWrapperProvider;
    assert cookActionSenderProvider != null;
    this.cookActionSenderProvider = cookActionSenderProvider;
  }

  /**
   * Static factory that mirrors the constructor and returns the injector as its interface type.
   */
  public static MembersInjector<SetTemperaturePresenter> create(
      Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider,
      Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider,
      Provider<CookActionSender> cookActionSenderProvider) {  
      return new SetTemperaturePresenter_MembersInjector(broadcastReceiverObservableProvider, deviceStatusWrapperProvider, cookActionSenderProvider);
  }

  @Override
  public void injectMembers(SetTemperaturePresenter instance) {
    // An explicit NullPointerException with a message, raised before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per call, in this fixed order.
    instance.broadcastReceiverObservable = broadcastReceiverObservableProvider.get();
    instance.deviceStatusWrapper = deviceStatusWrapperProvider.get();
    instance.cookActionSender = cookActionSenderProvider.get();
  }

  /**
   * Single-field helper with no null check on instance, unlike injectMembers.
   */
  public static void injectBroadcastReceiverObservable(SetTemperaturePresenter instance, Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider) {
    instance.broadcastReceiverObservable = broadcastReceiverObservableProvider.get();
  }

  public static void injectDeviceStatusWrapper(SetTemperaturePresenter instance, Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider) {
    instance.deviceStatusWrapper = deviceStatusWrapperProvider.get();
  }

  public static void injectCookActionSender(SetTemperaturePresenter instance, Provider<CookActionSender> cookActionSenderProvider) {
    instance.cookActionSender = cookActionSenderProvider.get();
  }
}
