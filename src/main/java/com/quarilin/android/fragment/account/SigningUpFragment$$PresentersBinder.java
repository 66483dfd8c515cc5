/*
 * Tells the MVP library how to create and inject the one presenter SigningUpFragment uses.
 * getPresenterFields returns a single signingUpPresenterBinder. Its providePresenter asks the
 * fragment to build a SigningUpPresenter, and its bind writes that presenter into the fragment's
 * package-private signingUpPresenter field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.SigningUpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SigningUpFragment$$PresentersBinder extends PresenterBinder<SigningUpFragment> {

    @Override
    public List<PresenterField<?, ? super SigningUpFragment>> getPresenterFields() {
        // A new list is built on every call and holds exactly one entry.
        List<PresenterField<?, ? super SigningUpFragment>> presenters = new ArrayList<>();
        presenters.add(new signingUpPresenterBinder());
        return presenters;
    }


    public class signingUpPresenterBinder extends PresenterField {

        public signingUpPresenterBinder() {
            // PresenterType.LOCAL with a null tag and a null id; SigningUpPresenter.class names
            // the type that providePresenter must return and bind casts to.
            super(null, PresenterType.LOCAL, null, SigningUpPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SigningUpFragment) target).signingUpPresenter = (SigningUpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return ((SigningUpFragment) delegated).provideSigningUpPresenter();
        }

    }

}
