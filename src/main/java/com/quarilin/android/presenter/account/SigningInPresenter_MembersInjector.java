/*
 * Fills SigningInPresenter's accountService and analyticTracker fields from providers.
 * injectMembers pulls a fresh value from each provider on every call; create wraps the constructor
 * and the static helper sets analyticTracker alone.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.service.layer.AccountService;

public final class SigningInPresenter_MembersInjector
    implements MembersInjector<SigningInPresenter> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public SigningInPresenter_MembersInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails at its first get
    // call.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<SigningInPresenter> create(
      Provider<AccountService> accountServiceProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new SigningInPresenter_MembersInjector(accountServiceProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SigningInPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // accountService is not declared in SigningInPresenter, so this sets the field it inherits
    // from BaseSigningInPresenter.
    instance.accountService = accountServiceProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Does not check instance for null before assigning.
   */
  public static void injectAnalyticTracker(
      SigningInPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
