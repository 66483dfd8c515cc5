/*
 * Supplies the view state for SigningUpPresenter; each getViewState call returns a new
 * SigningUpView$$State instance.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SigningUpView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SigningUpPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SigningUpView$$State();
    }
}
