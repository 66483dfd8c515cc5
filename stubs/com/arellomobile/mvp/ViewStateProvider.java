// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/** Generated as {@code <Presenter>$$ViewStateProvider}; found by name in {@link MvpFacade}. */
public abstract class ViewStateProvider {
	public abstract MvpViewState<? extends MvpView> getViewState();
}
