/*
 * Supplies a NotificationFactory by calling AppModule.provideNotificationFactory() on every get().
 * Only the module reference is held, so no factory instance is kept here.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.factory.NotificationFactory;

public final class AppModule_ProvideNotificationFactoryFactory
    implements Factory<NotificationFactory> {
  private final AppModule module;

  public AppModule_ProvideNotificationFactoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationFactory get() {
    // Instead of returning null, checkNotNull throws NullPointerException with the message below
    // when the module method yields null.
    return Preconditions.checkNotNull(
        module.provideNotificationFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationFactory> create(AppModule module) {
    return new AppModule_ProvideNotificationFactoryFactory(module);
  }
}
