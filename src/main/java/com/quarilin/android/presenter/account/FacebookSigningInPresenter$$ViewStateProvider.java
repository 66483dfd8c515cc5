/*
 * Tells the MVP library which view state FacebookSigningInPresenter uses; each call returns a new
 * FacebookSigningInView$$State that records the commands sent to the FacebookSigningInView.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.FacebookSigningInView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.FacebookSigningInPresenter}
 */
public class FacebookSigningInPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FacebookSigningInView$$State(); 
    }

}
