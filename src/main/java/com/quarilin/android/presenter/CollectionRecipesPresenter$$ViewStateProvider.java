/*
 * Returns a new RecipesView$$State for CollectionRecipesPresenter on each getViewState call, the
 * same view-state type BaseRecipesPresenter uses; the constructor only calls the superclass.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.RecipesView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CollectionRecipesPresenter$$ViewStateProvider extends ViewStateProvider {


  public CollectionRecipesPresenter$$ViewStateProvider() {
    super();
  }



  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    RecipesView$$State vs = new RecipesView$$State();
    return vs;
  }


}
