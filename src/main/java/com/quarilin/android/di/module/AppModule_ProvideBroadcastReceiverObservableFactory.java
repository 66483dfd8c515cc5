/*
 * Hands out the BroadcastReceiverObservable built by
 * AppModule.provideBroadcastReceiverObservable(), calling that method afresh on each get(). No
 * dependencies are resolved and no observable is kept in this class.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.common.observables.BroadcastReceiverObservable;

public final class AppModule_ProvideBroadcastReceiverObservableFactory
    implements Factory<BroadcastReceiverObservable> {
  private final AppModule module;

  public AppModule_ProvideBroadcastReceiverObservableFactory(AppModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BroadcastReceiverObservable get() {
    return Preconditions.checkNotNull(
        module.provideBroadcastReceiverObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BroadcastReceiverObservable> create(AppModule module) {
    return new AppModule_ProvideBroadcastReceiverObservableFactory(module);
  }
}
