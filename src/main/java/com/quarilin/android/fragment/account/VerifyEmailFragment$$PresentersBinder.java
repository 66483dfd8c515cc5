package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.VerifyEmailPresenter;
import com.b.a.PresenterBinder;
import com.b.a.Presenter;
import com.b.a.a.PresenterField;
import com.b.a.a.PresenterScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the single presenter field of VerifyEmailFragment.
 */
public class VerifyEmailFragment$$PresentersBinder extends PresenterBinder<VerifyEmailFragment> {

    public class verifyEmailPresenterBinder extends PresenterField {

        public verifyEmailPresenterBinder() {
            // Scope is LOCAL, and the remaining constructor arguments are null.
            super(null, PresenterScope.LOCAL, null, VerifyEmailPresenter.class);
        }

        /**
         * Stores the presenter created by providePresenter in the fragment's field.
         */
        @Override
        public void bind(Object delegated, Presenter presenter) {
            ((VerifyEmailFragment)delegated).verifyEmailPresenter = (VerifyEmailPresenter)presenter;
        }

        @Override
        public Presenter<?> providePresenter(Object delegated) {
            // Creates a new presenter on every call.
            return new VerifyEmailPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super VerifyEmailFragment>> getPresenterFields() {
        List<PresenterField<?, ? super VerifyEmailFragment>> presenters = new ArrayList<>();
        presenters.add(new verifyEmailPresenterBinder());

        return presenters;
    }

}
