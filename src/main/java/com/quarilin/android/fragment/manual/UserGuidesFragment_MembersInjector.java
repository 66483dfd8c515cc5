/*
 * Fills the injected fields of a UserGuidesFragment from two providers. injectMembers passes the
 * toolbarElementsFactory provider to BaseMainFragment_MembersInjector for the parent's field, then
 * sets analyticTracker directly. That direct assignment works because the field is package-private
 * in this package. Each provider's get() is called again on every injection.
 */
package com.quarilin.android.fragment.manual;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.BaseMainFragment_MembersInjector;

import javax.inject.Provider;

public final class UserGuidesFragment_MembersInjector implements MembersInjector<UserGuidesFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public UserGuidesFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<UserGuidesFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new UserGuidesFragment_MembersInjector(
        toolbarElementsFactoryProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(UserGuidesFragment instance) {
    // A null instance fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMainFragment_MembersInjector.injectToolbarElementsFactory(
        instance, toolbarElementsFactoryProvider);
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Sets only analyticTracker, without touching the parent's field and without the null check that
   * injectMembers performs.
   */
  public static void injectAnalyticTracker(
      UserGuidesFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
