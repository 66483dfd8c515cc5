/*
 * Tells the presenter framework which presenters a SignUpFragment holds, and how to build each one
 * and attach it. getPresenterFields returns one PresenterField per presenter. Each field's
 * providePresenter creates a fresh instance, and its bind method writes that instance into the
 * matching package-private field of the fragment.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.FacebookPresenter;
import com.quarilin.android.presenter.account.SignUpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SignUpFragment$$PresentersBinder extends PresenterBinder<SignUpFragment> {
    @Override
    public List<PresenterField<?, ? super SignUpFragment>> getPresenterFields() {
        // Two fields are added, one for sign-up and one for Facebook, in that order.
        List<PresenterField<?, ? super SignUpFragment>> presenters = new ArrayList<>();
        presenters.add(new signUpPresenterBinder());
        presenters.add(new facebookPresenterBinder());
        return presenters;
    }

    public class signUpPresenterBinder extends PresenterField<SignUpPresenter, SignUpFragment> {

        public signUpPresenterBinder() {
            // Registers the presenter with LOCAL type, no tag and no id, and declares
            // SignUpPresenter as its class.
            super(null, PresenterType.LOCAL, null, SignUpPresenter.class);
        }

        @Override
        public void bind(SignUpFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter passed in being of the class declared in the
            // constructor. Any other type would throw ClassCastException here.
            target.signUpPresenter = (SignUpPresenter) presenter;
        }

        @Override
        public SignUpPresenter providePresenter(SignUpFragment target) {
            // Takes nothing from the target; every call returns a new instance with no arguments.
            return new SignUpPresenter();
        }
    }

    public class facebookPresenterBinder extends PresenterField<FacebookPresenter, SignUpFragment> {

        public facebookPresenterBinder() {
            super(null, PresenterType.LOCAL, null, FacebookPresenter.class);
        }

        @Override
        public void bind(SignUpFragment target, MvpPresenter presenter) {
            // Same pattern as the sign-up binder: it fills facebookPresenter, which
            // onActivityResult uses.
            target.facebookPresenter = (FacebookPresenter) presenter;
        }

        @Override
        public FacebookPresenter providePresenter(SignUpFragment target) {
            return new FacebookPresenter();
        }
    }
}
