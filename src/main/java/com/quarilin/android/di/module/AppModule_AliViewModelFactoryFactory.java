/*
 * Assembles an ALIViewModelFactory from five dependencies: the auth URI generator, the deeplink
 * handler, the identity service, an rx Scheduler and the ALI tracker. Each get() resolves all five
 * providers and passes their values to AppModule.aliViewModelFactory(), so any work those
 * providers do runs again on every call. The module and providers are fixed at construction and
 * never replaced.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.ALITracker;
import com.quarilin.android.deeplink.DeeplinkHandler;
import com.quarilin.android.login.ALIAuthUriGenerator;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.viewmodels.factories.ALIViewModelFactory;

import rx.Scheduler;

import javax.inject.Provider;

public final class AppModule_AliViewModelFactoryFactory
    implements Factory<ALIViewModelFactory> {
  private final AppModule module;
  private final Provider<ALIAuthUriGenerator> aliAuthUriGeneratorProvider;
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;
  private final Provider<IdentityService> identityServiceProvider;
  /**
   * The Scheduler is whatever the graph binds for rx.Scheduler; this class does not choose which
   * one.
   */
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<ALITracker> aliTrackerProvider;

  public AppModule_AliViewModelFactoryFactory(
      AppModule module,
      Provider<ALIAuthUriGenerator> aliAuthUriGeneratorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ALITracker> aliTrackerProvider) {
    // Each assert fires only when assertions are enabled; without them a null provider is stored
    // and fails with a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert aliAuthUriGeneratorProvider != null;
    this.aliAuthUriGeneratorProvider = aliAuthUriGeneratorProvider;
    assert deeplinkHandlerProvider != null;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert aliTrackerProvider != null;
    this.aliTrackerProvider = aliTrackerProvider;
  }

  @Override
  public ALIViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are resolved in the listed order,
    // and one that throws stops the later ones from running. A null result from the module then
    // becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.aliViewModelFactory(
            aliAuthUriGeneratorProvider.get(),
            deeplinkHandlerProvider.get(),
            identityServiceProvider.get(),
            schedulerProvider.get(),
            aliTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ALIViewModelFactory> create(
      AppModule module,
      Provider<ALIAuthUriGenerator> aliAuthUriGeneratorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ALITracker> aliTrackerProvider) {
    return new AppModule_AliViewModelFactoryFactory(
        module,
        aliAuthUriGeneratorProvider,
        deeplinkHandlerProvider,
        identityServiceProvider,
        schedulerProvider,
        aliTrackerProvider);
  }
}
