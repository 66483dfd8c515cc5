package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.FacebookSigningInView$$State;
import com.b.a.b.ViewStateFactory;
import com.b.a.MvpViewState;
import com.b.a.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.FacebookSigningInPresenter}
 */
public class FacebookSigningInPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateFactory<? extends MvpViewState> getViewState() {
        // Each call returns a new FacebookSigningInView state object; nothing is shared between
        // calls.
        return new FacebookSigningInView$$State(); 
    }

}
