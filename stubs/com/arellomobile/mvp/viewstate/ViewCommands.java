// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.viewstate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/** The queue of commands a view state replays to each view that attaches. */
public class ViewCommands<View extends MvpView> {
	private final List<ViewCommand<View>> mState = new ArrayList<>();
	private final Map<Class<? extends StateStrategy>, StateStrategy> mStrategies = new HashMap<>();

	public void beforeApply(ViewCommand<View> viewCommand) {
		getStateStrategy(viewCommand).beforeApply(mState, viewCommand);
	}

	public void afterApply(ViewCommand<View> viewCommand) {
		getStateStrategy(viewCommand).afterApply(mState, viewCommand);
	}

	/** Takes the command out of the queue, whatever its strategy, so it is not replayed later. */
	public void remove(ViewCommand<View> viewCommand) {
		mState.remove(viewCommand);
	}

	public boolean isEmpty() {
		return mState.isEmpty();
	}

	/** Applies every kept command the view has not received yet (currentState holds those it has). */
	public void reapply(View view, Set<ViewCommand<View>> currentState) {
		for (ViewCommand<View> command : new ArrayList<>(mState)) {
			if (currentState.contains(command)) {
				continue;
			}
			command.apply(view);
			afterApply(command);
		}
	}

	private StateStrategy getStateStrategy(ViewCommand<View> viewCommand) {
		StateStrategy strategy = mStrategies.get(viewCommand.getStrategyType());
		if (strategy == null) {
			try {
				strategy = viewCommand.getStrategyType().getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Unable to create state strategy: " + viewCommand.getStrategyType(), e);
			}
			mStrategies.put(viewCommand.getStrategyType(), strategy);
		}
		return strategy;
	}
}
