package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.SigningInPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

public class SigningInFragment$$PresentersBinder extends h_2<SigningInFragment> {

    /**
     * Lists the single presenter field that this binder sets on SigningInFragment.
     */
    public List<a_2<?, ? super SigningInFragment>> getPresenterFields() {
        List<a_2<?, ? super SigningInFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new signingInPresenterBinder());
        return presenterBinders;
    }

    public class signingInPresenterBinder extends a_2 {
        public signingInPresenterBinder() {
            // The presenter is declared LOCAL and typed as SigningInPresenter.
            super(null, b_2.LOCAL, null, SigningInPresenter.class);
        }

        @Override
        public void bind(Object o, e_2 presenter) {
            ((SigningInFragment) o).signingInPresenter = (SigningInPresenter) presenter;
        }

        /**
         * Delegates to the fragment so the presenter is built from the user name and password
         * arguments.
         */
        @Override
        public e_2<?> providePresenter(Object o) {
            return ((SigningInFragment) o).provideSigningInPresenter();
        }
    }

}
