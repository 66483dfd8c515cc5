/*
 * Builds ALIViewModel instances for the Android ViewModelProvider. It keeps the five collaborators
 * a view model needs and passes the same references into each new instance.
 */
package com.quarilin.android.viewmodels.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.quarilin.android.analytic.ALITracker;
import com.quarilin.android.deeplink.DeeplinkHandler;
import com.quarilin.android.login.ALIAuthUriGenerator;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.viewmodels.ALIViewModel;

import rx.Scheduler;

public class ALIViewModelFactory implements ViewModelProvider.Factory {

  /**
   * These references are held for the factory's lifetime, so every ALIViewModel this factory
   * creates shares the same generator, service, scheduler, handler and tracker.
   */
  private final ALIAuthUriGenerator aliAuthUriGenerator;
  private final IdentityService identityService;
  private final Scheduler executionScheduler;
  private final DeeplinkHandler deeplinkHandler;
  private final ALITracker aliTracker;

  public ALIViewModelFactory(ALIAuthUriGenerator aliAuthUriGenerator, DeeplinkHandler deeplinkHandler,
                             IdentityService identityService, Scheduler executionScheduler,
                             ALITracker aliTracker) {
    this.aliAuthUriGenerator = aliAuthUriGenerator;
    this.deeplinkHandler = deeplinkHandler;
    this.identityService = identityService;
    this.executionScheduler = executionScheduler;
    this.aliTracker = aliTracker;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Only an exact class match yields a view model, and a subclass or any other ViewModel type
    // gets null. The cast to T is unchecked and depends on the equals test to guarantee the type.
    return ALIViewModel.class.equals(modelClass)
            ? (T) new ALIViewModel(aliAuthUriGenerator, deeplinkHandler, identityService, executionScheduler,
                    aliTracker)
            : null;
  }
}
