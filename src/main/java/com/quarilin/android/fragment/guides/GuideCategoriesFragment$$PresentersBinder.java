/*
 * Tells the Moxy MVP library about the one presenter that GuideCategoriesFragment holds.
 * getPresenterFields returns a single field binder, which lets Moxy ask the fragment to build a
 * GuideCategoriesPresenter and then write that instance into the fragment's
 * guideCategoriesPresenter field.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.presenter.GuideCategoriesPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class GuideCategoriesFragment$$PresentersBinder extends PresenterBinder<GuideCategoriesFragment> {
    public List<PresenterField<?, ? super GuideCategoriesFragment>> getPresenterFields() {
        List<PresenterField<?, ? super GuideCategoriesFragment>> list =
                new ArrayList<PresenterField<?, ? super GuideCategoriesFragment>>();
        list.add(new guideCategoriesPresenterBinder());
        return list;
    }


    public class guideCategoriesPresenterBinder extends PresenterField {
        public guideCategoriesPresenterBinder() {
            // The presenter uses LOCAL scope and both string arguments are null. The class
            // argument ties this binder to GuideCategoriesPresenter.
            super(null, PresenterType.LOCAL, null, GuideCategoriesPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((GuideCategoriesFragment) target).guideCategoriesPresenter = (GuideCategoriesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegate) {
            // Moxy does not construct the presenter itself. The fragment builds it, so the
            // presenter's analytics listener comes from the fragment's injected state.
            return ((GuideCategoriesFragment) delegate).provideGuideCategoriesPresenter();
        }
    }
}
