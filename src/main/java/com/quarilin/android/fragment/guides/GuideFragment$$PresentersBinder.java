/*
 * Tells the MVP library how to supply GuideFragment's presenter. getPresenterFields returns a list
 * holding one field binder. That binder gets a new presenter from the fragment's
 * provideGuidePresenterPresenter and stores the result into the fragment's guidePresenter field.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.presenter.BaseGuidePresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment$$PresentersBinder extends PresenterBinder<GuideFragment> {

    @Override
    public List<PresenterField<?, ? super GuideFragment>> getPresenterFields() {
        List<PresenterField<?, ? super GuideFragment>> presenters = new ArrayList<>();
        presenters.add(new guidePresenterBinder());
        return presenters;
    }


    /**
     * Binder for field {@link GuideFragment#guidePresenter}
     */
    public class guidePresenterBinder extends PresenterField<BaseGuidePresenter, GuideFragment> {

        public guidePresenterBinder() {
            // Registered as a LOCAL presenter of class BaseGuidePresenter, with a null tag and a
            // null presenter id.
            super(null, PresenterType.LOCAL, null, BaseGuidePresenter.class);
        }

        @Override
        public void bind(GuideFragment delegated, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library passes any presenter that is not a
            // BaseGuidePresenter.
            delegated.guidePresenter = (BaseGuidePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GuideFragment delegated) {
            return delegated.provideGuidePresenterPresenter();
        }
    }

}
