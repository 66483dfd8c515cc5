/*
 * Fills the two Scheduler fields of a CircleCookerView from two providers. injectMembers rejects a
 * null instance and sets both fields. The static helpers set one field each. It can reach
 * uiScheduler and ioScheduler because they have package access and it is in the same package.
 */
package com.quarilin.android.view;

import dagger.MembersInjector;

import rx.Scheduler;

import javax.inject.Provider;

public final class CircleCookerView_MembersInjector
    implements MembersInjector<CircleCookerView> {
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public CircleCookerView_MembersInjector(
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    // The asserts are checked only when assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException on get.
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static MembersInjector<CircleCookerView> create(
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
      return new CircleCookerView_MembersInjector(uiSchedulerProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(CircleCookerView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every injection.
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static void injectUiScheduler(CircleCookerView instance, Provider<Scheduler> uiSchedulerProvider) {
    instance.uiScheduler = uiSchedulerProvider.get();
  }

  public static void injectIoScheduler(CircleCookerView instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
