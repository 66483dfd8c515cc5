/*
 * Supplies the view state for SigningInPresenter; each getViewState call returns a new
 * SigningInView$$State instance.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SigningInView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SigningInPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SigningInView$$State();
    }
}
