package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.FacebookView$$State;
import com.b.a.b.ViewStateFactory;
import com.b.a.MvpViewState;
import com.b.a.ViewStateProvider;

/**
 * Provides the view state for {@link com.quarilin.android.presenter.account.FacebookPresenter}
 */
public class FacebookPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public ViewStateFactory<? extends MvpViewState> getViewState() {
        // Each call returns a fresh FacebookView state object for this presenter's view commands.
        return new FacebookView$$State(); 
    }

}
