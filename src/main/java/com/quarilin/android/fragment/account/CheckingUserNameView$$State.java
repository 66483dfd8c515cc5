/*
 * Stands between a presenter and any attached CheckingUserNameView instances, forwarding each call
 * to every attached view while recording it as a command so a view that attaches later can be
 * brought up to date. Each public method builds a command, lets the shared ViewCommands queue
 * apply the command's strategy, delivers the call to the views in mViews and marks it in each
 * view's current-state set, then runs the strategy's after-step. restoreState replays the queue
 * into a view being attached, skipping commands already in that view's set. Five commands use
 * SkipStrategy and are never queued; only the terms-of-service command, with
 * OneExecutionStateStrategy, waits in the queue until delivered.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.pojo.po.AccountFormData;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Set;

public class CheckingUserNameView$$State extends MvpViewState<CheckingUserNameView> implements CheckingUserNameView {
    /**
     * Holds the commands kept for replay; which commands enter it, and for how long they stay, is
     * decided by each command's strategy in beforeApply and afterApply.
     */
    private ViewCommands<CheckingUserNameView> mViewCommands = new ViewCommands<>();


    public CheckingUserNameView$$State() {
    }

    /**
     * Called with the view being attached and its set of commands already seen; reapply runs each
     * queued command not in that set through its apply method, which adds it to the set so it is
     * not run twice for that view.
     */
    public void restoreState(CheckingUserNameView view, Set<ViewCommand<CheckingUserNameView>> currentState) {
        if(!mViewCommands.isEmpty()) {
            mViewCommands.reapply(view, currentState);
        }

    }

    public void showCommonError() {
        CheckingUserNameView$$State.ShowCommonErrorCommand showCommonErrorCommand = new CheckingUserNameView$$State.ShowCommonErrorCommand();
        // With SkipStrategy this step leaves the queue unchanged, so if no view is attached the
        // error is dropped rather than shown later.
        this.mViewCommands.beforeApply(showCommonErrorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckingUserNameView view : this.mViews) {
                // Adding the command to this view's current state before the call means a later
                // restoreState for the same view skips it instead of showing the error again.
                this.getCurrentState(view).add(showCommonErrorCommand);
                view.showCommonError();
            }

            // Skipped when no view received the command; with SkipStrategy the after-step has
            // nothing to undo either way.
            this.mViewCommands.afterApply(showCommonErrorCommand);
        }
    }

    public void showAccountExistError() {
        CheckingUserNameView$$State.ShowAccountExistErrorCommand showAccountExistErrorCommand = new CheckingUserNameView$$State.ShowAccountExistErrorCommand();
        this.mViewCommands.beforeApply(showAccountExistErrorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckingUserNameView view : this.mViews) {
                this.getCurrentState(view).add(showAccountExistErrorCommand);
                view.showAccountExistError();
            }

            this.mViewCommands.afterApply(showAccountExistErrorCommand);
        }
    }

    public void showEmailExistError() {
        CheckingUserNameView$$State.ShowEmailExistErrorCommand showEmailExistErrorCommand = new CheckingUserNameView$$State.ShowEmailExistErrorCommand();
        this.mViewCommands.beforeApply(showEmailExistErrorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckingUserNameView view : this.mViews) {
                this.getCurrentState(view).add(showEmailExistErrorCommand);
                view.showEmailExistError();
            }

            this.mViewCommands.afterApply(showEmailExistErrorCommand);
        }
    }

    public void showTermsOfService(AccountFormData accountFormData) {
        CheckingUserNameView$$State.ShowTermsOfServiceCommand showTermsOfServiceCommand = new CheckingUserNameView$$State.ShowTermsOfServiceCommand(accountFormData);
        // Queues the command before checking for views: with no view attached, the form data waits
        // here and reaches the first view restored.
        this.mViewCommands.beforeApply(showTermsOfServiceCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckingUserNameView view : this.mViews) {
                this.getCurrentState(view).add(showTermsOfServiceCommand);
                view.showTermsOfService(accountFormData);
            }

            // For this one-execution command the after-step removes it from the queue, so a view
            // attached later does not open the terms again.
            this.mViewCommands.afterApply(showTermsOfServiceCommand);
        }
    }

    public void showProgressView() {
        CheckingUserNameView$$State.ShowProgressViewCommand showProgressViewCommand = new CheckingUserNameView$$State.ShowProgressViewCommand();
        this.mViewCommands.beforeApply(showProgressViewCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckingUserNameView view : this.mViews) {
                this.getCurrentState(view).add(showProgressViewCommand);
                view.showProgressView();
            }

            this.mViewCommands.afterApply(showProgressViewCommand);
        }
    }

    public void hideProgressView() {
        CheckingUserNameView$$State.HideProgressViewCommand hideProgressViewCommand = new CheckingUserNameView$$State.HideProgressViewCommand();
        this.mViewCommands.beforeApply(hideProgressViewCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckingUserNameView view : this.mViews) {
                this.getCurrentState(view).add(hideProgressViewCommand);
                view.hideProgressView();
            }

            this.mViewCommands.afterApply(hideProgressViewCommand);
        }
    }

    /**
     * Each command class names the view method it replays and fixes its strategy; apply calls that
     * method and records itself in the view's current state, matching what the public methods do
     * for live views.
     */
    public class HideProgressViewCommand extends ViewCommand<CheckingUserNameView> {
        HideProgressViewCommand() {
            super("hideProgressView", SkipStrategy.class);
        }

        public void apply(CheckingUserNameView mvpView) {
            mvpView.hideProgressView();
            CheckingUserNameView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowAccountExistErrorCommand extends ViewCommand<CheckingUserNameView> {
        ShowAccountExistErrorCommand() {
            super("showAccountExistError", SkipStrategy.class);
        }

        public void apply(CheckingUserNameView mvpView) {
            mvpView.showAccountExistError();
            CheckingUserNameView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowCommonErrorCommand extends ViewCommand<CheckingUserNameView> {
        ShowCommonErrorCommand() {
            super("showCommonError", SkipStrategy.class);
        }

        public void apply(CheckingUserNameView mvpView) {
            mvpView.showCommonError();
            CheckingUserNameView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowEmailExistErrorCommand extends ViewCommand<CheckingUserNameView> {
        ShowEmailExistErrorCommand() {
            super("showEmailExistError", SkipStrategy.class);
        }

        public void apply(CheckingUserNameView mvpView) {
            mvpView.showEmailExistError();
            CheckingUserNameView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowProgressViewCommand extends ViewCommand<CheckingUserNameView> {
        ShowProgressViewCommand() {
            super("showProgressView", SkipStrategy.class);
        }

        public void apply(CheckingUserNameView mvpView) {
            mvpView.showProgressView();
            CheckingUserNameView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowTermsOfServiceCommand extends ViewCommand<CheckingUserNameView> {
        /**
         * Keeps the form data so a delayed delivery passes the same object the presenter supplied.
         */
        public final AccountFormData accountFormData;

        ShowTermsOfServiceCommand(AccountFormData accountFormData) {
            super("showTermsOfService", OneExecutionStateStrategy.class);
            this.accountFormData = accountFormData;
        }

        public void apply(CheckingUserNameView mvpView) {
            mvpView.showTermsOfService(this.accountFormData);
            CheckingUserNameView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
