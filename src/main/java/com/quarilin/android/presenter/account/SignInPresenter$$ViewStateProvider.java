package com.quarilin.android.presenter.account;

import com.quarilin.android.fragment.account.SignInView$$State;
import com.b.a.b.a_2;
import com.b.a.g_2;
import com.b.a.k;

/**
 * Supplies a new SignInView$$State on every call.
 */
public class SignInPresenter$$ViewStateProvider extends k {
    @Override
    public a_2<? extends g_2> getViewState() {
        return new SignInView$$State();
    }
}
