/*
 * Sets CheckingAccountFormDataPresenter.accountService from a Provider, calling get() anew at
 * every injection. create is a static factory for this injector. injectMembers throws
 * NullPointerException for a null presenter, whereas injectAccountService has no null check of its
 * own.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.service.layer.AccountService;

public final class CheckingAccountFormDataPresenter_MembersInjector implements MembersInjector<CheckingAccountFormDataPresenter> {
  private final Provider<AccountService> accountServiceProvider;

  public CheckingAccountFormDataPresenter_MembersInjector(Provider<AccountService> accountServiceProvider) {  
    // A plain assert, active only with assertions enabled. Without them, a null provider fails at
    // the first get().
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<CheckingAccountFormDataPresenter> create(Provider<AccountService> accountServiceProvider) {  
      return new CheckingAccountFormDataPresenter_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(CheckingAccountFormDataPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectAccountService(CheckingAccountFormDataPresenter instance, Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
