// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/** One recorded call on a view, kept in {@link ViewCommands} as its strategy says. */
public abstract class ViewCommand<View extends MvpView> {
	private final Class<? extends StateStrategy> mStateStrategyType;

	/** The tag (the view method's name) matters only to tag-based strategies, which this project does not use. */
	protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
		mStateStrategyType = stateStrategyType;
	}

	public abstract void apply(View view);

	public Class<? extends StateStrategy> getStrategyType() {
		return mStateStrategyType;
	}
}
