/*
 * Gives GuideFromRecipeDeeplinkPresenter its MVP view state: each getViewState call returns a new
 * GuideView$$State, the state object the library uses for that presenter.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.GuideView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GuideFromRecipeDeeplinkPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new GuideView$$State();
	}

}
