/*
 * Supplies the base Retrofit.Builder from RetrofitModule.provideDefaultRetrofitBuilder, which
 * needs no inputs.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideDefaultRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideDefaultRetrofitBuilderFactory(RetrofitModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {  
    // Each get calls the module method, which makes a new builder every time. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDefaultRetrofitBuilder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(RetrofitModule module) {  
    return new RetrofitModule_ProvideDefaultRetrofitBuilderFactory(module);
  }
}
