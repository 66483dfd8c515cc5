/*
 * Fills the three package-visible dependencies of a FacebookSigningInPresenter (its account
 * service, SDK wrapper and analytics tracker) from providers kept from construction on.
 * injectMembers sets all three together, and each static inject method sets one.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

public final class FacebookSigningInPresenter_MembersInjector implements MembersInjector<FacebookSigningInPresenter> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injection.
   */
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<FacebookSDKWrapper> facebookSDKWrapperProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  public FacebookSigningInPresenter_MembersInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
    // Asserts are checked only with JVM assertions enabled; without them, a null provider is
    // accepted and fails at its first get().
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert facebookSDKWrapperProvider != null;
    this.facebookSDKWrapperProvider = facebookSDKWrapperProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<FacebookSigningInPresenter> create(
      Provider<AccountService> accountServiceProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider,
      Provider<AnalyticTracker> analyticTrackerProvider) {  
    return new FacebookSigningInPresenter_MembersInjector(
        accountServiceProvider, facebookSDKWrapperProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(FacebookSigningInPresenter instance) {  
    // A null presenter is rejected with a message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, one get() each; if one throws, the fields after it stay
    // unset.
    instance.accountService = accountServiceProvider.get();
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Single-field setters; neither argument is null-checked, so a null presenter fails on the
   * assignment.
   */
  public static void injectAccountService(
      FacebookSigningInPresenter instance, Provider<AccountService> accountServiceProvider) {  
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectFacebookSDKWrapper(
      FacebookSigningInPresenter instance,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {  
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
  }

  public static void injectAnalyticTracker(
      FacebookSigningInPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {  
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
