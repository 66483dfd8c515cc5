/*
 * Supplies the view state for VerifyEmailPresenter; each getViewState call returns a new
 * VerifyEmailView$$State instance.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.VerifyEmailView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class VerifyEmailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VerifyEmailView$$State();
    }
}
