package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.CheckingAccountFormDataPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of CheckingAccountFormDataFragment: one binder for its single
 * presenter.
 */
public class CheckingAccountFormDataFragment$$PresentersBinder extends h_2<CheckingAccountFormDataFragment> {

    @Override
    public List<a_2<?, ? super CheckingAccountFormDataFragment>> getPresenterFields() {
        List<a_2<?,? super CheckingAccountFormDataFragment>> presenters = new ArrayList<>();
        presenters.add(new checkingAccountFormDataPresenterBinder());
        return presenters;
    }

    public class checkingAccountFormDataPresenterBinder extends a_2 {

        public checkingAccountFormDataPresenterBinder() {
            super(null, b_2.LOCAL, null, CheckingAccountFormDataPresenter.class);
        }

        @Override
        public void bind(Object target, e_2 ps) {
            ((CheckingAccountFormDataFragment)target).checkingAccountFormDataPresenter = (CheckingAccountFormDataPresenter) ps;
        }

        @Override
        public e_2<?> providePresenter(Object delegated) {
            // Built through the fragment so the presenter can read the fragment's arguments.
            return ((CheckingAccountFormDataFragment)delegated).provideCheckingUserNamePresenter();
        }
    }
}
