/*
 * Tells the MVP library which presenter CookerModalFragment needs, how to create it and where to
 * store it. getPresenterFields returns a one-entry list. The library calls providePresenter to
 * make a CookerModalPresenter, then calls bind to put it into the fragment's cookerModalPresenter
 * field.
 */
package com.quarilin.android.fragment.cooker;

import com.quarilin.android.presenter.cooker.CookerModalPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CookerModalFragment$$PresentersBinder extends PresenterBinder<CookerModalFragment> {
    public CookerModalFragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<?, ? super CookerModalFragment>> getPresenterFields() {
        List<PresenterField<?, ? super CookerModalFragment>> presenters = new ArrayList<>();
        presenters.add(new CookerModalFragment$$PresentersBinder.cookerModalPresenterBinder());
        return presenters;
    }

    public class cookerModalPresenterBinder extends PresenterField {
        public cookerModalPresenterBinder() {
            // The presenter type is LOCAL and the presenter class is CookerModalPresenter; the
            // first and third arguments are null.
            super(null, PresenterType.LOCAL, null, CookerModalPresenter.class);
        }

        /**
         * The casts throw ClassCastException if any other target or presenter type is passed in.
         * The target field is package-private, so this same-package class can set it.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((CookerModalFragment) target).cookerModalPresenter = (CookerModalPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // The delegated argument is ignored, and each call builds a fresh presenter with no
            // constructor arguments.
            return new CookerModalPresenter();
        }
    }
}
