/*
 * Fills the dependency fields of a MoreFragment from seven providers kept since construction.
 * create and the constructor only store the providers. Each injectMembers call asks every provider
 * once and assigns the results, while the static inject methods each set one field from a provider
 * passed in.
 */
package com.quarilin.android.fragment;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.device.DeviceSettingsActionSender;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.service.layer.IdentityService;

import rx.Scheduler;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<DeviceSettingsActionSender> deviceSettingsActionSenderProvider;

  private final Provider<DeviceActionSender> deviceActionSenderProvider;

  /**
   * ioSchedulerProvider and uiSchedulerProvider share the type Provider<Scheduler>, so only
   * argument position tells them apart; swapping them in create or the constructor still compiles
   * but wires the wrong scheduler into each field.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public MoreFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<DeviceSettingsActionSender> deviceSettingsActionSenderProvider,
      Provider<DeviceActionSender> deviceActionSenderProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException on first injection.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert deviceSettingsActionSenderProvider != null;
    this.deviceSettingsActionSenderProvider = deviceSettingsActionSenderProvider;
    assert deviceActionSenderProvider != null;
    this.deviceActionSenderProvider = deviceActionSenderProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor, which it calls directly.
   */
  public static MembersInjector<MoreFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<DeviceSettingsActionSender> deviceSettingsActionSenderProvider,
      Provider<DeviceActionSender> deviceActionSenderProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MoreFragment_MembersInjector(
        toolbarElementsFactoryProvider,
        analyticTrackerProvider,
        identityServiceProvider,
        deviceSettingsActionSenderProvider,
        deviceActionSenderProvider,
        ioSchedulerProvider,
        uiSchedulerProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Fails fast with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens on every call to injectMembers, so whether two injected fragments share
    // an instance depends on the provider's scoping.
    instance.toolbarElementsFactory = toolbarElementsFactoryProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
    instance.identityService = identityServiceProvider.get();
    instance.deviceSettingsActionSender = deviceSettingsActionSenderProvider.get();
    instance.deviceActionSender = deviceActionSenderProvider.get();
    // Fields are assigned in declaration order, one provider call each; a provider that throws
    // leaves earlier fields set and later ones unchanged.
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.uiScheduler = uiSchedulerProvider.get();
  }

  /**
   * Assigns only analyticTracker, without the null check that injectMembers does, so a null
   * instance fails with NullPointerException on the assignment.
   */
  public static void injectAnalyticTracker(
      MoreFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectIdentityService(
      MoreFragment instance, Provider<IdentityService> identityServiceProvider) {
    instance.identityService = identityServiceProvider.get();
  }

  public static void injectDeviceSettingsActionSender(
      MoreFragment instance,
      Provider<DeviceSettingsActionSender> deviceSettingsActionSenderProvider) {
    instance.deviceSettingsActionSender = deviceSettingsActionSenderProvider.get();
  }

  public static void injectDeviceActionSender(
      MoreFragment instance, Provider<DeviceActionSender> deviceActionSenderProvider) {
    instance.deviceActionSender = deviceActionSenderProvider.get();
  }

  /**
   * Like the other static helpers, these take the provider as an argument rather than using a
   * stored one, so they need no injector instance.
   */
  public static void injectIoScheduler(
      MoreFragment instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static void injectUiScheduler(
      MoreFragment instance, Provider<Scheduler> uiSchedulerProvider) {
    instance.uiScheduler = uiSchedulerProvider.get();
  }
}
