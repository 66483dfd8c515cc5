/*
 * Tells the MVP library how to supply SendingResetLinkFragment's presenter. It declares one LOCAL
 * presenter of type SendingResetLinkPresenter, which the fragment's factory method builds and bind
 * stores in the fragment's package-private field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.SendingResetLinkPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SendingResetLinkFragment$$PresentersBinder extends PresenterBinder<SendingResetLinkFragment> {

    @Override
    public List<PresenterField<?, ? super SendingResetLinkFragment>> getPresenterFields() {
        List<PresenterField<?, ? super SendingResetLinkFragment>> presenterFields = new ArrayList<>();
        // Only one presenter field is declared, so the returned list has exactly one entry.
        presenterFields.add(new sendingResetLinkPresenterBinder());
        return presenterFields;
    }

    public class sendingResetLinkPresenterBinder extends PresenterField {

        public sendingResetLinkPresenterBinder() {
            // Registered as LOCAL, with no tag and no presenter id passed.
            super(null, PresenterType.LOCAL, null, SendingResetLinkPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SendingResetLinkFragment) target).sendingResetLinkPresenter = (SendingResetLinkPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegate) {
            // Creation is delegated to the fragment so the presenter gets the email address from
            // its arguments.
            return ((SendingResetLinkFragment) delegate).provideSendingResetLinkPresenter();
        }
    }
}
