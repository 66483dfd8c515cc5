/*
 * Supplies the view state for the Nano temperature presenter: each call to getViewState returns a
 * new SetTemperatureView$$State instance.
 */
package com.quarilin.android.presenter.cooker;

import com.quarilin.android.dialog.SetTemperatureView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SetNanoTemperaturePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SetTemperatureView$$State();
    }
}
