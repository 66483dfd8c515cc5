/*
 * Fills the three dependency fields of a BaseRecipesPresenter from Dagger providers. injectMembers
 * pulls a value from each provider at call time, in the order service, DAO, tracker. Each static
 * inject method sets one field from a provider the caller supplies. The fields it writes are
 * package-private, so this class must stay in the presenter's package.
 */
package com.quarilin.android.presenter;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.dao.RecipeResultDao;
import com.quarilin.android.service.layer.RecipeService;

import javax.inject.Provider;

public final class BaseRecipesPresenter_MembersInjector implements MembersInjector<BaseRecipesPresenter> {
  private final Provider<RecipeService> recipesServiceProvider;
  private final Provider<RecipeResultDao> recipeResultDaoProvider;
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null provider
   * surfaces later as a NullPointerException inside injectMembers.
   */
  public BaseRecipesPresenter_MembersInjector(Provider<RecipeService> recipesServiceProvider, Provider<RecipeResultDao> recipeResultDaoProvider, Provider<AnalyticTracker> analyticTrackerProvider) {  
    assert recipesServiceProvider != null;
    this.recipesServiceProvider = recipesServiceProvider;
    assert recipeResultDaoProvider != null;
    this.recipeResultDaoProvider = recipeResultDaoProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
  }

  public static MembersInjector<BaseRecipesPresenter> create(Provider<RecipeService> recipesServiceProvider, Provider<RecipeResultDao> recipeResultDaoProvider, Provider<AnalyticTracker> analyticTrackerProvider) {  
      return new BaseRecipesPresenter_MembersInjector(recipesServiceProvider, recipeResultDaoProvider, analyticTrackerProvider);
  }

  @Override
  public void injectMembers(BaseRecipesPresenter instance) {  
    // A null instance fails at once with a descriptive NullPointerException, before any provider
    // is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recipesService = recipesServiceProvider.get();
    instance.recipeResultDao = recipeResultDaoProvider.get();
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check the instance for null.
   */
  public static void injectRecipesService(BaseRecipesPresenter instance, Provider<RecipeService> recipesServiceProvider) {
    instance.recipesService = recipesServiceProvider.get();
  }

  public static void injectRecipeResultDao(BaseRecipesPresenter instance, Provider<RecipeResultDao> recipeResultDaoProvider) {
    instance.recipeResultDao = recipeResultDaoProvider.get();
  }

  public static void injectAnalyticTracker(BaseRecipesPresenter instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }
}
