/*
 * Sits between the presenter and the attached CalibrationFactorView instances, recording each view
 * call as a command so it can be replayed to views that attach later. Each method logs the command
 * with beforeApply. It then forwards the call to every attached view, adds the command to that
 * view's current state, and finally calls afterApply. With no views attached, only beforeApply
 * runs, leaving the command stored for replay.
 */
package com.quarilin.android.dialog;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class CalibrationFactorView$$State extends MvpViewState<CalibrationFactorView> implements CalibrationFactorView {

	private ViewCommands<CalibrationFactorView> mViewCommands = new ViewCommands<>();

	@Override
	public void restoreState(CalibrationFactorView view, Set<ViewCommand<CalibrationFactorView>> currentState) {

		// With no recorded commands, a newly attached view has nothing to replay.
		if (mViewCommands.isEmpty()) {
			return;
		}

		mViewCommands.reapply(view, currentState);
	}

	@Override
	public void showValues(String[] values, int index) {

		ShowValuesCommand showValuesCommand = new ShowValuesCommand(values, index);
		mViewCommands.beforeApply(showValuesCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CalibrationFactorView view : mViews) {
			getCurrentState(view).add(showValuesCommand);
			view.showValues(values, index);
		}

		mViewCommands.afterApply(showValuesCommand);
	}

	@Override
	public void returnResult(String calibrationFactor) {

		ReturnResultCommand returnResultCommand = new ReturnResultCommand(calibrationFactor);
		mViewCommands.beforeApply(returnResultCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CalibrationFactorView view : mViews) {
			getCurrentState(view).add(returnResultCommand);
			view.returnResult(calibrationFactor);
		}

		mViewCommands.afterApply(returnResultCommand);
	}

	public class ReturnResultCommand extends ViewCommand<CalibrationFactorView> {

		public final String calibrationFactor;

		ReturnResultCommand(String calibrationFactor) {

			// OneExecutionStateStrategy makes the result run once and not be replayed on later
			// attaches.
			super("returnResult", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
			this.calibrationFactor = calibrationFactor;
		}

		@Override
		public void apply(CalibrationFactorView mvpView) {

			mvpView.returnResult(calibrationFactor);
			getCurrentState(mvpView).add(this);
		}
	}

	public class ShowValuesCommand extends ViewCommand<CalibrationFactorView> {

		public final String[] values;
		public final int chosenIndex;

		ShowValuesCommand(String[] values, int index) {

			// AddToEndStrategy keeps each showValues call in the queue, so a re-attaching view
			// replays them in order.
			super("showValues", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.values = values;
			this.chosenIndex = index;
		}

		@Override
		public void apply(CalibrationFactorView mvpView) {

			mvpView.showValues(values, chosenIndex);
			getCurrentState(mvpView).add(this);
		}
	}


}
