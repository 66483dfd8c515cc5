/*
 * Sets RecipeDataDao's context field from a Provider<Context>, either through an injector instance
 * or through the static injectContext.
 */
package com.quarilin.android.dao;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDataDao_MembersInjector implements MembersInjector<RecipeDataDao> {
  private final Provider<Context> contextProvider;

  public RecipeDataDao_MembersInjector(Provider<Context> contextProvider) {  
    // The assert runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecipeDataDao> create(Provider<Context> contextProvider) {    return new RecipeDataDao_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RecipeDataDao instance) {    
     // A null target throws NullPointerException, while injectContext has no such check.
     if (instance == null) {      
       throw new NullPointerException("Cannot inject members into a null reference");
     }
    instance.context = contextProvider.get();  }

  public static void injectContext(RecipeDataDao instance, Provider<Context> contextProvider) {    instance.context = contextProvider.get();
  }
}
