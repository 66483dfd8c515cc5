/*
 * Assigns the AnalyticTracker dependency to a BaseGuidePresenter by writing its package-visible
 * field with a value taken from a Provider. injectMembers rejects a null instance with
 * NullPointerException, while the static injectAnalyticTracker helper writes the field without
 * that check. Each injection calls the provider's get, so whether presenters share one tracker
 * depends on that provider.
 */
package com.quarilin.android.presenter;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;

import javax.inject.Provider;

public final class BaseGuidePresenter_MembersInjector implements MembersInjector<BaseGuidePresenter> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public BaseGuidePresenter_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider) {  
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored
    // and fails later, at get.
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<BaseGuidePresenter> create(Provider<AnalyticTracker> analyticTrackerProvider) {  
      return new BaseGuidePresenter_MembersInjector(analyticTrackerProvider);
  }

  @Override
  public void injectMembers(BaseGuidePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectAnalyticTracker(BaseGuidePresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {  
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
