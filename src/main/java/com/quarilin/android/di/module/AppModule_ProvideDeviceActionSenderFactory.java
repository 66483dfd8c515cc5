/*
 * Produces a DeviceActionSender by resolving the Context provider and passing its value to
 * AppModule.provideDeviceActionSender() on each get(). Nothing is cached, so each call resolves
 * the Context and calls the module again.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.device.DeviceActionSender;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceActionSenderFactory
    implements Factory<DeviceActionSender> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceActionSenderFactory(
      AppModule module, Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceActionSender get() {
    return Preconditions.checkNotNull(
        module.provideDeviceActionSender(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceActionSender> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceActionSenderFactory(module, contextProvider);
  }
}
