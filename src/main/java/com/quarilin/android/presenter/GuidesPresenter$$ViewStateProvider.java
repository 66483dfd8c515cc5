/*
 * Supplies the view state for GuidesPresenter: each getViewState call builds a new
 * GuidesView$$State for the guide list view.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.guides.GuidesView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GuidesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new GuidesView$$State();
    }
}
