/*
 * Supplies the social login wrapper from AppModule.provideFacebookSDKWrapper, which needs no
 * inputs, on every get() call; a null return is turned into a NullPointerException.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.wrapper.FacebookSDKWrapper;

public final class AppModule_ProvideFacebookSDKWrapperFactory implements Factory<FacebookSDKWrapper> {
  private final AppModule module;

  public AppModule_ProvideFacebookSDKWrapperFactory(AppModule module) { 
    assert module != null;
    this.module = module;
  }

  @Override
  public FacebookSDKWrapper get() {    
    return Preconditions.checkNotNull(
        module.provideFacebookSDKWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but the result is typed as Factory so callers depend only on
   * that interface.
   */
  public static Factory<FacebookSDKWrapper> create(AppModule module) {  
    return new AppModule_ProvideFacebookSDKWrapperFactory(module);
  }
}
