/*
 * Sets the package-private accountService field of a BaseSigningInPresenter from a Dagger
 * Provider, calling get() at each injection. injectMembers rejects a null presenter with
 * NullPointerException. The static injectAccountService sets the field without that check.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.service.layer.AccountService;

public final class BaseSigningInPresenter_MembersInjector implements MembersInjector<BaseSigningInPresenter> {
  private final Provider<AccountService> accountServiceProvider;

  public BaseSigningInPresenter_MembersInjector(Provider<AccountService> accountServiceProvider) {  
    // Checked only when Java assertions are enabled. Otherwise a null provider shows up as a
    // NullPointerException at the first injection.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<BaseSigningInPresenter> create(Provider<AccountService> accountServiceProvider) {  
      return new BaseSigningInPresenter_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(BaseSigningInPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectAccountService(BaseSigningInPresenter instance, Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
