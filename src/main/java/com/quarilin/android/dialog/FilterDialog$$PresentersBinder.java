package com.quarilin.android.dialog;

import com.quarilin.android.presenter.FilterPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * FilterDialog has one presenter field, so the list is sized for one entry.
 */
public class FilterDialog$$PresentersBinder extends h<FilterDialog> {

    @Override
    public List<a_2<?, ? super FilterDialog>> getPresenterFields() {
        List<a_2<?, ? super FilterDialog>> list = new ArrayList<>(1);

        a_2<?, ? super FilterDialog> presenterField;

        presenterField = new filterPresenterBinder();
        list.add(presenterField);

        return list;
    }

    public class filterPresenterBinder extends a_2 {

        public filterPresenterBinder() {
            super(null, b_2.LOCAL, null, FilterPresenter.class);
        }

        /**
         * Assigns the dialog field directly, so filterPresenter must stay non-private with this
         * name and type.
         */
        @Override
        public void bind(Object delegate, e_2 presenter) {
            ((FilterDialog) delegate).filterPresenter = (FilterPresenter) presenter;
        }

        /**
         * Builds a new presenter on each call.
         */
        @Override
        public e_2<?> providePresenter(Object delegate) {
            return new FilterPresenter();
        }
    }
}
