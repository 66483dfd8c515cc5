/*
 * Supplies a RecipeService. get takes an API client and three DAOs from their providers and hands
 * them to ServiceModule.provideRecipeService, which builds a new RecipeServiceImpl. The
 * constructor only stores the module and the four providers, and create is a static shortcut for
 * it.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dao.CollectionDao;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.dao.RecipeResultDao;
import com.quarilin.android.net.RecipeApiClient;
import com.quarilin.android.service.layer.RecipeService;

import javax.inject.Provider;

public final class ServiceModule_ProvideRecipeServiceFactory implements Factory<RecipeService> {
  private final ServiceModule module;

  private final Provider<RecipeApiClient> recipeApiClientProvider;

  private final Provider<RecipeResultDao> recipeResultDaoProvider;

  /**
   * The module receives this DAO third, but passes it to RecipeServiceImpl second, ahead of the
   * recipe result DAO.
   */
  private final Provider<GuideDao> guideDaoProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  public ServiceModule_ProvideRecipeServiceFactory(ServiceModule module, Provider<RecipeApiClient> recipeApiClientProvider, Provider<RecipeResultDao> recipeResultDaoProvider, Provider<GuideDao> guideDaoProvider, Provider<CollectionDao> collectionDaoProvider) {  
    assert module != null;
    this.module = module;
    // Java asserts run only with assertions enabled. Without them, a null provider is stored and
    // fails with NullPointerException on the first get.
    assert recipeApiClientProvider != null;
    this.recipeApiClientProvider = recipeApiClientProvider;
    assert recipeResultDaoProvider != null;
    this.recipeResultDaoProvider = recipeResultDaoProvider;
    assert guideDaoProvider != null;
    this.guideDaoProvider = guideDaoProvider;
    assert collectionDaoProvider != null;
    this.collectionDaoProvider = collectionDaoProvider;
  }

  @Override
  public RecipeService get() {  
    // Arguments follow the module's parameter order: client, recipe result DAO, guide DAO,
    // collection DAO. Each provider is asked anew on every get, and a null service throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRecipeService(recipeApiClientProvider.get(), recipeResultDaoProvider.get(), guideDaoProvider.get(), collectionDaoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecipeService> create(ServiceModule module, Provider<RecipeApiClient> recipeApiClientProvider, Provider<RecipeResultDao> recipeResultDaoProvider, Provider<GuideDao> guideDaoProvider, Provider<CollectionDao> collectionDaoProvider) {  
    return new ServiceModule_ProvideRecipeServiceFactory(module, recipeApiClientProvider, recipeResultDaoProvider, guideDaoProvider, collectionDaoProvider);
  }
}
