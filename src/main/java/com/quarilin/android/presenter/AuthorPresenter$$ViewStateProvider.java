/*
 * Supplies the view-state object for AuthorPresenter; each getViewState call returns a new
 * AuthorMvpView$$State, through which the presenter's view commands pass.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.AuthorMvpView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class AuthorPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AuthorMvpView$$State();
  }

}
