/*
 * Hands the recipes feed presenter a new RecipesView$$State on each getViewState call, which it
 * uses to send commands to its view.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.RecipesView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RecipesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecipesView$$State();
    }

}
