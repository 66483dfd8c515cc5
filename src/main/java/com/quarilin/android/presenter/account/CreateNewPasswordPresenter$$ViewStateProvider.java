/*
 * Returns a new CreateNewPasswordView$$State on each call, the view state that
 * CreateNewPasswordPresenter's getViewState commands are sent to.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.CreateNewPasswordView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class CreateNewPasswordPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CreateNewPasswordView$$State();
  }
}
