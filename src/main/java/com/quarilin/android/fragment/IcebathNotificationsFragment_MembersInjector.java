/*
 * Dagger members injector for IcebathNotificationsFragment. injectMembers fills two fields from
 * providers: first toolbarElementsFactory, through BaseMvpFragment_MembersInjector's static
 * helper, then analyticTracker directly. The static injectAnalyticTracker does the second write on
 * its own.
 */
package com.quarilin.android.fragment;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

import javax.inject.Provider;

public final class IcebathNotificationsFragment_MembersInjector implements MembersInjector<IcebathNotificationsFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public IcebathNotificationsFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<AnalyticTracker> analyticTrackerProvider) {  
    // These assertions check the providers only when assertions are enabled; otherwise a null
    // provider fails at the first injection.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<IcebathNotificationsFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<AnalyticTracker> analyticTrackerProvider) {
    return new IcebathNotificationsFragment_MembersInjector(toolbarElementsFactoryProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(IcebathNotificationsFragment instance) {  
    // Rejects a null instance before either write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is written first, through the helper of BaseMvpFragment_MembersInjector.
    // If that provider throws, analyticTracker is never set.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Writes analyticTracker alone, with no null check on the instance.
   */
  public static void injectAnalyticTracker(IcebathNotificationsFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
