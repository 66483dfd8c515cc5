/*
 * Supplies the view state for SignInPresenter; each getViewState call returns a new
 * SignInView$$State instance.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SignInView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SignInPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SignInView$$State();
    }
}
