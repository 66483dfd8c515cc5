package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.RecipesView$$State;
import com.b.a.b.a_2;
import com.b.a.g_2;
import com.b.a.k;

/**
 * Supplies a new RecipesView$$State object each time one is requested.
 */
public class AuthorRecipesPresenter$$ViewStateProvider
    extends k {

  @Override
  public a_2<? extends g_2> getViewState() {
    return new RecipesView$$State();
  }

}
