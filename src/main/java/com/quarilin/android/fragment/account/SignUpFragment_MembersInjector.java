/*
 * Fills SignUpFragment's dependency fields from five Dagger providers. The constructor stores the
 * providers, and injectMembers first hands the toolbar factory to BaseMvpFragment_MembersInjector,
 * then sets the four fields declared for sign-up from fresh provider get() calls. The static
 * inject methods set one field each for callers that inject fields separately.
 */
package com.quarilin.android.fragment.account;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.validator.ValidatorFactory;
import com.quarilin.android.wrapper.RxPasswordFieldsValidation;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  /**
   * get() is called once per injection, so whether two fragments share an instance depends on each
   * provider's scope.
   */
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<ValidatorFactory> validatorFactoryProvider;
  private final Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public SignUpFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<ValidatorFactory> validatorFactoryProvider, Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider, Provider<AnalyticTracker> analyticTrackerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException at the first injectMembers.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;  
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;  
    assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;  
    assert rxPasswordFieldsValidationProvider != null;
    this.rxPasswordFieldsValidationProvider = rxPasswordFieldsValidationProvider;  
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  /**
   * Static factory with the same five providers, in the same order, as the constructor.
   */
  public static MembersInjector<SignUpFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<ValidatorFactory> validatorFactoryProvider, Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider, Provider<AnalyticTracker> analyticTrackerProvider) {  
      return new SignUpFragment_MembersInjector(toolbarElementsFactoryProvider, inputMethodManagerProvider, validatorFactoryProvider, rxPasswordFieldsValidationProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {  
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is filled first, through the base injector, so it is set the same way
    // as in other subclasses.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.validatorFactory = validatorFactoryProvider.get();
    instance.rxPasswordFieldsValidation = rxPasswordFieldsValidationProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Sets one field only; no null check is made on instance here.
   */
  public static void injectValidatorFactory(SignUpFragment instance, Provider<ValidatorFactory> validatorFactoryProvider) {  
    instance.validatorFactory = validatorFactoryProvider.get();
  }

  public static void injectRxPasswordFieldsValidation(SignUpFragment instance, Provider<RxPasswordFieldsValidation> rxPasswordFieldsValidationProvider) {  
    instance.rxPasswordFieldsValidation = rxPasswordFieldsValidationProvider.get();
  }

  public static void injectAnalyticTracker(SignUpFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {  
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
