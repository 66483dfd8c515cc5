/*
 * Hands the MVP library FilterDialog's single presenter field. getPresenterFields returns a
 * one-item list holding filterPresenterBinder. The library asks that binder for a new
 * FilterPresenter through providePresenter. It then writes the presenter into the dialog's
 * package-private filterPresenter field through bind.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.presenter.FilterPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog$$PresentersBinder extends PresenterBinder<FilterDialog> {

    @Override
    public List<PresenterField<?, ? super FilterDialog>> getPresenterFields() {
        // Capacity 1 matches the one presenter field this binder exposes.
        List<PresenterField<?, ? super FilterDialog>> list = new ArrayList<>(1);

        PresenterField<?, ? super FilterDialog> presenterField;

        presenterField = new filterPresenterBinder();
        list.add(presenterField);

        return list;
    }

    public class filterPresenterBinder extends PresenterField {

        public filterPresenterBinder() {
            // Tag and presenter id are null and the type is LOCAL, so the presenter belongs to
            // this dialog rather than being shared by tag.
            super(null, PresenterType.LOCAL, null, FilterPresenter.class);
        }

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            ((FilterDialog) delegate).filterPresenter = (FilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegate) {
            return new FilterPresenter();
        }
    }
}
