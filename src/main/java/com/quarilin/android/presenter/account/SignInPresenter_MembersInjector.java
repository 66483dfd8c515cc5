package com.quarilin.android.presenter.account;

import b.b_2;

import c.a.a_2;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.validator.ValidatorFactory;

/**
 * Fills validatorFactory and analyticTracker on a SignInPresenter.
 */
public final class SignInPresenter_MembersInjector implements b_2<SignInPresenter> {
  private final a_2<ValidatorFactory> validatorFactoryProvider;

  private final a_2<AnalyticTracker> analyticTrackerProvider;

  public SignInPresenter_MembersInjector(
      a_2<ValidatorFactory> validatorFactoryProvider,
      a_2<AnalyticTracker> analyticTrackerProvider) {
    // Only checked when assertions are enabled. Otherwise a null provider surfaces as an exception
    // in injectMembers.
    assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static b_2<SignInPresenter> create(
      a_2<ValidatorFactory> validatorFactoryProvider,
      a_2<AnalyticTracker> analyticTrackerProvider) {
    return new SignInPresenter_MembersInjector(validatorFactoryProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // A null instance is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, each from a fresh provider get().
    instance.validatorFactory = validatorFactoryProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Each static helper sets one field and leaves the other untouched.
   */
  public static void injectValidatorFactory(
      SignInPresenter instance, a_2<ValidatorFactory> validatorFactoryProvider) {
    instance.validatorFactory = validatorFactoryProvider.get();
  }

  public static void injectAnalyticTracker(
      SignInPresenter instance, a_2<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
