/*
 * Gives the MVP library a new SetTemperatureView$$State on every getViewState() call;
 * SetTemperaturePresenter's view commands pass through that object.
 */
package com.quarilin.android.presenter.cooker;

import com.quarilin.android.dialog.SetTemperatureView$$State;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SetTemperaturePresenter$$ViewStateProvider extends ViewStateProvider {
	public SetTemperaturePresenter$$ViewStateProvider() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SetTemperatureView$$State();
	}
}
