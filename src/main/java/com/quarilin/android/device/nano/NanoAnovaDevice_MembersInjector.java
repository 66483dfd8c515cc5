/*
 * Sets a NanoAnovaDevice's analytics tracker from a provider, either through the MembersInjector
 * interface or through a static helper that takes the provider on each call. The field is written
 * directly from this class, so it must stay visible within this package.
 */
package com.quarilin.android.device.nano;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;

public final class NanoAnovaDevice_MembersInjector implements MembersInjector<NanoAnovaDevice> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public NanoAnovaDevice_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider) {
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<NanoAnovaDevice> create(Provider<AnalyticTracker> analyticTrackerProvider) {
    return new NanoAnovaDevice_MembersInjector(analyticTrackerProvider);
  }

  @Override
  public void injectMembers(NanoAnovaDevice instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Has no null check, so a null device throws NullPointerException at the field write rather than
   * with the message above.
   */
  public static void injectAnalyticTracker(NanoAnovaDevice instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
