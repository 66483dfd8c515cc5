/*
 * Supplies the view state for GuideInfoFromOldGuidePresenter: each getViewState call builds a new
 * GuideView$$State, the same view state type the recipe presenter uses.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.fragment.recipes.GuideView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("RedundantTypeArguments")
public class GuideInfoFromOldGuidePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new GuideView$$State();
    }
}
