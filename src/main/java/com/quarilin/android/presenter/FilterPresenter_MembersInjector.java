/*
 * Sets a FilterPresenter's RecipeService and Context fields from two stored providers. They are
 * set together in injectMembers, which rejects a null instance before calling any provider, or one
 * at a time with the static helpers. Each call fetches anew from the provider, and the fields must
 * stay reachable from this package because they are written directly.
 */
package com.quarilin.android.presenter;

import android.content.Context;

import dagger.MembersInjector;

import com.quarilin.android.service.layer.RecipeService;

import javax.inject.Provider;

public final class FilterPresenter_MembersInjector implements MembersInjector<FilterPresenter> {
  private final Provider<RecipeService> recipeServiceProvider;

  private final Provider<Context> contextProvider;

  public FilterPresenter_MembersInjector(
      Provider<RecipeService> recipeServiceProvider, Provider<Context> contextProvider) {  
    // The asserts act only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert recipeServiceProvider != null;
    this.recipeServiceProvider = recipeServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FilterPresenter> create(
      Provider<RecipeService> recipeServiceProvider, Provider<Context> contextProvider) {  
      return new FilterPresenter_MembersInjector(recipeServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(FilterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recipeService = recipeServiceProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectRecipeService(
      FilterPresenter instance, Provider<RecipeService> recipeServiceProvider) {
    instance.recipeService = recipeServiceProvider.get();
  }

  public static void injectContext(
      FilterPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
