/*
 * Registers one presenter field with the MVP library for CookerStatusFragment. The field declares
 * a LOCAL CookerStatusPresenter and gets each new instance from the fragment's providePresenter().
 * Its bind() stores the attached instance into the fragment's cookerStatusModalPresenter field.
 */
package com.quarilin.android.fragment.cooker;

import com.quarilin.android.presenter.cooker.CookerStatusPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CookerStatusFragment$$PresentersBinder extends PresenterBinder<CookerStatusFragment> {
    @Override
    public List<PresenterField<?, ? super CookerStatusFragment>> getPresenterFields() {
        List<PresenterField<?, ? super CookerStatusFragment>> presenters = new ArrayList<>();
        // The list holds only this one binder, so the fragment has a single presenter field.
        presenters.add(new cookerStatusModalPresenterBinder());
        return presenters;
    }

    public class cookerStatusModalPresenterBinder extends PresenterField {
        public cookerStatusModalPresenterBinder() {
            super(null, PresenterType.LOCAL, null, CookerStatusPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            CookerStatusFragment fragment = (CookerStatusFragment) target;
            // This direct write works only because cookerStatusModalPresenter is package-private
            // and this class shares the fragment's package.
            fragment.cookerStatusModalPresenter = (CookerStatusPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            CookerStatusFragment delegate = (CookerStatusFragment) delegated;
            return delegate.providePresenter();
        }
    }
}
