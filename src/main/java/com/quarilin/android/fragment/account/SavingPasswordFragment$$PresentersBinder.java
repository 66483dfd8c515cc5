/*
 * Tells the MVP library how to supply SavingPasswordFragment's presenter. It declares one LOCAL
 * presenter of type SavingPasswordPresenter, which the fragment's own factory method creates and
 * bind writes into the fragment's package-private field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.SavingPasswordPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SavingPasswordFragment$$PresentersBinder extends PresenterBinder<SavingPasswordFragment> {

    @Override
    public List<PresenterField<?, ? super SavingPasswordFragment>> getPresenterFields() {
        List<PresenterField<?, ? super SavingPasswordFragment>> presenterFields = new ArrayList<>();
        // Only one presenter field is declared, so the list always holds exactly one entry.
        presenterFields.add(new savingPasswordPresenterBinder());
        return presenterFields;
    }

    public class savingPasswordPresenterBinder extends PresenterField {

        public savingPasswordPresenterBinder() {
            // Registered as LOCAL, with no tag and no presenter id passed.
            super(null, PresenterType.LOCAL, null, SavingPasswordPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SavingPasswordFragment) target).savingPasswordPresenter = (SavingPasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegate) {
            // Creation goes through the fragment, so the presenter is built from the password and
            // verification code in the fragment's arguments.
            return ((SavingPasswordFragment) delegate).provideSavingPasswordPresenter();
        }
    }
}
