/*
 * Supplies the view state for the cooker status presenter: each getViewState call builds a new
 * CookerStatusView$$State, which the MVP library places between presenter and view.
 */
package com.quarilin.android.presenter.cooker;

import com.quarilin.android.fragment.cooker.CookerStatusView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class CookerStatusPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CookerStatusView$$State();
    }
}
