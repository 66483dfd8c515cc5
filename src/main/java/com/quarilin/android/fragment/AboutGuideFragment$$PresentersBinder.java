/*
 * Tells the Moxy MVP library how to supply and inject the presenter of AboutGuideFragment. Its one
 * listed field asks the fragment to create the presenter, then stores it into the fragment's
 * aboutGuidePresenter field.
 */
package com.quarilin.android.fragment;

import com.quarilin.android.presenter.AboutGuidePresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AboutGuideFragment$$PresentersBinder extends PresenterBinder<AboutGuideFragment> {

    @Override
    public List<PresenterField<?, ? super AboutGuideFragment>> getPresenterFields() {
        List<PresenterField<?, ? super AboutGuideFragment>> list = new ArrayList<PresenterField<?, ? super AboutGuideFragment>>();
        list.add(new aboutGuidePresenterBinder());
        return list;
    }

    public class aboutGuidePresenterBinder extends PresenterField<AboutGuidePresenter, AboutGuideFragment> {

        public aboutGuidePresenterBinder() {
            // PresenterType.LOCAL ties the presenter to this fragment instance rather than sharing
            // it globally.
            super(null, PresenterType.LOCAL, null, AboutGuidePresenter.class);
        }

        @Override
        public void bind(AboutGuideFragment target, MvpPresenter presenter) {
            target.aboutGuidePresenter = (AboutGuidePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AboutGuideFragment target) {
            // Creation is delegated so the fragment can read its arguments first. The
            // package-private method can be reached only because this class shares the fragment's
            // package.
            return target.providePresenter();
        }
    }
}
