/*
 * Keeps BaseCategoriesView calls as commands so a category list, a network error and the progress
 * state can be reapplied to a view that attaches later. Each method builds a command, stores it
 * through mViewCommands before checking for views, marks and calls every attached view, then calls
 * afterApply. restoreState hands a returning view to mViewCommands for replay. showNetworkError is
 * the only command built with OneExecutionStateStrategy; the other three use AddToEndStrategy.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Category;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import io.realm.RealmResults;

import java.util.Set;

public class BaseCategoriesView$$State extends MvpViewState<BaseCategoriesView> implements BaseCategoriesView {
    /**
     * One store for all views of this state; restoreState draws on it, and each method writes to
     * it through beforeApply.
     */
    private ViewCommands<BaseCategoriesView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(BaseCategoriesView view, Set<ViewCommand<BaseCategoriesView>> currentState) {
        // restoreState passes the view on only while mViewCommands.isEmpty() is false.
        if (!mViewCommands.isEmpty()) {
            // Commands already listed in currentState for this view are not sent again by reapply,
            // so a view does not receive the same command twice.
            mViewCommands.reapply(view, currentState);
        }
    }

    @Override
    public void showData(RealmResults<Category> items) {
        // The command keeps the RealmResults object itself, not a copy of its rows, and a replay
        // hands that same object to the view.
        ShowDataCommand showDataCommand = new ShowDataCommand(items);
        // Kept by mViewCommands even when no view is attached; the early return only skips
        // forwarding and mViewCommands.afterApply.
        mViewCommands.beforeApply(showDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseCategoriesView view : mViews) {
            // Marking first means the view's state already includes showDataCommand while showData
            // runs.
            getCurrentState(view).add(showDataCommand);
            view.showData(items);
        }

        mViewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<BaseCategoriesView> {
        /**
         * Shared reference to the results given to showData; every view and every replay receive
         * this one object.
         */
        public final RealmResults<Category> items;

        ShowDataCommand(RealmResults<Category> items) {
            super("showData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            mvpView.showData(items);
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        // Stored like every other command, but under OneExecutionStateStrategy, the strategy given
        // in this command's constructor.
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseCategoriesView view : mViews) {
            // The command is added to this view's state before the view is told about the error.
            getCurrentState(view).add(showNetworkErrorCommand);
            view.showNetworkError();
        }

        // Runs only after at least one view has received the error, giving the
        // OneExecutionStateStrategy its after-delivery hook.
        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<BaseCategoriesView> {
        ShowNetworkErrorCommand() {
            // Unlike the other commands here, this one passes OneExecutionStateStrategy instead of AddToEndStrategy; keep
            // that when copying it.
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            mvpView.showNetworkError();
            // Recording the command on the view keeps a second restore from showing the same error
            // to it again.
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        // Progress commands are stored even with no view attached, so their order can be replayed
        // later.
        mViewCommands.beforeApply(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseCategoriesView view : mViews) {
            // Each attached view gets this command in its state before showProgressView is called
            // on it.
            getCurrentState(view).add(showProgressViewCommand);
            view.showProgressView();
        }

        mViewCommands.afterApply(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends ViewCommand<BaseCategoriesView> {
        ShowProgressViewCommand() {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            mvpView.showProgressView();
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        // Stored before the view check, like showProgressView, so both progress commands are kept
        // in the order they were issued.
        mViewCommands.beforeApply(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseCategoriesView view : mViews) {
            getCurrentState(view).add(hideProgressViewCommand);
            view.hideProgressView();
        }

        mViewCommands.afterApply(hideProgressViewCommand);
    }

    public class HideProgressViewCommand extends ViewCommand<BaseCategoriesView> {
        HideProgressViewCommand() {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            // The view is called before the command is recorded in that view's state.
            mvpView.hideProgressView();
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
