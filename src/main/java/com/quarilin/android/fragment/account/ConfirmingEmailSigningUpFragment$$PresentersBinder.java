/*
 * Tells the MVP library how to create and attach the two local presenters of
 * ConfirmingEmailSigningUpFragment. For each presenter, getPresenterFields returns a
 * PresenterField; the library calls its providePresenter to obtain an instance from the fragment's
 * factory method, then calls bind to store that instance in the matching package-private field of
 * the fragment.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.ConfirmingEmailAddressPresenter;
import com.quarilin.android.presenter.account.EmailVerifiedPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ConfirmingEmailSigningUpFragment$$PresentersBinder extends PresenterBinder<ConfirmingEmailSigningUpFragment> {

    @Override
    public List<PresenterField<?, ? super ConfirmingEmailSigningUpFragment>> getPresenterFields() {
        // A new list is built on each call, with the confirming-email binder added before the
        // email-verified binder.
        List<PresenterField<?, ? super ConfirmingEmailSigningUpFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new confirmingEmailAddressPresenterBinder());
        presenterBinders.add(new emailVerifiedPresenterBinder());

        return presenterBinders;
    }

    public class confirmingEmailAddressPresenterBinder
            extends PresenterField {

        public confirmingEmailAddressPresenterBinder() {
            // Registered as LOCAL with no tag or id, so it is identified only by
            // ConfirmingEmailAddressPresenter.class.
            super(null, PresenterType.LOCAL, null, ConfirmingEmailAddressPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((ConfirmingEmailSigningUpFragment) target).confirmingEmailAddressPresenter = (ConfirmingEmailAddressPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            // Creation goes through the fragment, so the presenter receives the verification code
            // from the fragment arguments and the user id from preferences.
            return ((ConfirmingEmailSigningUpFragment) target).provideConfirmingEmailAddressPresenter();
        }
    }

    public class emailVerifiedPresenterBinder
            extends PresenterField {

        public emailVerifiedPresenterBinder() {
            // Same registration shape as the first binder, keyed by EmailVerifiedPresenter.class.
            super(null, PresenterType.LOCAL, null, EmailVerifiedPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((ConfirmingEmailSigningUpFragment) target).emailVerifiedPresenter = (EmailVerifiedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            return ((ConfirmingEmailSigningUpFragment) target).provideEmailVerifiedPresenter();
        }
    }
}
