/*
 * Hands the search presenter a new RecipesView$$State, the same view-state type the recipes feed
 * uses, on each getViewState call.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.RecipesView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchRecipesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecipesView$$State();
    }

}
