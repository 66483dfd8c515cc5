package com.quarilin.android.presenter.account;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.service.layer.AccountService;

/**
 * Fills the package-private accountService field; the presenter uses it only after injecting in
 * onFirstViewAttach.
 */
public final class CheckingAccountFormDataPresenter_MembersInjector implements b_2<CheckingAccountFormDataPresenter> {
  private final a_2<AccountService> accountServiceProvider;

  public CheckingAccountFormDataPresenter_MembersInjector(a_2<AccountService> accountServiceProvider) {  
    // Checked only when assertions are enabled; a null provider otherwise fails at get().
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static b_2<CheckingAccountFormDataPresenter> create(a_2<AccountService> accountServiceProvider) {  
      return new CheckingAccountFormDataPresenter_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(CheckingAccountFormDataPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = accountServiceProvider.get();
  }

  /**
   * No null-instance check here, unlike injectMembers; a null instance throws
   * NullPointerException.
   */
  public static void injectAccountService(CheckingAccountFormDataPresenter instance, a_2<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
