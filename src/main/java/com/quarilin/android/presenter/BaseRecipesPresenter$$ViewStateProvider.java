/*
 * Supplies the view state for BaseRecipesPresenter: each getViewState call builds a new
 * RecipesView$$State, which the MVP library then uses as this presenter's view state.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.RecipesView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BaseRecipesPresenter$$ViewStateProvider extends ViewStateProvider {




  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    RecipesView$$State vs = new RecipesView$$State();
    return vs;
  }


}
