package com.quarilin.android.presenter.account;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.service.layer.AccountService;

/**
 * Fills accountService, which SigningInPresenter does not declare itself, and analyticTracker.
 */
public final class SigningInPresenter_MembersInjector
    implements b_2<SigningInPresenter> {
  private final a_2<AccountService> accountServiceProvider;

  private final a_2<AnalyticTracker> analyticTrackerProvider;

  public SigningInPresenter_MembersInjector(
      a_2<AccountService> accountServiceProvider,
      a_2<AnalyticTracker> analyticTrackerProvider) {
    // Checked only when assertions are enabled.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static b_2<SigningInPresenter> create(
      a_2<AccountService> accountServiceProvider,
      a_2<AnalyticTracker> analyticTrackerProvider) {
    return new SigningInPresenter_MembersInjector(accountServiceProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SigningInPresenter instance) {
    // A null instance is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // accountService is set through a field inherited from the base presenter.
    instance.accountService = accountServiceProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectAnalyticTracker(
      SigningInPresenter instance, a_2<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
