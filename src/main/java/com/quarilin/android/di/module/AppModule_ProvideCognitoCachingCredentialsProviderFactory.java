/*
 * Supplies the cached credentials provider by giving the Context from its provider to
 * AppModule.provideCognitoCachingCredentialsProvider on each get(). A null from the module method
 * becomes a NullPointerException carrying a message, so this factory never hands out null.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

public final class AppModule_ProvideCognitoCachingCredentialsProviderFactory implements Factory<CognitoCachingCredentialsProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCognitoCachingCredentialsProviderFactory(AppModule module, Provider<Context> contextProvider) { 
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoCachingCredentialsProvider get() {    
    // The Context is requested from its provider before the module method is called, each time
    // get() runs.
    return Preconditions.checkNotNull(
        module.provideCognitoCachingCredentialsProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CognitoCachingCredentialsProvider> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideCognitoCachingCredentialsProviderFactory(module, contextProvider);
  }
}
