/*
 * Sets the package-visible forgotPasswordManager field of a SavingPasswordPresenter from a
 * provider kept from construction on. Every injectMembers call asks the provider again, so whether
 * presenters share one manager depends on its scope.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavingPasswordPresenter_MembersInjector implements MembersInjector<SavingPasswordPresenter> {
  private final Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider;

  public SavingPasswordPresenter_MembersInjector(Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider) {  
    // Checked only when JVM assertions are enabled; otherwise a null provider is accepted here.
    assert forgotPasswordManagerProvider != null;
    this.forgotPasswordManagerProvider = forgotPasswordManagerProvider;
  }

  public static MembersInjector<SavingPasswordPresenter> create(Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider) {  
    return new SavingPasswordPresenter_MembersInjector(forgotPasswordManagerProvider);
  }

  @Override
  public void injectMembers(SavingPasswordPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
  }

  public static void injectForgotPasswordManager(SavingPasswordPresenter instance, Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider) {  
    // Static variant with no null check on the presenter.
    instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
  }
}
