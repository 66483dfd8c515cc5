/*
 * Dagger member injector that fills the presenter's five dependency fields. The constructor keeps
 * one Provider for each field; injectMembers calls get() on every provider and assigns the
 * results, and each static inject method sets a single field from the provider it is given. The
 * fields are written directly from this class in the same package, so they must stay non-private
 * and the package must not change for this to compile.
 */
package com.quarilin.android.presenter;

import android.content.Context;

import dagger.MembersInjector;

import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;
import com.quarilin.android.wrapper.NetworkAvailableWrapper;

import javax.inject.Provider;

public final class IcebathNotificationsPresenter_MembersInjector
    implements MembersInjector<IcebathNotificationsPresenter> {
  /**
   * Providers are asked again on every injection, so whether presenters share an instance depends
   * on how each provider is scoped.
   */
  private final Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider;

  private final Provider<CookActionSender> cookActionSenderProvider;

  private final Provider<NetworkAvailableWrapper> networkAvailableWrapperProvider;

  private final Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider;

  private final Provider<Context> contextProvider;

  public IcebathNotificationsPresenter_MembersInjector(
      Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider,
      Provider<CookActionSender> cookActionSenderProvider,
      Provider<NetworkAvailableWrapper> networkAvailableWrapperProvider,
      Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider,
      Provider<Context> contextProvider) {  
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails later, at its first get() call.
    assert anovaDeviceStatusWrapperProvider != null;
    this.anovaDeviceStatusWrapperProvider = anovaDeviceStatusWrapperProvider;
    assert cookActionSenderProvider != null;
    this.cookActionSenderProvider = cookActionSenderProvider;
    assert networkAvailableWrapperProvider != null;
    this.networkAvailableWrapperProvider = networkAvailableWrapperProvider;
    assert broadcastReceiverObservableProvider != null;
    this.broadcastReceiverObservableProvider = broadcastReceiverObservableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * A static factory with the same arguments and checks as the constructor.
   */
  public static MembersInjector<IcebathNotificationsPresenter> create(
      Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider,
      Provider<CookActionSender> cookActionSenderProvider,
      Provider<NetworkAvailableWrapper> networkAvailableWrapperProvider,
      Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider,
      Provider<Context> contextProvider) {  
      return new IcebathNotificationsPresenter_MembersInjector(
          anovaDeviceStatusWrapperProvider,
          cookActionSenderProvider,
          networkAvailableWrapperProvider,
          broadcastReceiverObservableProvider,
          contextProvider);
  }

  @Override
  public void injectMembers(IcebathNotificationsPresenter instance) {
    // This check always runs, unlike the constructor's asserts, so injecting into null fails
    // before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called in field order and the result is stored directly in the
    // presenter.
    instance.anovaDeviceStatusWrapper = anovaDeviceStatusWrapperProvider.get();
    instance.cookActionSender = cookActionSenderProvider.get();
    instance.networkAvailableWrapper = networkAvailableWrapperProvider.get();
    instance.broadcastReceiverObservable = broadcastReceiverObservableProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Sets only this field, without needing an injector instance; the other fields are left as they
   * were.
   */
  public static void injectAnovaDeviceStatusWrapper(
      IcebathNotificationsPresenter instance,
      Provider<AnovaDeviceStatusWrapper> anovaDeviceStatusWrapperProvider) {
    instance.anovaDeviceStatusWrapper = anovaDeviceStatusWrapperProvider.get();
  }

  public static void injectCookActionSender(
      IcebathNotificationsPresenter instance,
      Provider<CookActionSender> cookActionSenderProvider) {
    instance.cookActionSender = cookActionSenderProvider.get();
  }

  public static void injectNetworkAvailableWrapper(
      IcebathNotificationsPresenter instance,
      Provider<NetworkAvailableWrapper> networkAvailableWrapperProvider) {
    instance.networkAvailableWrapper = networkAvailableWrapperProvider.get();
  }

  public static void injectBroadcastReceiverObservable(
      IcebathNotificationsPresenter instance,
      Provider<BroadcastReceiverObservable> broadcastReceiverObservableProvider) {
    instance.broadcastReceiverObservable = broadcastReceiverObservableProvider.get();
  }

  public static void injectContext(
      IcebathNotificationsPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
