/*
 * Supplies an AccountMigrator. On every get() it draws SharedPreferences from its provider and
 * passes them to AppModule.accountMigrator. The result is not cached, so each call yields a new
 * migrator over whatever preferences the provider returns.
 */
package com.quarilin.android.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.service.layer.AccountMigrator;

import javax.inject.Provider;

public final class AppModule_AccountMigratorFactory implements Factory<AccountMigrator> {
  private final AppModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_AccountMigratorFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AccountMigrator get() {
    // checkNotNull turns a null from accountMigrator into a NullPointerException with this message
    // instead of returning it to the consumer.
    return Preconditions.checkNotNull(
        module.accountMigrator(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountMigrator> create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_AccountMigratorFactory(module, sharedPreferencesProvider);
  }
}
