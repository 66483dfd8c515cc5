/*
 * Supplies the view state for SendingResetLinkPresenter; each getViewState call builds a fresh
 * SendingResetLinkView$$State, so no two calls share one.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SendingResetLinkView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SendingResetLinkPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SendingResetLinkView$$State();
    }
}
