/*
 * Fills the three package-visible dependencies of a FacebookPresenter (its SDK wrapper, account
 * service and user DAO) from providers kept from construction on. injectMembers sets all three at
 * once, and each static inject method sets one.
 */
package com.quarilin.android.presenter.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.dao.UserAwsDao;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

public final class FacebookPresenter_MembersInjector implements MembersInjector<FacebookPresenter> {
  /**
   * Kept for the injector's lifetime; get() is called again on every injection.
   */
  private final Provider<FacebookSDKWrapper> facebookSDKWrapperProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UserAwsDao> userAwsDaoProvider;

  public FacebookPresenter_MembersInjector(
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UserAwsDao> userAwsDaoProvider) {  
    // Each assert runs only with JVM assertions enabled; with them off, a null provider is stored
    // and fails at its first get().
    assert facebookSDKWrapperProvider != null;
    this.facebookSDKWrapperProvider = facebookSDKWrapperProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert userAwsDaoProvider != null;
    this.userAwsDaoProvider = userAwsDaoProvider;
  }

  public static MembersInjector<FacebookPresenter> create(
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UserAwsDao> userAwsDaoProvider) {  
    return new FacebookPresenter_MembersInjector(
        facebookSDKWrapperProvider, accountServiceProvider, userAwsDaoProvider);
  }

  @Override
  public void injectMembers(FacebookPresenter instance) {  
    // A null presenter fails here with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in this order, one get() per field; if one throws, the fields after it
    // stay unset.
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.userAwsDao = userAwsDaoProvider.get();
  }

  /**
   * The static single-field setters check neither argument for null.
   */
  public static void injectFacebookSDKWrapper(FacebookPresenter instance, Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {  
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
  }

  public static void injectAccountService(FacebookPresenter instance, Provider<AccountService> accountServiceProvider) {  
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectUserAwsDao(FacebookPresenter instance, Provider<UserAwsDao> userAwsDaoProvider) {  
    instance.userAwsDao = userAwsDaoProvider.get();
  }
}
