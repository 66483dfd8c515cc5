/*
 * Returns the ChosenVariationReceiver from AppModule.provideChosenVariationReceiver() on every
 * get(). This class needs nothing beyond the module and stores no receiver.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.receivers.ChosenVariationReceiver;

public final class AppModule_ProvideChosenVariationReceiverFactory
    implements Factory<ChosenVariationReceiver> {
  private final AppModule module;

  public AppModule_ProvideChosenVariationReceiverFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChosenVariationReceiver get() {
    // A null receiver from the module throws NullPointerException with the message below rather
    // than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideChosenVariationReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChosenVariationReceiver> create(AppModule module) {
    return new AppModule_ProvideChosenVariationReceiverFactory(module);
  }
}
