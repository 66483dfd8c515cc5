package com.quarilin.android.presenter.account;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.service.layer.AccountService;

/**
 * Fills forgotPasswordManager and accountService on a SendingResetLinkPresenter from the two
 * providers.
 */
public final class SendingResetLinkPresenter_MembersInjector
    implements b_2<SendingResetLinkPresenter> {
  private final a_2<AnovaForgotPasswordManager> forgotPasswordManagerProvider;

  private final a_2<AccountService> accountServiceProvider;

  public SendingResetLinkPresenter_MembersInjector(
      a_2<AnovaForgotPasswordManager> forgotPasswordManagerProvider,
      a_2<AccountService> accountServiceProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider fails
    // later, on get().
    assert forgotPasswordManagerProvider != null;
    this.forgotPasswordManagerProvider = forgotPasswordManagerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static b_2<SendingResetLinkPresenter> create(
      a_2<AnovaForgotPasswordManager> forgotPasswordManagerProvider,
      a_2<AccountService> accountServiceProvider) {
    return new SendingResetLinkPresenter_MembersInjector(
        forgotPasswordManagerProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(SendingResetLinkPresenter instance) {
    // A null instance is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again. Whether that returns a shared or a new object depends on
    // the provider.
    instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
    instance.accountService = accountServiceProvider.get();
  }

  /**
   * Sets only forgotPasswordManager and leaves accountService as it was.
   */
  public static void injectForgotPasswordManager(
      SendingResetLinkPresenter instance,
      a_2<AnovaForgotPasswordManager> forgotPasswordManagerProvider) {
    instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
  }

  public static void injectAccountService(
      SendingResetLinkPresenter instance, a_2<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
