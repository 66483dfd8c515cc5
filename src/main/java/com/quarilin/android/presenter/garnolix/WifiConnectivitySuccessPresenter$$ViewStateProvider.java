/*
 * Supplies this presenter's view state; each call to getViewState builds a new
 * WifiConnectivitySuccessView$$State instead of returning a shared one.
 */
package com.quarilin.android.presenter.garnolix;

import com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WifiConnectivitySuccessPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new WifiConnectivitySuccessView$$State();
  }
}
