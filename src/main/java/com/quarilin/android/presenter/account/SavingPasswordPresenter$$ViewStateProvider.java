package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SavingPasswordView$$State;
import com.b.a.b.ViewStateFactory;
import com.b.a.MvpViewState;
import com.b.a.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.SavingPasswordPresenter}
 */
public class SavingPasswordPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateFactory<? extends MvpViewState> getViewState() {
        // Each call returns a new SavingPasswordView state object for this presenter.
        return new SavingPasswordView$$State(); 
    }

}
