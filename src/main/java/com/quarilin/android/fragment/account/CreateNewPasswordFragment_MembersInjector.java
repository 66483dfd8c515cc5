/*
 * Dagger members injector for CreateNewPasswordFragment. It holds four providers and, in
 * injectMembers, assigns one value from each to the fragment's fields. The toolbar factory goes
 * through the base fragment's injector, and the other three are set directly. The static helpers
 * set a single field each from a given provider.
 */
package com.quarilin.android.fragment.account;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.validator.ValidatorFactory;
import com.quarilin.android.wrapper.RxPasswordFieldsValidation;

public final class CreateNewPasswordFragment_MembersInjector implements MembersInjector<CreateNewPasswordFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<ValidatorFactory> validatorFactoryProvider;
  private final Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider;

  public CreateNewPasswordFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ValidatorFactory> validatorFactoryProvider,
      Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;assert rxPasswordFieldsValidationProvider != null;
    this.rxPasswordFieldsValidationProvider = rxPasswordFieldsValidationProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<CreateNewPasswordFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ValidatorFactory> validatorFactoryProvider,
      Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider) {  
      return new CreateNewPasswordFragment_MembersInjector(toolbarElementsFactoryProvider, inputMethodManagerProvider, validatorFactoryProvider, rxPasswordFieldsValidationProvider);
  }

  @Override
  public void injectMembers(CreateNewPasswordFragment instance) {
    // Rejects a null target up front with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // The base-class field is filled first through BaseMvpFragment_MembersInjector, and this
    // fragment's own fields follow.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
    // Each injection calls get() anew; whether that yields a shared or a new object depends on how
    // the provider is bound.
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.validatorFactory = validatorFactoryProvider.get();
    instance.rxPasswordFieldsValidation = rxPasswordFieldsValidationProvider.get();
  }

  /**
   * Same shape as BaseMvpFragment_MembersInjector.injectToolbarElementsFactory: it lets other code
   * fill just this one field from a provider.
   */
  public static void injectValidatorFactory(
    CreateNewPasswordFragment instance, Provider<ValidatorFactory> validatorFactoryProvider) {
    instance.validatorFactory = validatorFactoryProvider.get();}

  /**
   * Sets only rxPasswordFieldsValidation, calling get() once on the provider it is given.
   */
  public static void injectRxPasswordFieldsValidation(
    CreateNewPasswordFragment instance, Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider) {
    instance.rxPasswordFieldsValidation = rxPasswordFieldsValidationProvider.get();}

}
