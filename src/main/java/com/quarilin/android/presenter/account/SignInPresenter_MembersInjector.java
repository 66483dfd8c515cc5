/*
 * Fills SignInPresenter's validatorFactory and analyticTracker fields from providers.
 * injectMembers pulls a fresh value from each provider on every call and assigns it directly; the
 * static helpers set one field each and create wraps the constructor.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.validator.ValidatorFactory;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<ValidatorFactory> validatorFactoryProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public SignInPresenter_MembersInjector(
      Provider<ValidatorFactory> validatorFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at its first get
    // call.
    assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<SignInPresenter> create(
      Provider<ValidatorFactory> validatorFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new SignInPresenter_MembersInjector(validatorFactoryProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // A null presenter is rejected here before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.validatorFactory = validatorFactoryProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * These helpers skip the null check on instance, so a null instance throws NullPointerException
   * at the assignment.
   */
  public static void injectValidatorFactory(
      SignInPresenter instance, Provider<ValidatorFactory> validatorFactoryProvider) {
    instance.validatorFactory = validatorFactoryProvider.get();
  }

  public static void injectAnalyticTracker(
      SignInPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
