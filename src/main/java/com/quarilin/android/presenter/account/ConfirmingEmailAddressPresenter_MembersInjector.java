/*
 * Fills the two package-private dependencies of ConfirmingEmailAddressPresenter, accountService
 * and analyticTracker, each from its own Provider. injectMembers sets both in one call and rejects
 * a null presenter with NullPointerException. The two static inject methods each set one field
 * alone and do no null check. Each get() is called at injection time, so the presenter keeps
 * whatever instances the providers return then.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.service.layer.AccountService;

public final class ConfirmingEmailAddressPresenter_MembersInjector implements MembersInjector<ConfirmingEmailAddressPresenter> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public ConfirmingEmailAddressPresenter_MembersInjector(Provider<AccountService> accountServiceProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
    // Both asserts run only with Java assertions on. Otherwise a null provider is noticed at the
    // first injection.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<ConfirmingEmailAddressPresenter> create(Provider<AccountService> accountServiceProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
      return new ConfirmingEmailAddressPresenter_MembersInjector(accountServiceProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(ConfirmingEmailAddressPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before onFirstViewAttach uses them to confirm the sign-up and record
    // analytics.
    instance.accountService = accountServiceProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectAccountService(ConfirmingEmailAddressPresenter instance,
      Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectAnalyticTracker(ConfirmingEmailAddressPresenter instance,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
