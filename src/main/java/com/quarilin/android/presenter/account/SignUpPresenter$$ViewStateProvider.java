/*
 * Supplies the view state for SignUpPresenter; each getViewState call returns a new
 * SignUpView$$State instance.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SignUpView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SignUpPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SignUpView$$State();
    }
}
