package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SigningInView$$State;
import com.b.a.b.ViewStateFactory;
import com.b.a.MvpViewState;
import com.b.a.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.EmailVerifiedPresenter}
 */
public class EmailVerifiedPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateFactory<? extends MvpViewState> getViewState() {
        // Reuses the signing-in view's state class; every call returns a new instance.
        return new SigningInView$$State(); 
    }

}
