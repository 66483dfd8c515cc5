/*
 * Fills SigningUpPresenter's accountService and analyticTracker fields from providers.
 * injectMembers takes a fresh value from each provider on every call and assigns it directly; the
 * two static helpers set one field each and create wraps the constructor.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.service.layer.AccountService;

public final class SigningUpPresenter_MembersInjector
    implements MembersInjector<SigningUpPresenter> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public SigningUpPresenter_MembersInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails at its first get
    // call.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<SigningUpPresenter> create(
      Provider<AccountService> accountServiceProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new SigningUpPresenter_MembersInjector(accountServiceProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SigningUpPresenter instance) {
    // A null presenter is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = accountServiceProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Neither helper checks instance for null; a null instance throws NullPointerException at the
   * assignment.
   */
  public static void injectAccountService(
      SigningUpPresenter instance, Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectAnalyticTracker(
      SigningUpPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
