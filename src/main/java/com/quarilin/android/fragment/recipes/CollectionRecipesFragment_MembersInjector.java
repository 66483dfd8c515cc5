/*
 * Supplies a CollectionRecipesFragment with its toolbar elements factory and analytics tracker by
 * taking one object from each provider and writing it straight into the fragment's fields. The
 * providers are captured once, through create or the constructor, and injectMembers is then called
 * for each fragment instance; injectAnalyticTracker sets only the tracker field from a provider
 * the caller passes in.
 */
package com.quarilin.android.fragment.recipes;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.factory.ToolbarElementsFactory;

import javax.inject.Provider;

public final class CollectionRecipesFragment_MembersInjector implements MembersInjector<CollectionRecipesFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public CollectionRecipesFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<AnalyticTracker> analyticTrackerProvider) {  
    // The asserts only run when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at the first injectMembers.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<CollectionRecipesFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<AnalyticTracker> analyticTrackerProvider) {  
    return new CollectionRecipesFragment_MembersInjector(toolbarElementsFactoryProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(CollectionRecipesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one factory or tracker
    // depends on how each provider is scoped.
    instance.toolbarElementsFactory = toolbarElementsFactoryProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectAnalyticTracker(
      CollectionRecipesFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
