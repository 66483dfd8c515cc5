/*
 * Returns the AnovaDeviceStatusWrapper from AppModule.provideAnovaDeviceStatusWrapper() on every
 * get(). Only the module reference is held, with no wrapper, so each call repeats the module call.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;

public final class AppModule_ProvideAnovaDeviceStatusWrapperFactory
    implements Factory<AnovaDeviceStatusWrapper> {
  private final AppModule module;

  public AppModule_ProvideAnovaDeviceStatusWrapperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnovaDeviceStatusWrapper get() {
    // If the module method returns null, checkNotNull throws NullPointerException with the message
    // below instead of returning it.
    return Preconditions.checkNotNull(
        module.provideAnovaDeviceStatusWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnovaDeviceStatusWrapper> create(AppModule module) {
    return new AppModule_ProvideAnovaDeviceStatusWrapperFactory(module);
  }
}
