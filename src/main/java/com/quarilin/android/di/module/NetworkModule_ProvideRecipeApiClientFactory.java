/*
 * Supplies a RecipeApiClient by taking a RecipesApi from its provider and passing it to
 * NetworkModule.provideRecipeApiClient. The constructor and create only store the two inputs, and
 * get does the work on each call.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.RecipeApiClient;
import com.quarilin.android.net.RecipesApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideRecipeApiClientFactory implements Factory<RecipeApiClient> {
  private final NetworkModule module;

  private final Provider<RecipesApi> recipesApiProvider;

  public NetworkModule_ProvideRecipeApiClientFactory(NetworkModule module, Provider<RecipesApi> recipesApiProvider) {  
    assert module != null;
    this.module = module;
    // Java asserts run only when assertions are enabled. Without them, a null provider is stored
    // and fails with NullPointerException inside get.
    assert recipesApiProvider != null;
    this.recipesApiProvider = recipesApiProvider;
  }

  @Override
  public RecipeApiClient get() {  
    return Preconditions.checkNotNull(
        module.provideRecipeApiClient(recipesApiProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecipeApiClient> create(NetworkModule module, Provider<RecipesApi> recipesApiProvider) {  
    return new NetworkModule_ProvideRecipeApiClientFactory(module, recipesApiProvider);
  }
}
