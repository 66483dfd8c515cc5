/*
 * Returns a new SetTimerView$$State each time the MVP library asks for SetTimerPresenter's view
 * state.
 */
package com.quarilin.android.presenter.cooker;

import com.quarilin.android.dialog.SetTimerView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SetTimerPresenter$$ViewStateProvider extends ViewStateProvider {
	public SetTimerPresenter$$ViewStateProvider() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SetTimerView$$State();
	}
}
