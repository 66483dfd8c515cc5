/*
 * Tells the MVP framework which presenters the sign-in fragment needs and how to create and assign
 * them. getPresenterFields returns one field descriptor for the Facebook presenter and one for the
 * sign-in presenter. The framework asks each descriptor for an instance through providePresenter
 * and passes it to bind, which casts the target and writes the presenter into the fragment's
 * package-private field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.FacebookPresenter;
import com.quarilin.android.presenter.account.SignInPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SignInFragment$$PresentersBinder extends PresenterBinder<SignInFragment> {
    @SuppressWarnings("unchecked")
    @Override
    public List<PresenterField<?, ? super SignInFragment>> getPresenterFields() {
        List<PresenterField<?, ? super SignInFragment>> list = new ArrayList();
        list.add(new facebookPresenterBinder());
        list.add(new signInPresenterBinder());
        return list;
    }

    public class facebookPresenterBinder extends PresenterField {
        public facebookPresenterBinder() {
            // PresenterType.LOCAL scopes the presenter to this fragment rather than sharing it
            // across views; the null arguments leave the tag to the framework.
            super(null, PresenterType.LOCAL, null, FacebookPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SignInFragment) target).facebookPresenter = (FacebookPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Returns a new instance on each call; whether one is reused for the same fragment is
            // decided by the framework, not here.
            return new FacebookPresenter();
        }
    }

    public class signInPresenterBinder extends PresenterField {
        public signInPresenterBinder() {
            super(null, PresenterType.LOCAL, null, SignInPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SignInFragment) target).signInPresenter = (SignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return new SignInPresenter();
        }
    }
}
