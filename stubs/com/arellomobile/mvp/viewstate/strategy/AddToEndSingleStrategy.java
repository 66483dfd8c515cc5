// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.viewstate.strategy;

import java.util.List;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

/** Keeps only the latest command of each kind, moved to the end. */
public class AddToEndSingleStrategy implements StateStrategy {
	@Override
	public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
		for (int i = currentState.size() - 1; i >= 0; i--) {
			if (currentState.get(i).getClass() == incomingCommand.getClass()) {
				currentState.remove(i);
			}
		}
		currentState.add(incomingCommand);
	}

	@Override
	public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
		// kept
	}
}
