/*
 * Fills SendingResetLinkPresenter's two package-visible fields from providers. injectMembers asks
 * each provider for a value on every call and assigns it straight to the instance; the static
 * helpers set one field each, and create just wraps the constructor.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.service.layer.AccountService;

public final class SendingResetLinkPresenter_MembersInjector
    implements MembersInjector<SendingResetLinkPresenter> {
  private final Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  public SendingResetLinkPresenter_MembersInjector(
      Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider,
      Provider<AccountService> accountServiceProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails only on
    // its first get call.
    assert forgotPasswordManagerProvider != null;
    this.forgotPasswordManagerProvider = forgotPasswordManagerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<SendingResetLinkPresenter> create(
      Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider,
      Provider<AccountService> accountServiceProvider) {
    return new SendingResetLinkPresenter_MembersInjector(
        forgotPasswordManagerProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(SendingResetLinkPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether presenters share a manager depends on how the
    // provider is scoped.
    instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
    instance.accountService = accountServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check instance for null; a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectForgotPasswordManager(
      SendingResetLinkPresenter instance,
      Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider) {
    instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
  }

  public static void injectAccountService(
      SendingResetLinkPresenter instance, Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
