package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.ConfirmingEmailAddressView$$State;
import com.b.a.b.a_2;
import com.b.a.g_2;
import com.b.a.k;

/**
 * Returns a new state object on every call, so no state is shared between calls.
 */
public class ConfirmingEmailAddressPresenter$$ViewStateProvider extends k {
    @Override
    public a_2<? extends g_2> getViewState() {
        return new ConfirmingEmailAddressView$$State();
    }
}
