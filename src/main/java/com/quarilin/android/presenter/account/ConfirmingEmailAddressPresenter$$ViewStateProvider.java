/*
 * Gives ConfirmingEmailAddressPresenter its view state, building a new
 * ConfirmingEmailAddressView$$State on every call.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.ConfirmingEmailAddressView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ConfirmingEmailAddressPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfirmingEmailAddressView$$State();
    }
}
