package com.quarilin.android.presenter.account;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.service.layer.AccountService;

/**
 * Fills accountService and analyticTracker on a SigningUpPresenter.
 */
public final class SigningUpPresenter_MembersInjector
    implements b_2<SigningUpPresenter> {
  private final a_2<AccountService> accountServiceProvider;

  private final a_2<AnalyticTracker> analyticTrackerProvider;

  public SigningUpPresenter_MembersInjector(
      a_2<AccountService> accountServiceProvider,
      a_2<AnalyticTracker> analyticTrackerProvider) {
    // Checked only when assertions are enabled.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static b_2<SigningUpPresenter> create(
      a_2<AccountService> accountServiceProvider,
      a_2<AnalyticTracker> analyticTrackerProvider) {
    return new SigningUpPresenter_MembersInjector(accountServiceProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SigningUpPresenter instance) {
    // A null instance is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = accountServiceProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Each static helper sets one field and leaves the other untouched.
   */
  public static void injectAccountService(
      SigningUpPresenter instance, a_2<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectAnalyticTracker(
      SigningUpPresenter instance, a_2<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
