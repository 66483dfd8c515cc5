/*
 * Builds the AccountService by gathering five dependencies from their providers and handing them
 * to AppModule.provideAccountManager. The user pool, credentials provider, sync manager, account
 * id store and social login wrapper are requested from their providers on every get(), in the
 * order the module method takes them. A null result from the module method is turned into a
 * NullPointerException with a message. The static create method and the constructor are
 * interchangeable; create only returns the instance typed as Factory.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.quarilin.android.dao.AccountIdDao;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountService> {
  private final AppModule module;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<CognitoSyncManager> cognitoSyncManagerProvider;

  private final Provider<AccountIdDao> accountIdDaoProvider;

  private final Provider<FacebookSDKWrapper> facebookSDKWrapperProvider;

  public AppModule_ProvideAccountManagerFactory(
      AppModule module,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<CognitoSyncManager> cognitoSyncManagerProvider,
      Provider<AccountIdDao> accountIdDaoProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) { 
    // Assertions are off by default, so without them a null provider is accepted here and only
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert cognitoUserPoolProvider != null;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    assert cognitoCachingCredentialsProvider != null;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    assert cognitoSyncManagerProvider != null;
    this.cognitoSyncManagerProvider = cognitoSyncManagerProvider;
    assert accountIdDaoProvider != null;
    this.accountIdDaoProvider = accountIdDaoProvider;
    assert facebookSDKWrapperProvider != null;
    this.facebookSDKWrapperProvider = facebookSDKWrapperProvider;
  }

  @Override
  public AccountService get() {    
    // The providers are called left to right before the module method runs, so an exception from
    // any of them aborts construction and the later providers are not queried.
    return Preconditions.checkNotNull(
        module.provideAccountManager(cognitoUserPoolProvider.get(), cognitoCachingCredentialsProvider.get(), cognitoSyncManagerProvider.get(), accountIdDaoProvider.get(), facebookSDKWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same factory as the constructor, typed as Factory<AccountService>.
   */
  public static Factory<AccountService> create(
      AppModule module,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<CognitoSyncManager> cognitoSyncManagerProvider,
      Provider<AccountIdDao> accountIdDaoProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {  
    return new AppModule_ProvideAccountManagerFactory(module, cognitoUserPoolProvider, cognitoCachingCredentialsProvider, cognitoSyncManagerProvider, accountIdDaoProvider, facebookSDKWrapperProvider);
  }
}
