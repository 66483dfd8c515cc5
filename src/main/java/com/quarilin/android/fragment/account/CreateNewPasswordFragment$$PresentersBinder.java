/*
 * Registers CreateNewPasswordFragment's single local presenter with the MVP library.
 * providePresenter creates the CreateNewPasswordPresenter, and bind stores it in the fragment's
 * createNewPasswordPresenter field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.CreateNewPasswordPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CreateNewPasswordFragment$$PresentersBinder extends PresenterBinder<CreateNewPasswordFragment> {

    @Override
    public List<PresenterField<?, ? super CreateNewPasswordFragment>> getPresenterFields() {
        List<PresenterField<?, ? super CreateNewPasswordFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new createNewPasswordPresenterBinder());

        return presenterBinders;
    }

    public class createNewPasswordPresenterBinder
            extends PresenterField {

        public createNewPasswordPresenterBinder() {
            super(null, PresenterType.LOCAL, null, CreateNewPasswordPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((CreateNewPasswordFragment) target).createNewPasswordPresenter = (CreateNewPasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            // Unlike the confirming-email binder, creation ignores target and uses the no-argument
            // constructor. The verification code reaches the presenter later, on save.
            return new CreateNewPasswordPresenter();
        }
    }
}
