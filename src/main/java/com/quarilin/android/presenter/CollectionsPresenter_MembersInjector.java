/*
 * Fills the five dependency fields of a CollectionsPresenter from providers stored at
 * construction. Each injectMembers call takes a new get() from every provider and writes the
 * result straight into the presenter's fields, so those fields must stay reachable from this
 * package. The static inject methods do the same for a single field when the caller holds its own
 * provider.
 */
package com.quarilin.android.presenter;

import rx.Scheduler;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.service.layer.RecipeService;

import javax.inject.Provider;

public final class CollectionsPresenter_MembersInjector implements MembersInjector<CollectionsPresenter> {
  private final Provider<RecipeService> recipeServiceProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler> and are told apart only by argument
   * position. Swapping them in the constructor or in create would still compile but would give the
   * presenter the wrong schedulers.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<EventProperties> eventPropertiesProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public CollectionsPresenter_MembersInjector(
      Provider<RecipeService> recipeServiceProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<EventProperties> eventPropertiesProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
    // The asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later with a NullPointerException on get().
    assert recipeServiceProvider != null;
    this.recipeServiceProvider = recipeServiceProvider;
    assert mainThreadSchedulerProvider != null;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert eventPropertiesProvider != null;
    this.eventPropertiesProvider = eventPropertiesProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<CollectionsPresenter> create(
      Provider<RecipeService> recipeServiceProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<EventProperties> eventPropertiesProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
      return new CollectionsPresenter_MembersInjector(
          recipeServiceProvider,
          mainThreadSchedulerProvider,
          ioSchedulerProvider,
          eventPropertiesProvider,
          analyticTrackerProvider);
  }

  @Override
  public void injectMembers(CollectionsPresenter instance) {
    // A null target is rejected before any provider is called, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so a provider whose get() throws leaves the fields
    // after it unset.
    instance.recipeService = recipeServiceProvider.get();
    instance.mainThreadScheduler = mainThreadSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.eventProperties = eventPropertiesProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check instance for null, and a null
   * instance fails with a NullPointerException at the field write.
   */
  public static void injectRecipeService(
      CollectionsPresenter instance, Provider<RecipeService> recipeServiceProvider) {
    instance.recipeService = recipeServiceProvider.get();
  }

  public static void injectMainThreadScheduler(
      CollectionsPresenter instance, Provider<Scheduler> mainThreadSchedulerProvider) {
    instance.mainThreadScheduler = mainThreadSchedulerProvider.get();
  }

  public static void injectIoScheduler(
      CollectionsPresenter instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static void injectEventProperties(
      CollectionsPresenter instance, Provider<EventProperties> eventPropertiesProvider) {
    instance.eventProperties = eventPropertiesProvider.get();
  }

  public static void injectAnalyticTracker(
      CollectionsPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
