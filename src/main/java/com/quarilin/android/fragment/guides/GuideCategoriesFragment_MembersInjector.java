/*
 * Dagger members injector for GuideCategoriesFragment. It holds three providers and, on each
 * injectMembers call, sets the toolbar elements factory through the shared
 * BaseMvpFragment_MembersInjector helper and assigns eventProperties and analyticTracker directly.
 * The static inject methods set one field each from a given provider.
 */
package com.quarilin.android.fragment.guides;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

import javax.inject.Provider;

public final class GuideCategoriesFragment_MembersInjector implements MembersInjector<GuideCategoriesFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<EventProperties> eventPropertiesProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public GuideCategoriesFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<EventProperties> eventPropertiesProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
    // These checks only run when the JVM has assertions enabled. If they are disabled, a null
    // provider is only noticed when injectMembers calls get() on it.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert eventPropertiesProvider != null;
    this.eventPropertiesProvider = eventPropertiesProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<GuideCategoriesFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<EventProperties> eventPropertiesProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
    return new GuideCategoriesFragment_MembersInjector(toolbarElementsFactoryProvider, eventPropertiesProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(GuideCategoriesFragment instance) {
    // A null instance fails immediately with a descriptive NullPointerException, before any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
    // get() is called on every injection. Whether each call returns a new object or a shared one
    // depends on the provider's scope.
    instance.eventProperties = eventPropertiesProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for a null instance or a null provider.
   */
  public static void injectEventProperties(GuideCategoriesFragment instance, Provider<EventProperties> eventPropertiesProvider) {
    instance.eventProperties = eventPropertiesProvider.get();
  }

  public static void injectAnalyticTracker(GuideCategoriesFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
