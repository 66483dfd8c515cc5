package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.CreateNewPasswordPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single presenter field of CreateNewPasswordFragment.
 */
public class CreateNewPasswordFragment$$PresentersBinder extends h_2<CreateNewPasswordFragment> {

    @Override
    public List<a_2<?, ? super CreateNewPasswordFragment>> getPresenterFields() {
        List<a_2<?, ? super CreateNewPasswordFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new createNewPasswordPresenterBinder());

        return presenterBinders;
    }

    public class createNewPasswordPresenterBinder
            extends a_2 {

        public createNewPasswordPresenterBinder() {
            super(null, b_2.LOCAL, null, CreateNewPasswordPresenter.class);
        }

        @Override
        public void bind(Object target, e_2 presenter) {
            ((CreateNewPasswordFragment) target).createNewPasswordPresenter = (CreateNewPasswordPresenter) presenter;
        }

        @Override
        public e_2<?> providePresenter(Object target) {
            // The presenter takes no arguments. The verification code is supplied later, in
            // onSaveButtonClicked.
            return new CreateNewPasswordPresenter();
        }
    }
}
