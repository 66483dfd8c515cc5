package com.quarilin.android.fragment.guides;

import com.quarilin.android.presenter.GuidesPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the single presenter field of GuidesFragment and says how that presenter is created and
 * injected.
 */
public class GuidesFragment$$PresentersBinder extends h<GuidesFragment> {

	public GuidesFragment$$PresentersBinder() {
		super();
	}

	@Override
	public List<a_2<?, ? super GuidesFragment>> getPresenterFields() {
		ArrayList<a_2<?, ? super GuidesFragment>> presenterBinders =
				new ArrayList<a_2<?, ? super GuidesFragment>>();

		presenterBinders.add(new guidesPresenterBinder());
		return presenterBinders;
	}

	public class guidesPresenterBinder extends a_2 {

		public guidesPresenterBinder() {
			super(null, b_2.WEAK, null, GuidesPresenter.class);
		}

		/**
		 * Writes the field directly, so guidesPresenter must not become private.
		 */
		@Override
		public void bind(Object target, e_2 presenter) {
			((GuidesFragment) target).guidesPresenter = (GuidesPresenter) presenter;
		}

			@Override
		public e_2<?> providePresenter(Object delegated) {
			// Goes through the fragment, which reads its arguments before building the presenter.
			return ((GuidesFragment) delegated).providePresenter();
		}

	}
}
