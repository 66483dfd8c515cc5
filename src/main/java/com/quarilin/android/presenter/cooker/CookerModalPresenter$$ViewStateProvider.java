/*
 * Supplies the view state for the cooker modal presenter: each call to getViewState returns a new
 * CookerModalView$$State instance.
 */
package com.quarilin.android.presenter.cooker;

import com.quarilin.android.fragment.cooker.CookerModalView$$State;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class CookerModalPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CookerModalView$$State();
    }
}
