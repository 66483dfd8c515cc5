/*
 * Stands in front of every GuidesView attached to the presenter. Each view method wraps its
 * arguments in a command object and records it in mViewCommands through beforeApply. It then runs
 * the call on each attached view, adding the command to that view's current state, and ends with
 * afterApply. restoreState replays recorded commands on a view that attaches later, so a recreated
 * fragment gets back its title, data and progress. Commands use AddToEndStrategy, which appends
 * them for replay, or OneExecutionStateStrategy, used here for the two navigation calls.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Guide;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import io.realm.RealmResults;

import java.util.Set;

public class GuidesView$$State extends MvpViewState<GuidesView> implements GuidesView {

	public GuidesView$$State() {
		super();
	}

	/**
	 * Holds the command history shared by all attached views; each view method adds to it and
	 * restoreState reads it.
	 */
	private ViewCommands<GuidesView> mViewCommands = new ViewCommands<GuidesView>();

	@Override
	public void restoreState(GuidesView view, Set<ViewCommand<GuidesView>> currentState) {
		// Nothing is replayed when no command has been recorded yet.
		if (!mViewCommands.isEmpty()) {
			mViewCommands.reapply(view, currentState);
		}
	}

	public class HideProgressViewCommand extends ViewCommand<GuidesView> {

		HideProgressViewCommand() {
			// Queued with AddToEndStrategy, so hide and show progress commands are replayed in the
			// order they were issued.
			super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.hideProgressView();
			// apply also marks the command in the view's current state so the view is known to
			// have already received it.
			getCurrentState(mvpView).add(this);
		}
	}

	public void hideProgressView() {
		HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
		mViewCommands.beforeApply(hideProgressViewCommand);

		// With no view attached the method returns after beforeApply: the command stays recorded
		// for restoreState and afterApply is skipped.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			// The command is added to the view's state before the view method runs.
			getCurrentState(view).add(hideProgressViewCommand);

			view.hideProgressView();
		}

		mViewCommands.afterApply(hideProgressViewCommand);
	}

	public class ShowAboutCategoryCommand extends ViewCommand<GuidesView> {

		/**
		 * Arguments are kept on the command so a replay calls the view with the same values.
		 */
		public final String categoryId;
		public final String title;

		ShowAboutCategoryCommand(String categoryId, String title) {
			// Navigation uses OneExecutionStateStrategy so that opening the about page is a
			// one-shot action rather than part of the replayed state.
			super("showAboutCategory", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
			this.categoryId = categoryId;
			this.title = title;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showAboutCategory(categoryId, title);
			getCurrentState(mvpView).add(this);
		}
	}

	public void showAboutCategory(String categoryId, String title) {
		ShowAboutCategoryCommand showAboutCategoryCommand = new ShowAboutCategoryCommand(categoryId, title);
		mViewCommands.beforeApply(showAboutCategoryCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showAboutCategoryCommand);

			view.showAboutCategory(categoryId, title);
		}

		mViewCommands.afterApply(showAboutCategoryCommand);
	}

	public class ShowDataCommand extends ViewCommand<GuidesView> {

		/**
		 * Holds the same RealmResults reference the presenter passed in, so a replay shows those
		 * results again.
		 */
		public final RealmResults<Guide> items;
		public final String headerImage;

		ShowDataCommand(RealmResults<Guide> items, String headerImage) {
			// Queued with AddToEndStrategy; each showData call adds another command to the
			// history.
			super("showData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.items = items;
			this.headerImage = headerImage;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showData(items, headerImage);
			getCurrentState(mvpView).add(this);
		}
	}

	public void showData(RealmResults<Guide> items, String headerImage) {
		ShowDataCommand showDataCommand = new ShowDataCommand(items, headerImage);
		mViewCommands.beforeApply(showDataCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showDataCommand);

			view.showData(items, headerImage);
		}

		mViewCommands.afterApply(showDataCommand);
	}

	public class ShowTitleCommand extends ViewCommand<GuidesView> {

		public final String title;

		ShowTitleCommand(String title) {
			// The toolbar title is kept for replay so a recreated view rebuilds its toolbar.
			super("showTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showTitle(title);
			getCurrentState(mvpView).add(this);
		}
	}

	public void showTitle(String title) {
		ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
		mViewCommands.beforeApply(showTitleCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showTitleCommand);

			view.showTitle(title);
		}

		mViewCommands.afterApply(showTitleCommand);
	}

	public class ShowGuideCommand extends ViewCommand<GuidesView> {

		public final Guide guide;

		ShowGuideCommand(Guide guide) {
			// Opening a guide is one-shot navigation as well.
			super("showGuide", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
			this.guide = guide;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showGuide(guide);
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Same flow as showAboutCategory: record, then call each attached view.
	 */
	public void showGuide(Guide guide) {
		ShowGuideCommand showGuideCommand = new ShowGuideCommand(guide);
		mViewCommands.beforeApply(showGuideCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showGuideCommand);

			view.showGuide(guide);
		}

		mViewCommands.afterApply(showGuideCommand);
	}

	public class ShowProgressViewCommand extends ViewCommand<GuidesView> {

		ShowProgressViewCommand() {
			super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showProgressView();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Same record, apply, afterApply flow as hideProgressView.
	 */
	public void showProgressView() {
		ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
		mViewCommands.beforeApply(showProgressViewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showProgressViewCommand);

			view.showProgressView();
		}

		mViewCommands.afterApply(showProgressViewCommand);
	}
}
