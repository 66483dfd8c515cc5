/*
 * Tells the MVP library which view state ForgotPasswordPresenter uses; each call returns a new
 * ForgotPasswordView$$State that records the commands sent to the ForgotPasswordView.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.ForgotPasswordView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.ForgotPasswordPresenter}
 */
public class ForgotPasswordPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ForgotPasswordView$$State(); 
    }

}
