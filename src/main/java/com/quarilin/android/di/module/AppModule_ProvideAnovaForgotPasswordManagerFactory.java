/*
 * Supplies an AnovaForgotPasswordManager from AppModule.provideAnovaForgotPasswordManager, which
 * takes no inputs, calling it anew on each get() and throwing NullPointerException with a message
 * if it returns null.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.presenter.account.AnovaForgotPasswordManager;

public final class AppModule_ProvideAnovaForgotPasswordManagerFactory implements Factory<AnovaForgotPasswordManager> {
  private final AppModule module;

  public AppModule_ProvideAnovaForgotPasswordManagerFactory(AppModule module) { 
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AnovaForgotPasswordManager get() {    
    return Preconditions.checkNotNull(
        module.provideAnovaForgotPasswordManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnovaForgotPasswordManager> create(AppModule module) {  
    return new AppModule_ProvideAnovaForgotPasswordManagerFactory(module);
  }
}
