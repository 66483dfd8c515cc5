package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.GuideView$$State;
import com.b.a.MvpView;
import com.b.a.ViewStateProvider;
import com.b.a.b.MvpViewState;

/**
 * Supplies a new GuideView$$State on every call. The presenter casts its view state to GuideView.
 */
public class GuideFromRecipeDeeplinkPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new GuideView$$State();
	}

}
