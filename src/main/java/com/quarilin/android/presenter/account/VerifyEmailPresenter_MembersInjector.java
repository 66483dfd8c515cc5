/*
 * Fills the account service field of a verify-email presenter from a provider. injectMembers
 * rejects a null presenter and draws one value per call, while the static helper assigns the same
 * field from whatever provider is passed in.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.service.layer.AccountService;

public final class VerifyEmailPresenter_MembersInjector
    implements MembersInjector<VerifyEmailPresenter> {
  private final Provider<AccountService> accountServiceProvider;

  public VerifyEmailPresenter_MembersInjector(
      Provider<AccountService> accountServiceProvider) {
    // The assert only runs with assertions enabled, so otherwise a null provider is kept and fails
    // later in get().
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<VerifyEmailPresenter> create(
      Provider<AccountService> accountServiceProvider) {
    return new VerifyEmailPresenter_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(VerifyEmailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = accountServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this form has no null check, so a null instance fails with the
   * assignment's own NullPointerException.
   */
  public static void injectAccountService(
      VerifyEmailPresenter instance, Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
