/*
 * Tells the MVP library which view state FacebookPresenter uses; each call returns a new
 * FacebookView$$State that records the commands sent to the FacebookView.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.FacebookView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.FacebookPresenter}
 */
public class FacebookPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FacebookView$$State(); 
    }

}
