package com.quarilin.android.presenter.account;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.service.layer.AccountService;

/**
 * Sets the package-private accountService field that the presenter reads only after
 * onFirstViewAttach injects it.
 */
public final class BaseSigningInPresenter_MembersInjector implements b_2<BaseSigningInPresenter> {
  private final a_2<AccountService> accountServiceProvider;

  public BaseSigningInPresenter_MembersInjector(a_2<AccountService> accountServiceProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later at get().
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static b_2<BaseSigningInPresenter> create(a_2<AccountService> accountServiceProvider) {  
      return new BaseSigningInPresenter_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(BaseSigningInPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = accountServiceProvider.get();
  }

  /**
   * Skips the null-instance check, so a null instance throws NullPointerException on the field
   * write.
   */
  public static void injectAccountService(BaseSigningInPresenter instance, a_2<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
