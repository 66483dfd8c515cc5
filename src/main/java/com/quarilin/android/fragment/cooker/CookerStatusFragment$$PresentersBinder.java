package com.quarilin.android.fragment.cooker;

import com.quarilin.android.presenter.cooker.CookerStatusPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fragment's single presenter field to CookerStatusPresenter.
 */
public class CookerStatusFragment$$PresentersBinder extends h<CookerStatusFragment> {
    @Override
    public List<a_2<?, ? super CookerStatusFragment>> getPresenterFields() {
        List<a_2<?, ? super CookerStatusFragment>> presenters = new ArrayList<>();
        presenters.add(new cookerStatusModalPresenterBinder());
        return presenters;
    }

    public class cookerStatusModalPresenterBinder extends a_2 {
        public cookerStatusModalPresenterBinder() {
            super(null, b_2.LOCAL, null, CookerStatusPresenter.class);
        }

        @Override
        public void bind(Object target, e_2 presenter) {
            CookerStatusFragment fragment = (CookerStatusFragment) target;
            // Writes the field directly, so cookerStatusModalPresenter must stay non-private and
            // in this package.
            fragment.cookerStatusModalPresenter = (CookerStatusPresenter) presenter;
        }

        @Override
        public e_2<?> providePresenter(Object delegated) {
            CookerStatusFragment delegate = (CookerStatusFragment) delegated;
            // The presenter is created by the fragment, so it gets the fragment's recipeData at
            // that moment.
            return delegate.providePresenter();
        }
    }
}
