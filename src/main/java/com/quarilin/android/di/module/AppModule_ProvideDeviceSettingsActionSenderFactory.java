/*
 * Builds a DeviceSettingsActionSender by passing the resolved Context to
 * AppModule.provideDeviceSettingsActionSender() each time get() runs. Only the module and the
 * Context provider are kept between calls.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.device.DeviceSettingsActionSender;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceSettingsActionSenderFactory
    implements Factory<DeviceSettingsActionSender> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceSettingsActionSenderFactory(
      AppModule module, Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; in other runs a null module or provider is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceSettingsActionSender get() {
    // A null sender from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceSettingsActionSender(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceSettingsActionSender> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceSettingsActionSenderFactory(module, contextProvider);
  }
}
