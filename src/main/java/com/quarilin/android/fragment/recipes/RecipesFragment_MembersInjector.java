/*
 * Fills the three injected fields of a RecipesFragment from Dagger providers. create or the
 * constructor stores one Provider per field. injectMembers then asks each provider for a value, in
 * the order toolbar factory, event properties, analytic tracker, and writes each value straight
 * into the fragment's field. Two static helpers each set a single field from a provider passed in.
 */
package com.quarilin.android.fragment.recipes;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.factory.ToolbarElementsFactory;

import javax.inject.Provider;

public final class RecipesFragment_MembersInjector implements MembersInjector<RecipesFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<EventProperties> eventPropertiesProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public RecipesFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<EventProperties> eventPropertiesProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when injectMembers calls get on it.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert eventPropertiesProvider != null;
    this.eventPropertiesProvider = eventPropertiesProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<RecipesFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<EventProperties> eventPropertiesProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new RecipesFragment_MembersInjector(
        toolbarElementsFactoryProvider, eventPropertiesProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(RecipesFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toolbarElementsFactory = toolbarElementsFactoryProvider.get();
    instance.eventProperties = eventPropertiesProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectEventProperties(RecipesFragment instance,
      Provider<EventProperties> eventPropertiesProvider) {
    // Here instance is not checked: get runs first, and writing to a null instance then throws
    // NullPointerException.
    instance.eventProperties = eventPropertiesProvider.get();
  }

  public static void injectAnalyticTracker(RecipesFragment instance,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
