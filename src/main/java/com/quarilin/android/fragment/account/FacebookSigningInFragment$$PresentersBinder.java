/*
 * Tells the MVP library how to create and attach the presenter for FacebookSigningInFragment.
 * getPresenterFields returns one local presenter field. Its binder builds a
 * FacebookSigningInPresenter when asked and stores it in the fragment's package-private field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.FacebookSigningInPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class. Presenters binder for {@link com.quarilin.android.fragment.account.FacebookSigningInFragment}
 */
public class FacebookSigningInFragment$$PresentersBinder extends PresenterBinder<FacebookSigningInFragment> {

    @Override
	public List<PresenterField<?, ? super FacebookSigningInFragment>> getPresenterFields() {
		// A fresh list on each call, containing exactly one field for the single presenter.
		List<PresenterField<?, ? super FacebookSigningInFragment>> list = new ArrayList<>();

		// Local presenter
		list.add(new facebookSigningInPresenterBinder());

		return list;
	}


	/**
	 * Declared LOCAL with null tag and id arguments, for FacebookSigningInPresenter.
	 */
	public class facebookSigningInPresenterBinder extends PresenterField {

		public facebookSigningInPresenterBinder() {
			super(null, PresenterType.LOCAL, null,
				FacebookSigningInPresenter.class);
		}

        @Override
        public MvpPresenter<?> providePresenter(final Object delegated) {
			// Builds a new presenter on each request; when one is requested and reused is up to
			// the library.
			return new FacebookSigningInPresenter();
		}

        @Override
        public void bind(final Object target, final MvpPresenter presenter) {
			((FacebookSigningInFragment) target).facebookSigningInPresenter = (FacebookSigningInPresenter) presenter;
		}

	}

}
