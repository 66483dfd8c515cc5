/*
 * Supplies an AccountIdDao by passing the Context from its provider to
 * AppModule.provideAccountIdDao on each get() call, and turns a null result into a
 * NullPointerException.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.quarilin.android.dao.AccountIdDao;

public final class AppModule_ProvideAccountIdDaoFactory implements Factory<AccountIdDao> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAccountIdDaoFactory(AppModule module, Provider<Context> contextProvider) { 
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, when get() is called.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountIdDao get() {    
    return Preconditions.checkNotNull(
        module.provideAccountIdDao(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountIdDao> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideAccountIdDaoFactory(module, contextProvider);
  }
}
