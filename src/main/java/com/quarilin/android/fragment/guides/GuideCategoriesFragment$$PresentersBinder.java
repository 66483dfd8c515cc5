package com.quarilin.android.fragment.guides;

import com.quarilin.android.presenter.GuideCategoriesPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one binder per presenter field; this fragment has only guideCategoriesPresenter.
 */
public class GuideCategoriesFragment$$PresentersBinder extends h<GuideCategoriesFragment> {
    public List<a_2<?, ? super GuideCategoriesFragment>> getPresenterFields() {
        List<a_2<?, ? super GuideCategoriesFragment>> list =
                new ArrayList<a_2<?, ? super GuideCategoriesFragment>>();
        list.add(new guideCategoriesPresenterBinder());
        return list;
    }


    public class guideCategoriesPresenterBinder extends a_2 {
        public guideCategoriesPresenterBinder() {
            super(null, b_2.LOCAL, null, GuideCategoriesPresenter.class);
        }

        @Override
        public void bind(Object target, e_2 presenter) {
            ((GuideCategoriesFragment) target).guideCategoriesPresenter = (GuideCategoriesPresenter) presenter;
        }

        @Override
        public e_2<?> providePresenter(Object delegate) {
            // Presenters come from provideGuideCategoriesPresenter(), so the fragment's injection
            // happens there.
            return ((GuideCategoriesFragment) delegate).provideGuideCategoriesPresenter();
        }
    }
}
