/*
 * Sits between FilterPresenter and every attached FilterView and records each view call as a
 * command. Each FilterView method wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply. It then forwards the command to each attached view while marking it
 * in that view's current state, and finally calls afterApply. restoreState replays the queued
 * commands to a view that attaches later. All commands use AddToEndStrategy, which keeps them
 * queued, except showNetworkError, whose OneExecutionStateStrategy drops the command in
 * afterApply.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.pojo.merge.Category;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public class FilterView$$State extends MvpViewState<com.quarilin.android.dialog.FilterView> implements com.quarilin.android.dialog.FilterView {

    /**
     * Command queue shared by all methods; each command's strategy class decides what beforeApply
     * and afterApply keep in it.
     */
    private ViewCommands<com.quarilin.android.dialog.FilterView> mViewCommands;

    public FilterView$$State() {
        mViewCommands = new ViewCommands<>();
     }

    /**
     * Nothing is replayed when mViewCommands.isEmpty() returns true.
     */
    @Override public void restoreState(com.quarilin.android.dialog.FilterView view, Set<ViewCommand<com.quarilin.android.dialog.FilterView>> currentState) {
        if (mViewCommands.isEmpty()) {
            return;
        }

        // currentState lists the commands this view already holds; reapply skips those and applies
        // the rest in queue order.
        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void showCategories(List<Category> categories) {
        // The command stores the caller's list reference, not a copy, so later changes to that
        // list show up on replay.
        ShowCategoriesCommand showCategoriesCommand = new ShowCategoriesCommand(categories);
        mViewCommands.beforeApply(showCategoriesCommand);

        // With no attached view the method ends here. mViewCommands.beforeApply has run but
        // afterApply has not; afterApply runs only after at least one view received the call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            // Marking the command before calling the view records it as applied, so a later
            // restoreState for this view does not run it twice.
            getCurrentState(view).add(showCategoriesCommand);
            view.showCategories(categories);
        }

        mViewCommands.afterApply(showCategoriesCommand);
    }

    /**
     * Replay form of showCategories, keeping its argument for views that attach later.
     */
    public class ShowCategoriesCommand extends ViewCommand<com.quarilin.android.dialog.FilterView> {
        public final List<Category> categories;

        ShowCategoriesCommand(List<Category> categories) {
            super("showCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            // Used during replay; adding itself to the view's state afterwards stops a second
            // restore from reapplying it.
            mvpView.showCategories(categories);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void disableApplyButton(boolean isDisabled) {
        DisableApplyButtonCommand disableApplyButtonCommand = new DisableApplyButtonCommand(isDisabled);
        // Every toggle is appended, so replay runs them in order and the last one decides the
        // button: true then false ends enabled.
        mViewCommands.beforeApply(disableApplyButtonCommand);

        // Same early return as showCategories: the command reaches mViewCommands.beforeApply but not afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(disableApplyButtonCommand);
            view.disableApplyButton(isDisabled);
        }

        mViewCommands.afterApply(disableApplyButtonCommand);
    }

    public class DisableApplyButtonCommand extends ViewCommand<com.quarilin.android.dialog.FilterView> {
        public final boolean isDisabled;

        DisableApplyButtonCommand(boolean isDisabled) {
            super("disableApplyButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isDisabled = isDisabled;
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.disableApplyButton(isDisabled);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showCheckCategory(int position) {
        ShowCheckCategoryCommand showCheckCategoryCommand = new ShowCheckCategoryCommand(position);
        mViewCommands.beforeApply(showCheckCategoryCommand);

        // Same early return; a position issued with no view attached stays queued for the next
        // attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(showCheckCategoryCommand);
            view.showCheckCategory(position);
        }

        mViewCommands.afterApply(showCheckCategoryCommand);
    }

    public class ShowCheckCategoryCommand extends ViewCommand<com.quarilin.android.dialog.FilterView> {
        /**
         * Passed through unchecked; replay hands the same index to the view's adapter.
         */
        public final int position;

        ShowCheckCategoryCommand(int position) {
            super("showCheckCategory", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.showCheckCategory(position);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        // With no view attached, afterApply never runs, so the OneExecution command stays queued
        // and fires once when a view next attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(showNetworkErrorCommand);
            view.showNetworkError();
        }

        // OneExecutionStateStrategy removes the command here, so a view restored later does not
        // show the error again.
        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<com.quarilin.android.dialog.FilterView> {
        ShowNetworkErrorCommand() {
            // Passes OneExecutionStateStrategy where every other command here passes AddToEndStrategy.
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.showNetworkError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void returnResult(String checked) {
        ReturnResultCommand returnResultCommand = new ReturnResultCommand(checked);
        // AddToEndStrategy keeps this command, so a view that restores later receives returnResult
        // again with the same string.
        mViewCommands.beforeApply(returnResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(returnResultCommand);
            view.returnResult(checked);
        }

        mViewCommands.afterApply(returnResultCommand);
    }

    public class ReturnResultCommand extends ViewCommand<com.quarilin.android.dialog.FilterView> {
        public final String checked;

        ReturnResultCommand(String checked) {
            super("returnResult", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.returnResult(checked);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        // Show and hide commands both accumulate; replaying showProgressView then hideProgressView
        // ends with the list visible.
        mViewCommands.beforeApply(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(showProgressViewCommand);
            view.showProgressView();
        }

        mViewCommands.afterApply(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends ViewCommand<com.quarilin.android.dialog.FilterView> {
        ShowProgressViewCommand() {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.showProgressView();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        mViewCommands.beforeApply(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(hideProgressViewCommand);
            view.hideProgressView();
        }

        // Like every method here, afterApply runs only once each attached view has had the call.
        mViewCommands.afterApply(hideProgressViewCommand);
    }

    public class HideProgressViewCommand extends ViewCommand<com.quarilin.android.dialog.FilterView> {
        HideProgressViewCommand() {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.hideProgressView();
            getCurrentState(mvpView).add(this);
        }
    }
}
