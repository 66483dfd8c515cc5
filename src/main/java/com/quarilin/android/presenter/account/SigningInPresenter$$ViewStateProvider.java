package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SigningInView$$State;
import com.b.a.b.a_2;
import com.b.a.g_2;
import com.b.a.k;

/**
 * Supplies a new SigningInView$$State on every call.
 */
public class SigningInPresenter$$ViewStateProvider extends k {
    @Override
    public a_2<? extends g_2> getViewState() {
        return new SigningInView$$State();
    }
}
