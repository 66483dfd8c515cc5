/*
 * Supplies the view-state object for BaseGuidePresenter; each getViewState call returns a new
 * GuideView$$State, through which the presenter's view commands pass.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.GuideView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class BaseGuidePresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GuideView$$State();
  }

}
