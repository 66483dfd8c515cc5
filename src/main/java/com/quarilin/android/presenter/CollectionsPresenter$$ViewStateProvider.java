/*
 * Provides CollectionsPresenter's view state: a new CollectionsView$$State is created on every
 * getViewState call for the MVP library to use.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.CollectionsView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CollectionsPresenter$$ViewStateProvider extends ViewStateProvider {




  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    CollectionsView$$State vs = new CollectionsView$$State();
    return vs;
  }


}
