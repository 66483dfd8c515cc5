package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.CreateNewPasswordView$$State;
import com.b.a.b.a_2;
import com.b.a.g_2;
import com.b.a.k;

/**
 * Returns a new state object on every call; nothing is cached here.
 */
public class CreateNewPasswordPresenter$$ViewStateProvider extends k {
  @Override
  public a_2<? extends g_2> getViewState() {
    return new CreateNewPasswordView$$State();
  }
}
