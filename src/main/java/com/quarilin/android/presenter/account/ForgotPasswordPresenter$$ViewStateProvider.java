package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.ForgotPasswordView$$State;
import com.b.a.b.ViewStateFactory;
import com.b.a.MvpViewState;
import com.b.a.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.ForgotPasswordPresenter}
 */
public class ForgotPasswordPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateFactory<? extends MvpViewState> getViewState() {
        // Each call returns a new ForgotPasswordView state object for this presenter.
        return new ForgotPasswordView$$State(); 
    }

}
