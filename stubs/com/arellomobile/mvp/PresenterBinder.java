// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;

/** Generated as {@code <View>$$PresentersBinder}; found by name in {@link MvpFacade}. */
public abstract class PresenterBinder<PresentersContainer> {
	public abstract List<PresenterField<?, ? super PresentersContainer>> getPresenterFields();
}
