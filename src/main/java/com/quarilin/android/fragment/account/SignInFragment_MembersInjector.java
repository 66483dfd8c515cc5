/*
 * Dagger injector that fills the sign-in fragment's injected fields from three providers: the
 * toolbar elements factory through the base fragment's injector, then the input method manager and
 * validator factory directly. The constructor and create only store the providers, while
 * injectMembers asks each provider for a value on every call. injectValidatorFactory sets the
 * validator field alone.
 */
package com.quarilin.android.fragment.account;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.validator.ValidatorFactory;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<ValidatorFactory> validatorFactoryProvider;

  public SignInFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ValidatorFactory> validatorFactoryProvider) {
    // These checks run only when Java assertions are enabled.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ValidatorFactory> validatorFactoryProvider) {
    return new SignInFragment_MembersInjector(
        toolbarElementsFactoryProvider, inputMethodManagerProvider, validatorFactoryProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // A null instance is rejected with a message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The toolbar factory field belongs to the base fragment class, so it is set through that
    // class's injector helper before the two fields of this class.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(
        instance, toolbarElementsFactoryProvider);
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.validatorFactory = validatorFactoryProvider.get();
  }

  /**
   * Sets just the validator field, with the same per-field static helper form used for the base
   * class above.
   */
  public static void injectValidatorFactory(
      SignInFragment instance, Provider<ValidatorFactory> validatorFactoryProvider) {
    instance.validatorFactory = validatorFactoryProvider.get();
  }
}
