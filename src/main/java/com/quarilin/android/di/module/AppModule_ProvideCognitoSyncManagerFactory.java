/*
 * Supplies the sync manager by calling AppModule.provideCognitoSyncManager with a Context and a
 * cached credentials provider, both taken from their providers on each get(). The credentials
 * provider is held as a Provider rather than an instance, so obtaining it is deferred until this
 * factory is asked for a sync manager. A null result is turned into a NullPointerException.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;

public final class AppModule_ProvideCognitoSyncManagerFactory implements Factory<CognitoSyncManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public AppModule_ProvideCognitoSyncManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) { 
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cognitoCachingCredentialsProvider != null;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  @Override
  public CognitoSyncManager get() {    
    // Context is fetched first, then the credentials provider; an exception from either stops the
    // call before the module method runs.
    return Preconditions.checkNotNull(
        module.provideCognitoSyncManager(contextProvider.get(), cognitoCachingCredentialsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CognitoSyncManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {  
    return new AppModule_ProvideCognitoSyncManagerFactory(module, contextProvider, cognitoCachingCredentialsProvider);
  }
}
