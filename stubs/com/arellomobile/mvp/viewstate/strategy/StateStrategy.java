// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.viewstate.strategy;

import java.util.List;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

/** Decides which commands a view state keeps: before a command is applied, and after. */
public interface StateStrategy {
	<View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand);

	<View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand);
}
