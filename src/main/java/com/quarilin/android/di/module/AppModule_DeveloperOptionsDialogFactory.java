/*
 * Creates a DeveloperOptionsDialog by resolving a Context and an AnalyticTracker and passing both
 * to AppModule.developerOptionsDialog(). Each get() repeats both lookups and the module call, so
 * this class keeps no dialog between calls.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.dialog.DeveloperOptionsDialog;

import javax.inject.Provider;

public final class AppModule_DeveloperOptionsDialogFactory
    implements Factory<DeveloperOptionsDialog> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public AppModule_DeveloperOptionsDialogFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    // Checked only with assertions enabled; otherwise a null provider is stored and fails when
    // get() first calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  @Override
  public DeveloperOptionsDialog get() {
    // The Context provider is resolved before the tracker provider, as Java evaluates arguments
    // left to right. A null dialog from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.developerOptionsDialog(contextProvider.get(), analyticTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeveloperOptionsDialog> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new AppModule_DeveloperOptionsDialogFactory(
        module, contextProvider, analyticTrackerProvider);
  }
}
