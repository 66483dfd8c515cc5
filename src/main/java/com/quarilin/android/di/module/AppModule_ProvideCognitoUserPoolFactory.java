/*
 * Supplies the user pool by giving the Context from its provider to
 * AppModule.provideCognitoUserPool each time get() is called, and rejects a null result with a
 * NullPointerException.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

public final class AppModule_ProvideCognitoUserPoolFactory implements Factory<CognitoUserPool> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCognitoUserPoolFactory(AppModule module, Provider<Context> contextProvider) { 
    // Asserts here are skipped unless assertions are enabled, so a null module or context provider
    // would only surface as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoUserPool get() {    
    return Preconditions.checkNotNull(
        module.provideCognitoUserPool(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CognitoUserPool> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideCognitoUserPoolFactory(module, contextProvider);
  }
}
