package com.quarilin.android.presenter;

import com.quarilin.android.fragment.guides.BaseCategoriesView$$State;
import com.b.a.MvpView;
import com.b.a.ViewStateProvider;
import com.b.a.b.MvpViewState;

/**
 * Supplies a new BaseCategoriesView$$State on every call, one per presenter.
 */
public class GuideCategoriesPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new BaseCategoriesView$$State();
	}

}
