package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.SigningUpPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one binder, which fills SigningUpFragment.signingUpPresenter.
 */
public class SigningUpFragment$$PresentersBinder extends h_2<SigningUpFragment> {

    @Override
    public List<a_2<?, ? super SigningUpFragment>> getPresenterFields() {
        List<a_2<?, ? super SigningUpFragment>> presenters = new ArrayList<>();
        presenters.add(new signingUpPresenterBinder());
        return presenters;
    }


    public class signingUpPresenterBinder extends a_2 {

        public signingUpPresenterBinder() {
            // The presenter class must match the field type cast in bind.
            super(null, b_2.LOCAL, null, SigningUpPresenter.class);
        }

        @Override
        public void bind(Object target, e_2 presenter) {
            ((SigningUpFragment) target).signingUpPresenter = (SigningUpPresenter) presenter;
        }

        @Override
        public e_2<?> providePresenter(Object delegated) {
            // Builds the presenter through the fragment, so the fragment's arguments must already
            // be set.
            return ((SigningUpFragment) delegated).provideSigningUpPresenter();
        }

    }

}
