/*
 * Sets the package-visible validatorFactory field of a CreateNewPasswordPresenter from a Provider
 * that is kept from construction on. Each injectMembers call asks the provider again, so whether
 * presenters share one factory depends on the provider's scope.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.validator.ValidatorFactory;

public final class CreateNewPasswordPresenter_MembersInjector implements MembersInjector<CreateNewPasswordPresenter> {
  private final Provider<ValidatorFactory> validatorFactoryProvider;

  public CreateNewPasswordPresenter_MembersInjector(Provider<ValidatorFactory> validatorFactoryProvider) {  
    // Checked only when JVM assertions are enabled; with them off, a null provider is stored as it
    // is.
    assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;
  }

  public static MembersInjector<CreateNewPasswordPresenter> create(Provider<ValidatorFactory> validatorFactoryProvider) {  
    return new CreateNewPasswordPresenter_MembersInjector(validatorFactoryProvider);
  }

  @Override
  public void injectMembers(CreateNewPasswordPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.validatorFactory = validatorFactoryProvider.get();
  }

  public static void injectValidatorFactory(CreateNewPasswordPresenter instance, Provider<ValidatorFactory> validatorFactoryProvider) {  
    // Static single-field variant; it does no null check on the instance.
    instance.validatorFactory = validatorFactoryProvider.get();
  }
}
