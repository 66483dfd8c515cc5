/*
 * Gives GuideCategoriesPresenter its MVP view state: each getViewState call returns a new
 * BaseCategoriesView$$State, which the library uses as that presenter's view state.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.guides.BaseCategoriesView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GuideCategoriesPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new BaseCategoriesView$$State();
	}

}
