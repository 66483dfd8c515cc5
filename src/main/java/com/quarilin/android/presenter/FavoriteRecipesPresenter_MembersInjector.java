/*
 * Writes a GuideDao from the stored provider into a FavoriteRecipesPresenter's package-visible
 * guideDao field. This is done for the whole instance through injectMembers, which rejects null,
 * or through the static single-field helper.
 */
package com.quarilin.android.presenter;

import dagger.MembersInjector;

import com.quarilin.android.dao.GuideDao;

import javax.inject.Provider;

public final class FavoriteRecipesPresenter_MembersInjector implements MembersInjector<FavoriteRecipesPresenter> {
  private final Provider<GuideDao> guideDaoProvider;

  public FavoriteRecipesPresenter_MembersInjector(Provider<GuideDao> guideDaoProvider) {  
    assert guideDaoProvider != null;
    this.guideDaoProvider = guideDaoProvider;
  }

  public static MembersInjector<FavoriteRecipesPresenter> create(
      Provider<GuideDao> guideDaoProvider) {  
      return new FavoriteRecipesPresenter_MembersInjector(guideDaoProvider);
  }

  @Override
  public void injectMembers(FavoriteRecipesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the instance received depends on how the provider is
    // scoped.
    instance.guideDao = guideDaoProvider.get();
  }

  public static void injectGuideDao(
      FavoriteRecipesPresenter instance, Provider<GuideDao> guideDaoProvider) {
    instance.guideDao = guideDaoProvider.get();
  }
}
