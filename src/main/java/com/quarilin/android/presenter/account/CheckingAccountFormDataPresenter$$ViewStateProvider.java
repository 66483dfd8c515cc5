/*
 * Supplies the view state that CheckingAccountFormDataPresenter's getViewState commands are sent
 * to, as a new CheckingUserNameView$$State on each call.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.CheckingUserNameView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class CheckingAccountFormDataPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CheckingUserNameView$$State();
  }
}
