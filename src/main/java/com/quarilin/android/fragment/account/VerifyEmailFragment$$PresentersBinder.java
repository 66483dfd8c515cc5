/*
 * Tells the MVP library how to create and bind the one presenter of VerifyEmailFragment.
 * getPresenterFields lists a single field binder. That binder makes a new VerifyEmailPresenter
 * when asked and writes the presenter it is given into the fragment's verifyEmailPresenter field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.VerifyEmailPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class VerifyEmailFragment$$PresentersBinder extends PresenterBinder<VerifyEmailFragment> {

    public class verifyEmailPresenterBinder extends PresenterField {

        public verifyEmailPresenterBinder() {
            // Local presenter type with no tag and no presenter id.
            super(null, PresenterType.LOCAL, null, VerifyEmailPresenter.class);
        }

        @Override
        public void bind(Object delegated, MvpPresenter presenter) {
            ((VerifyEmailFragment)delegated).verifyEmailPresenter = (VerifyEmailPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Each request returns a new presenter; reuse across requests is left to the library.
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
