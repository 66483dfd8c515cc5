/*
 * Assigns the notification factory and recipe API client fields of the old-data import service
 * from two providers. injectMembers rejects a null service, then draws one value from each
 * provider in turn. The static helpers each set a single field and have no null check on the
 * service.
 */
package com.quarilin.android.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.factory.NotificationFactory;
import com.quarilin.android.net.RecipeApiClient;

public final class ImportOldDataService_MembersInjector
    implements MembersInjector<ImportOldDataService> {
  private final Provider<NotificationFactory> notificationFactoryProvider;
  private final Provider<RecipeApiClient> recipeApiClientProvider;

  public ImportOldDataService_MembersInjector(
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<RecipeApiClient> recipeApiClientProvider) {
    // These asserts only run with assertions enabled, so otherwise a null provider is kept and
    // fails on the first get().
    assert notificationFactoryProvider != null;
    this.notificationFactoryProvider = notificationFactoryProvider;
    assert recipeApiClientProvider != null;
    this.recipeApiClientProvider = recipeApiClientProvider;
  }

  public static MembersInjector<ImportOldDataService> create(
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<RecipeApiClient> recipeApiClientProvider) {
    return new ImportOldDataService_MembersInjector(
        notificationFactoryProvider, recipeApiClientProvider);
  }

  @Override
  public void injectMembers(ImportOldDataService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the service gets a shared or fresh instance
    // depends on the provider.
    instance.notificationFactory = notificationFactoryProvider.get();
    instance.recipeApiClient = recipeApiClientProvider.get();
  }

  public static void injectNotificationFactory(
      ImportOldDataService instance,
      Provider<NotificationFactory> notificationFactoryProvider) {
    instance.notificationFactory = notificationFactoryProvider.get();
  }

  public static void injectRecipeApiClient(
      ImportOldDataService instance, Provider<RecipeApiClient> recipeApiClientProvider) {
    instance.recipeApiClient = recipeApiClientProvider.get();
  }
}
