/*
 * Records AuthorMvpView calls and replays them to views attached to a presenter. showAuthor wraps
 * the author in a ShowAuthorCommand, hands it to the shared ViewCommands queue and forwards it to
 * each attached view. restoreState later reapplies the queued commands to a view that attaches, so
 * that view also receives the author.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.pojo.merge.Author;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class AuthorMvpView$$State extends MvpViewState<AuthorMvpView> implements AuthorMvpView {
	private ViewCommands<AuthorMvpView> mViewCommands = new ViewCommands<AuthorMvpView>();

	@Override
	public void restoreState(AuthorMvpView view, Set<ViewCommand<AuthorMvpView>> currentState) {
		// When nothing is queued there is nothing to replay, and the view's current-state set is
		// left unchanged.
		if (!this.mViewCommands.isEmpty()) {
		    this.mViewCommands.reapply(view, currentState);
		}
	}

	@Override
	public void showAuthor(Author author) {
		ShowAuthorCommand showAuthorCommand = new ShowAuthorCommand(author);
		// The command is queued before the check below, so it is kept even when no view is
		// attached and is replayed later through restoreState.
		this.mViewCommands.beforeApply(showAuthorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (AuthorMvpView view : mViews) {
			// Adding the command to each view's current state marks it as already applied to that
			// view.
			this.getCurrentState(view).add(showAuthorCommand);
			view.showAuthor(author);
		}

		this.mViewCommands.afterApply(showAuthorCommand);
	}

	public class ShowAuthorCommand extends ViewCommand<AuthorMvpView> {
		public final Author author;

		ShowAuthorCommand(Author author) {
			// AddToEndStrategy is the strategy class handed to ViewCommand, and it governs how the
			// queue keeps this command.
			super("showAuthor", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.author = author;
		}

		@Override
		public void apply(AuthorMvpView mvpView) {
			mvpView.showAuthor(author);
			AuthorMvpView$$State.this.getCurrentState(mvpView).add(this);
		}
	}
}
