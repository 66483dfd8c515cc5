package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.ConfirmingEmailAddressPresenter;
import com.quarilin.android.presenter.account.EmailVerifiedPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the fragment's two presenter fields, each with a binder that creates its presenter and
 * assigns it to that field.
 */
public class ConfirmingEmailSigningUpFragment$$PresentersBinder extends h_2<ConfirmingEmailSigningUpFragment> {

    @Override
    public List<a_2<?, ? super ConfirmingEmailSigningUpFragment>> getPresenterFields() {
        List<a_2<?, ? super ConfirmingEmailSigningUpFragment>> presenterBinders = new ArrayList<>();
        // Both presenters come from the fragment's provide methods, so they read arguments,
        // preferences and the form DAO when providePresenter is called.
        presenterBinders.add(new confirmingEmailAddressPresenterBinder());
        presenterBinders.add(new emailVerifiedPresenterBinder());

        return presenterBinders;
    }

    public class confirmingEmailAddressPresenterBinder
            extends a_2 {

        public confirmingEmailAddressPresenterBinder() {
            super(null, b_2.LOCAL, null, ConfirmingEmailAddressPresenter.class);
        }

        @Override
        public void bind(Object target, e_2 presenter) {
            ((ConfirmingEmailSigningUpFragment) target).confirmingEmailAddressPresenter = (ConfirmingEmailAddressPresenter) presenter;
        }

        @Override
        public e_2<?> providePresenter(Object target) {
            // Delegates so the presenter gets the verification code from the fragment arguments.
            return ((ConfirmingEmailSigningUpFragment) target).provideConfirmingEmailAddressPresenter();
        }
    }

    public class emailVerifiedPresenterBinder
            extends a_2 {

        public emailVerifiedPresenterBinder() {
            super(null, b_2.LOCAL, null, EmailVerifiedPresenter.class);
        }

        @Override
        public void bind(Object target, e_2 presenter) {
            ((ConfirmingEmailSigningUpFragment) target).emailVerifiedPresenter = (EmailVerifiedPresenter) presenter;
        }

        @Override
        public e_2<?> providePresenter(Object target) {
            // Delegates so the presenter gets the last saved form credentials.
            return ((ConfirmingEmailSigningUpFragment) target).provideEmailVerifiedPresenter();
        }
    }
}
