/*
 * Tells the MVP library which view state SavingPasswordPresenter uses; each call returns a new
 * SavingPasswordView$$State that records the commands sent to the SavingPasswordView.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SavingPasswordView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.SavingPasswordPresenter}
 */
public class SavingPasswordPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SavingPasswordView$$State(); 
    }

}
