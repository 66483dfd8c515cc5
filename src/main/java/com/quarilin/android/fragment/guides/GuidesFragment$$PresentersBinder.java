/*
 * Tells the MVP library how to create and inject the single presenter of GuidesFragment.
 * getPresenterFields hands back one field descriptor. Its providePresenter asks the fragment to
 * build a GuidesPresenter, and its bind stores the result in the fragment's package-private
 * guidesPresenter field.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.presenter.GuidesPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class GuidesFragment$$PresentersBinder extends PresenterBinder<GuidesFragment> {

	public GuidesFragment$$PresentersBinder() {
		super();
	}

	@Override
	public List<PresenterField<?, ? super GuidesFragment>> getPresenterFields() {
		ArrayList<PresenterField<?, ? super GuidesFragment>> presenterBinders =
				new ArrayList<PresenterField<?, ? super GuidesFragment>>();

		// Exactly one descriptor is listed because the fragment holds one presenter field.
		presenterBinders.add(new guidesPresenterBinder());
		return presenterBinders;
	}

	public class guidesPresenterBinder extends PresenterField {

		public guidesPresenterBinder() {
			// Tag and presenter id are passed as null; the descriptor is registered with
			// PresenterType.WEAK for the GuidesPresenter class.
			super(null, PresenterType.WEAK, null, GuidesPresenter.class);
		}

		@Override
		public void bind(Object target, MvpPresenter presenter) {
			((GuidesFragment) target).guidesPresenter = (GuidesPresenter) presenter;
		}

			@Override
		public MvpPresenter<?> providePresenter(Object delegated) {
			return ((GuidesFragment) delegated).providePresenter();
		}

	}
}
