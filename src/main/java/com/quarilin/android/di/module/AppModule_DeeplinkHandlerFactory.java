/*
 * Returns the DeeplinkHandler made by AppModule.deeplinkHandler() on each get(). There are no
 * dependencies to resolve and no handler is stored in this class.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.deeplink.DeeplinkHandler;

public final class AppModule_DeeplinkHandlerFactory implements Factory<DeeplinkHandler> {
  private final AppModule module;

  public AppModule_DeeplinkHandlerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeeplinkHandler get() {
    // A null from the module method throws NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.deeplinkHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeeplinkHandler> create(AppModule module) {
    return new AppModule_DeeplinkHandlerFactory(module);
  }
}
