/*
 * Builds an IdentityService from SharedPreferences, IdentityApi, UserAwsApi and IdentityTracker by
 * resolving the four providers and passing their values to AppModule.identityService(). The module
 * and providers are set once in the constructor. get() resolves every provider again on each call,
 * and this class keeps no service between calls.
 */
package com.quarilin.android.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.analytic.IdentityTracker;
import com.quarilin.android.net.IdentityApi;
import com.quarilin.android.net.UserAwsApi;
import com.quarilin.android.service.layer.IdentityService;

import javax.inject.Provider;

public final class AppModule_IdentityServiceFactory implements Factory<IdentityService> {
  private final AppModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<IdentityApi> identityApiProvider;
  private final Provider<UserAwsApi> userAwsApiProvider;
  private final Provider<IdentityTracker> identityTrackerProvider;

  public AppModule_IdentityServiceFactory(
      AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IdentityApi> identityApiProvider,
      Provider<UserAwsApi> userAwsApiProvider,
      Provider<IdentityTracker> identityTrackerProvider) {
    // These asserts take effect only with assertions enabled; without them a null provider is
    // accepted and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert identityApiProvider != null;
    this.identityApiProvider = identityApiProvider;
    assert userAwsApiProvider != null;
    this.userAwsApiProvider = userAwsApiProvider;
    assert identityTrackerProvider != null;
    this.identityTrackerProvider = identityTrackerProvider;
  }

  @Override
  public IdentityService get() {
    // Providers are resolved left to right, SharedPreferences first and IdentityTracker last, and
    // an exception from one skips the rest. A null service from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.identityService(
            sharedPreferencesProvider.get(),
            identityApiProvider.get(),
            userAwsApiProvider.get(),
            identityTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityService> create(
      AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IdentityApi> identityApiProvider,
      Provider<UserAwsApi> userAwsApiProvider,
      Provider<IdentityTracker> identityTrackerProvider) {
    return new AppModule_IdentityServiceFactory(
        module,
        sharedPreferencesProvider,
        identityApiProvider,
        userAwsApiProvider,
        identityTrackerProvider);
  }
}
