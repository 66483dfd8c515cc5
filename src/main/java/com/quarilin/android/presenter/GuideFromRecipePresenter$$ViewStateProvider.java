/*
 * Supplies the view state for GuideFromRecipePresenter: each getViewState call builds a new
 * GuideView$$State, so no instance is shared between calls.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.GuideView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GuideFromRecipePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new GuideView$$State();
    }
}
