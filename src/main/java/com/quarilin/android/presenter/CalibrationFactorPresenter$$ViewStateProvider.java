/*
 * Gives CalibrationFactorPresenter its view state, creating a new CalibrationFactorView$$State on
 * each getViewState call for the MVP library to use.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.dialog.CalibrationFactorView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CalibrationFactorPresenter$$ViewStateProvider extends ViewStateProvider {




  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    CalibrationFactorView$$State vs = new CalibrationFactorView$$State();
    return vs;
  }


}
