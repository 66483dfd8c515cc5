/*
 * Tells the MVP library which view state EmailVerifiedPresenter uses: a fresh SigningInView$$State
 * on each call, so its commands follow the SigningInView contract rather than a view of its own.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SigningInView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.EmailVerifiedPresenter}
 */
public class EmailVerifiedPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SigningInView$$State(); 
    }

}
