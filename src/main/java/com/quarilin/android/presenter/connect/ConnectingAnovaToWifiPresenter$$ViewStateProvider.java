/*
 * Supplies the view state for ConnectingAnovaToWifiPresenter, and each call to getViewState builds
 * a new ConnectingAnovaToWifiView$$State.
 */
package com.quarilin.android.presenter.connect;

import com.quarilin.android.fragment.connect.ConnectingAnovaToWifiView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ConnectingAnovaToWifiPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConnectingAnovaToWifiView$$State();
    }
}
