/*
 * Tells the MVP library how to create and attach the presenter of CheckingAccountFormDataFragment.
 * It declares a single presenter field, whose instance comes from the fragment's
 * provideCheckingUserNamePresenter and is written back into its checkingAccountFormDataPresenter
 * field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.CheckingAccountFormDataPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CheckingAccountFormDataFragment$$PresentersBinder extends PresenterBinder<CheckingAccountFormDataFragment> {

    @Override
    public List<PresenterField<?, ? super CheckingAccountFormDataFragment>> getPresenterFields() {
        List<PresenterField<?,? super CheckingAccountFormDataFragment>> presenters = new ArrayList<>();
        presenters.add(new checkingAccountFormDataPresenterBinder());
        return presenters;
    }

    public class checkingAccountFormDataPresenterBinder extends PresenterField {

        public checkingAccountFormDataPresenterBinder() {
            // LOCAL type with a null tag and null factory. The presenter class is given so the
            // library knows which type this field holds.
            super(null, PresenterType.LOCAL, null, CheckingAccountFormDataPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter ps) {
            ((CheckingAccountFormDataFragment)target).checkingAccountFormDataPresenter = (CheckingAccountFormDataPresenter) ps;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Construction is left to the fragment, so the presenter can be built from the
            // fragment's own arguments.
            return ((CheckingAccountFormDataFragment)delegated).provideCheckingUserNamePresenter();
        }
    }
}
