/*
 * Gives the MVP library a fresh FilterView$$State as the view state for FilterPresenter on each
 * getViewState call.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.dialog.FilterView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FilterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FilterView$$State();
    }
}
