/*
 * Gives the MVP framework a new IcebathNotificationsView$$State on each getViewState call, which
 * the ice bath presenter then sends its view commands through.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.IcebathNotificationsView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class IcebathNotificationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IcebathNotificationsView$$State();
    }

}
