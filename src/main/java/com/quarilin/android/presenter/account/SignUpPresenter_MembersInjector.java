/*
 * Fills SignUpPresenter's validatorFactory, userAwsDao and analyticTracker fields from providers.
 * injectMembers asks every provider for a value on each call and assigns them in declaration
 * order; the three static helpers each set a single field from a given provider, and create wraps
 * the constructor.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.dao.UserAwsDao;
import com.quarilin.android.validator.ValidatorFactory;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  private final Provider<ValidatorFactory> validatorFactoryProvider;

  private final Provider<UserAwsDao> userAwsDaoProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public SignUpPresenter_MembersInjector(
      Provider<ValidatorFactory> validatorFactoryProvider,
      Provider<UserAwsDao> userAwsDaoProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    // These checks run only with assertions enabled; without them a null provider is stored and
    // fails at its first get call.
    assert validatorFactoryProvider != null;
    this.validatorFactoryProvider = validatorFactoryProvider;
    assert userAwsDaoProvider != null;
    this.userAwsDaoProvider = userAwsDaoProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<SignUpPresenter> create(
      Provider<ValidatorFactory> validatorFactoryProvider,
      Provider<UserAwsDao> userAwsDaoProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {
    return new SignUpPresenter_MembersInjector(
        validatorFactoryProvider, userAwsDaoProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    // Rejects a null presenter before any provider is touched, so no field is half-filled on that
    // path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws leaves the fields after it unset, since the assignments run one by
    // one.
    instance.validatorFactory = validatorFactoryProvider.get();
    instance.userAwsDao = userAwsDaoProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * No null check on instance here; a null instance throws NullPointerException at the assignment.
   */
  public static void injectValidatorFactory(
      SignUpPresenter instance, Provider<ValidatorFactory> validatorFactoryProvider) {
    instance.validatorFactory = validatorFactoryProvider.get();
  }

  public static void injectUserAwsDao(
      SignUpPresenter instance, Provider<UserAwsDao> userAwsDaoProvider) {
    instance.userAwsDao = userAwsDaoProvider.get();
  }

  public static void injectAnalyticTracker(
      SignUpPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
