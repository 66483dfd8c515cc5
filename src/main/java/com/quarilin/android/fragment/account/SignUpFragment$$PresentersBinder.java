package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.FacebookPresenter;
import com.quarilin.android.presenter.account.SignUpPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one binder per presenter, first signUpPresenter and then facebookPresenter.
 */
public class SignUpFragment$$PresentersBinder extends h_2<SignUpFragment> {
    @Override
    public List<a_2<?, ? super SignUpFragment>> getPresenterFields() {
        List<a_2<?, ? super SignUpFragment>> presenters = new ArrayList<>();
        presenters.add(new signUpPresenterBinder());
        presenters.add(new facebookPresenterBinder());
        return presenters;
    }

    /**
     * providePresenter creates a new SignUpPresenter, and bind writes it into the fragment. The
     * target field is package-private so that this class can assign it.
     */
    public class signUpPresenterBinder extends a_2<SignUpPresenter, SignUpFragment> {

        public signUpPresenterBinder() {
            super(null, b_2.LOCAL, null, SignUpPresenter.class);
        }

        @Override
        public void bind(SignUpFragment target, SignUpPresenter presenter) {
            target.signUpPresenter = presenter;
        }

        @Override
        public SignUpPresenter providePresenter(SignUpFragment target) {
            return new SignUpPresenter();
        }
    }

    /**
     * Same pattern as signUpPresenterBinder, but for facebookPresenter. The fragment needs this
     * one in onActivityResult.
     */
    public class facebookPresenterBinder extends a_2<FacebookPresenter, SignUpFragment> {

        public facebookPresenterBinder() {
            super(null, b_2.LOCAL, null, FacebookPresenter.class);
        }

        @Override
        public void bind(SignUpFragment target, FacebookPresenter presenter) {
            target.facebookPresenter = presenter;
        }

        @Override
        public FacebookPresenter providePresenter(SignUpFragment target) {
            return new FacebookPresenter();
        }
    }
}
