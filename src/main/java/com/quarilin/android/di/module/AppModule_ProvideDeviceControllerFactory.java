/*
 * Supplies a CookActionSender, which AppModule builds in provideDeviceController() from the
 * resolved Context. Each get() repeats the Context lookup and the module call, and no sender is
 * kept.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.device.CookActionSender;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceControllerFactory
    implements Factory<CookActionSender> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceControllerFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CookActionSender get() {
    // Callers asking for CookActionSender receive whatever provideDeviceController() returns; a
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceController(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookActionSender> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceControllerFactory(module, contextProvider);
  }
}
