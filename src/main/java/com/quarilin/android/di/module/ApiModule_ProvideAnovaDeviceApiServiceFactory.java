/*
 * Supplies an AnovaDeviceApiService on demand. Each get() pulls a Retrofit from the stored
 * provider and passes it to ApiModule.provideAnovaDeviceApiService. Nothing is cached, so every
 * call runs the module method again.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.device.net.AnovaDeviceApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAnovaDeviceApiServiceFactory
    implements Factory<AnovaDeviceApiService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAnovaDeviceApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Plain asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnovaDeviceApiService get() {
    return Preconditions.checkNotNull(
        module.provideAnovaDeviceApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnovaDeviceApiService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAnovaDeviceApiServiceFactory(module, retrofitProvider);
  }
}
