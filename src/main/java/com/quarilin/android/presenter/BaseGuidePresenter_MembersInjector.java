package com.quarilin.android.presenter;

import b.b_2;

import com.quarilin.android.analytic.AnalyticTracker;

import javax.b.a_2;

/**
 * Sets BaseGuidePresenter.analyticTracker from the provider passed to the constructor.
 */
public final class BaseGuidePresenter_MembersInjector implements b_2<BaseGuidePresenter> {
  private final a_2<AnalyticTracker> analyticTrackerProvider;

  public BaseGuidePresenter_MembersInjector(a_2<AnalyticTracker> analyticTrackerProvider) {  
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static b_2<BaseGuidePresenter> create(a_2<AnalyticTracker> analyticTrackerProvider) {  
      return new BaseGuidePresenter_MembersInjector(analyticTrackerProvider);
  }

  @Override
  public void injectMembers(BaseGuidePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so several presenters get whatever instance the
    // provider returns at that moment.
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null before writing to it.
   */
  public static void injectAnalyticTracker(BaseGuidePresenter instance, a_2<AnalyticTracker> analyticTrackerProvider) {  
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
