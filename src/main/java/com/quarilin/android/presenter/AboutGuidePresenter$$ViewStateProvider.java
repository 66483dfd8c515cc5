/*
 * Supplies the view-state object for AboutGuidePresenter; each getViewState call returns a new
 * AboutGuideView$$State, through which the presenter's view commands pass.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.guides.AboutGuideView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class AboutGuidePresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AboutGuideView$$State();
  }

}
