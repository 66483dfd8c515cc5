package com.quarilin.android.presenter.connect;

import com.quarilin.android.fragment.connect.ConnectingAnovaToWifiView$$State;
import com.b.a.b.MvpViewState;
import com.b.a.MvpView;
import com.b.a.k;

/**
 * This supplies a new ConnectingAnovaToWifiView$$State on every call; nothing is cached.
 */
public class ConnectingAnovaToWifiPresenter$$ViewStateProvider extends k {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConnectingAnovaToWifiView$$State();
    }
}
