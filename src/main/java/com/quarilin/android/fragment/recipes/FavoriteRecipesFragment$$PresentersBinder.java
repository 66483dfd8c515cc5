/*
 * Tells the MVP library how to supply the single presenter of FavoriteRecipesFragment.
 * getPresenterFields returns one field binder. That binder builds a new FavoriteRecipesPresenter
 * when the library asks for one, and writes the presenter it is handed into the fragment's
 * favoriteRecipesPresenter field.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.FavoriteRecipesPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRecipesFragment$$PresentersBinder extends PresenterBinder<FavoriteRecipesFragment> {

  @Override
  public List<PresenterField<?, ? super FavoriteRecipesFragment>> getPresenterFields() {
    List<PresenterField<?, ? super FavoriteRecipesFragment>> presenterBinders = new ArrayList<>();

    presenterBinders.add(new favoriteRecipesPresenterBinder());
    return presenterBinders;
  }

  public class favoriteRecipesPresenterBinder extends PresenterField {
    public favoriteRecipesPresenterBinder(
    ) {
      // The presenter is LOCAL to the fragment; the two nulls leave the tag and the presenter id
      // unset.
      super(null, PresenterType.LOCAL, null, FavoriteRecipesPresenter.class);
    }

    /**
     * Unchecked casts: target must be a FavoriteRecipesFragment and presenter a
     * FavoriteRecipesPresenter, or a ClassCastException follows.
     */
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((FavoriteRecipesFragment) target).favoriteRecipesPresenter = (FavoriteRecipesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      // The delegate argument is ignored and every call builds a fresh presenter.
      return new FavoriteRecipesPresenter();
    }
  }
}
