/*
 * Fills the dependency fields of a BaseBottomFragment from five providers. The constructor, or the
 * static create wrapper, stores the providers. injectMembers first rejects a null target. It then
 * has the parent fragment type's injector set the toolbar factory, and assigns the other four
 * fields from one get() call each. The static inject methods each set a single field from a given
 * provider, so other code can set one field without building an injector.
 */
package com.quarilin.android.fragment.connect;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.statusbar.StatusBarEvent;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.service.layer.IdentityService;

import javax.inject.Provider;

public final class BaseBottomFragment_MembersInjector
    implements MembersInjector<BaseBottomFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  private final Provider<DeviceActionSender> deviceActionSenderProvider;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<StatusBarEvent> statusBarEventProvider;

  public BaseBottomFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<DeviceActionSender> deviceActionSenderProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<StatusBarEvent> statusBarEventProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored as is and fails later at its first get() call.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
    assert deviceActionSenderProvider != null;
    this.deviceActionSenderProvider = deviceActionSenderProvider;
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert statusBarEventProvider != null;
    this.statusBarEventProvider = statusBarEventProvider;
  }

  public static MembersInjector<BaseBottomFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<DeviceActionSender> deviceActionSenderProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<StatusBarEvent> statusBarEventProvider) {
    return new BaseBottomFragment_MembersInjector(
        toolbarElementsFactoryProvider,
        analyticTrackerProvider,
        deviceActionSenderProvider,
        identityServiceProvider,
        statusBarEventProvider);
  }

  @Override
  public void injectMembers(BaseBottomFragment instance) {
    // Failing here gives an explicit message instead of a bare exception on the first field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The toolbar factory field is set through the parent type's static helper, and that happens
    // before this type's own four fields are assigned.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(
        instance, toolbarElementsFactoryProvider);
    // Each get() runs at injection time, so injecting the same fragment twice asks every provider
    // again. Whether the value is new or shared depends on the provider's binding.
    instance.analyticTracker = analyticTrackerProvider.get();
    instance.deviceActionSender = deviceActionSenderProvider.get();
    instance.identityService = identityServiceProvider.get();
    instance.statusBarEvent = statusBarEventProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check the instance for null before writing
   * to it.
   */
  public static void injectAnalyticTracker(
      BaseBottomFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectDeviceActionSender(
      BaseBottomFragment instance, Provider<DeviceActionSender> deviceActionSenderProvider) {
    instance.deviceActionSender = deviceActionSenderProvider.get();
  }

  public static void injectIdentityService(
      BaseBottomFragment instance, Provider<IdentityService> identityServiceProvider) {
    instance.identityService = identityServiceProvider.get();
  }

  public static void injectStatusBarEvent(
      BaseBottomFragment instance, Provider<StatusBarEvent> statusBarEventProvider) {
    instance.statusBarEvent = statusBarEventProvider.get();
  }
}
