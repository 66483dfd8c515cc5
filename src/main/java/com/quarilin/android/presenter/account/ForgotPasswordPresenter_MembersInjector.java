/*
 * Sets the package-visible validatorFactory field of a ForgotPasswordPresenter from a provider
 * kept from construction on, and asks that provider again on every injectMembers call.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.validator.ValidatorFactory;

public final class ForgotPasswordPresenter_MembersInjector implements MembersInjector<ForgotPasswordPresenter> {
  private final Provider<ValidatorFactory> validatorFactoryProvider;

  public ForgotPasswordPresenter_MembersInjector(Provider<ValidatorFactory> validatorFactoryProvider) {  
    // Checked only when JVM assertions are enabled.
    assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordPresenter> create(Provider<ValidatorFactory> validatorFactoryProvider) {  
    return new ForgotPasswordPresenter_MembersInjector(validatorFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {  
    if (instance == null) {
      // A null presenter fails here with a clear message rather than at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.validatorFactory = validatorFactoryProvider.get();
  }

  public static void injectValidatorFactory(ForgotPasswordPresenter instance, Provider<ValidatorFactory> validatorFactoryProvider) {  
    // Static variant without the null check on the presenter.
    instance.validatorFactory = validatorFactoryProvider.get();
  }
}
