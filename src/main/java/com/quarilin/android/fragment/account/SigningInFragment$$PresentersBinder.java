/*
 * Tells the MVP library that SigningInFragment has one presenter field. The single entry declares
 * a LOCAL presenter of type SigningInPresenter: providePresenter asks the fragment to build it,
 * and bind assigns the result to signingInPresenter.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.SigningInPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SigningInFragment$$PresentersBinder extends PresenterBinder<SigningInFragment> {

    public List<PresenterField<?, ? super SigningInFragment>> getPresenterFields() {
        // A new list is built on every call, holding exactly one binder.
        List<PresenterField<?, ? super SigningInFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new signingInPresenterBinder());
        return presenterBinders;
    }

    public class signingInPresenterBinder extends PresenterField {
        public signingInPresenterBinder() {
            super(null, PresenterType.LOCAL, null, SigningInPresenter.class);
        }

        @Override
        public void bind(Object o, MvpPresenter presenter) {
            ((SigningInFragment) o).signingInPresenter = (SigningInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object o) {
            // The presenter is built by the fragment from its own arguments, not created by
            // reflection.
            return ((SigningInFragment) o).provideSigningInPresenter();
        }
    }

}
