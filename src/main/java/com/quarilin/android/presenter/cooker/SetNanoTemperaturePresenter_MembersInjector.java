/*
 * Fills the three package-visible dependency fields of a SetNanoTemperaturePresenter from Dagger
 * providers. The providers are stored once at construction, and every injectMembers call asks each
 * one for a value again, so whether instances are shared depends on how each provider is scoped.
 * The static inject methods set one field at a time for callers that need only that dependency.
 */
package com.quarilin.android.presenter.cooker;

import dagger.MembersInjector;

import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;

import javax.inject.Provider;

public final class SetNanoTemperaturePresenter_MembersInjector implements MembersInjector<SetNanoTemperaturePresenter> {
  private final Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider;

  private final Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider;

  private final Provider<CookActionSender> cookActionSenderProvider;

  public SetNanoTemperaturePresenter_MembersInjector(
      Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider,
      Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider,
      Provider<CookActionSender> cookActionSenderProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException on the first injection.
    assert broadcastReceiverObservableProvider != null;
    this.broadcastReceiverObservableProvider = broadcastReceiverObservableProvider;
    assert deviceStatusWrapperProvider != null;
    this.deviceStatusWrapperProvider = deviceStatusWrapperProvider;
    assert cookActionSenderProvider != null;
    this.cookActionSenderProvider = cookActionSenderProvider;
  }

  /**
   * Static factory that takes the same providers as the constructor, so callers can depend on the
   * MembersInjector interface alone.
   */
  public static MembersInjector<SetNanoTemperaturePresenter> create(
      Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider,
      Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider,
      Provider<CookActionSender> cookActionSenderProvider) {  
      return new SetNanoTemperaturePresenter_MembersInjector(broadcastReceiverObservableProvider, deviceStatusWrapperProvider, cookActionSenderProvider);
  }

  @Override
  public void injectMembers(SetNanoTemperaturePresenter instance) {
    // Null is rejected up front with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in provider order, and get() is called again on every injection rather
    // than cached here.
    instance.broadcastReceiverObservable = broadcastReceiverObservableProvider.get();
    instance.deviceStatusWrapper = deviceStatusWrapperProvider.get();
    instance.cookActionSender = cookActionSenderProvider.get();
  }

  /**
   * Sets a single field without an injector instance; unlike injectMembers it does not check the
   * instance for null.
   */
  public static void injectBroadcastReceiverObservable(SetNanoTemperaturePresenter instance, Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider) {
    instance.broadcastReceiverObservable = broadcastReceiverObservableProvider.get();
  }

  public static void injectDeviceStatusWrapper(SetNanoTemperaturePresenter instance, Provider<AnovaDeviceStatusWrapper> deviceStatusWrapperProvider) {
    instance.deviceStatusWrapper = deviceStatusWrapperProvider.get();
  }

  public static void injectCookActionSender(SetNanoTemperaturePresenter instance, Provider<CookActionSender> cookActionSenderProvider) {
    instance.cookActionSender = cookActionSenderProvider.get();
  }
}
