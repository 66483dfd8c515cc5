/*
 * Returns the EventProperties from AppModule.provideEventProperties() on each get(). No other
 * dependencies are resolved, and this class keeps no properties object between calls.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.event.EventProperties;

public final class AppModule_ProvideEventPropertiesFactory
    implements Factory<EventProperties> {
  private final AppModule module;

  public AppModule_ProvideEventPropertiesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventProperties get() {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEventProperties(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventProperties> create(AppModule module) {
    return new AppModule_ProvideEventPropertiesFactory(module);
  }
}
