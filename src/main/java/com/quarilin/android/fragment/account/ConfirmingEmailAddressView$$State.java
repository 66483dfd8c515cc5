/*
 * Relays presenter calls to every attached ConfirmingEmailAddressView while keeping a record used
 * to bring newly attached views up to date. Each public method wraps its call in a command, passes
 * it through the shared ViewCommands queue before and after delivering it to the views in mViews,
 * and tags it in each view's current-state set. restoreState replays whatever remains queued into
 * a view being attached. Of the six commands, only the success notice uses
 * OneExecutionStateStrategy and so can outlast a moment with no view attached; the error and
 * progress commands use SkipStrategy and are lost if no view is attached.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Set;

public class ConfirmingEmailAddressView$$State extends MvpViewState<ConfirmingEmailAddressView> implements ConfirmingEmailAddressView {
    /**
     * Queue of commands awaiting replay, shared by the public methods and restoreState; its
     * contents change through the strategy hooks beforeApply and afterApply.
     */
    private ViewCommands<ConfirmingEmailAddressView> mViewCommands = new ViewCommands<>();


    public ConfirmingEmailAddressView$$State() {
    }

    /**
     * Example: if the success command was issued while no view was attached, it is still queued,
     * so reapply calls apply on the new view, which shows the success and records the command, and
     * the strategy then removes it from the queue.
     */
    public void restoreState(ConfirmingEmailAddressView view, Set<ViewCommand<ConfirmingEmailAddressView>> currentState) {
        if (!this.mViewCommands.isEmpty()) {
            this.mViewCommands.reapply(view, currentState);
        }
    }

    public void showConfirmingError(String message) {
        // The message is stored in the command, but under SkipStrategy the command is not queued,
        // so the message is only shown to views attached at this moment.
        ConfirmingEmailAddressView$$State.ShowConfirmingErrorCommand showConfirmingErrorCommand = new ConfirmingEmailAddressView$$State.ShowConfirmingErrorCommand(message);
        this.mViewCommands.beforeApply(showConfirmingErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ConfirmingEmailAddressView view : this.mViews) {
                // Marking before calling the view method keeps a later restoreState for the same
                // view from repeating the error.
                this.getCurrentState(view).add(showConfirmingErrorCommand);
                view.showConfirmingError(message);
            }

            // Skipped when there are no views, which matters only for queued commands: they then
            // stay in the queue.
            this.mViewCommands.afterApply(showConfirmingErrorCommand);
        }
    }

    public void showUserNullError() {
        ConfirmingEmailAddressView$$State.ShowUserNullErrorCommand showUserNullErrorCommand = new ConfirmingEmailAddressView$$State.ShowUserNullErrorCommand();
        this.mViewCommands.beforeApply(showUserNullErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ConfirmingEmailAddressView view : this.mViews) {
                this.getCurrentState(view).add(showUserNullErrorCommand);
                view.showUserNullError();
            }

            this.mViewCommands.afterApply(showUserNullErrorCommand);
        }
    }

    public void showExpiredCodeError() {
        ConfirmingEmailAddressView$$State.ShowExpiredCodeErrorCommand showExpiredCodeErrorCommand = new ConfirmingEmailAddressView$$State.ShowExpiredCodeErrorCommand();
        this.mViewCommands.beforeApply(showExpiredCodeErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ConfirmingEmailAddressView view : this.mViews) {
                this.getCurrentState(view).add(showExpiredCodeErrorCommand);
                view.showExpiredCodeError();
            }

            this.mViewCommands.afterApply(showExpiredCodeErrorCommand);
        }
    }

    public void showEmailConfirmedSuccess() {
        ConfirmingEmailAddressView$$State.ShowEmailConfirmedSuccessCommand showEmailConfirmedSuccessCommand = new ConfirmingEmailAddressView$$State.ShowEmailConfirmedSuccessCommand();
        // Queued here regardless of views, so a confirmation reached while the screen is detached
        // is still shown once a view attaches.
        this.mViewCommands.beforeApply(showEmailConfirmedSuccessCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ConfirmingEmailAddressView view : this.mViews) {
                this.getCurrentState(view).add(showEmailConfirmedSuccessCommand);
                view.showEmailConfirmedSuccess();
            }

            // Removes the success command from the queue once views have received it, so it is
            // shown one time rather than on every reattach.
            this.mViewCommands.afterApply(showEmailConfirmedSuccessCommand);
        }
    }

    public void showProgressView() {
        ConfirmingEmailAddressView$$State.ShowProgressViewCommand showProgressViewCommand = new ConfirmingEmailAddressView$$State.ShowProgressViewCommand();
        this.mViewCommands.beforeApply(showProgressViewCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ConfirmingEmailAddressView view : this.mViews) {
                this.getCurrentState(view).add(showProgressViewCommand);
                view.showProgressView();
            }

            this.mViewCommands.afterApply(showProgressViewCommand);
        }
    }

    public void hideProgressView() {
        ConfirmingEmailAddressView$$State.HideProgressViewCommand hideProgressViewCommand = new ConfirmingEmailAddressView$$State.HideProgressViewCommand();
        this.mViewCommands.beforeApply(hideProgressViewCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ConfirmingEmailAddressView view : this.mViews) {
                this.getCurrentState(view).add(hideProgressViewCommand);
                view.hideProgressView();
            }

            this.mViewCommands.afterApply(hideProgressViewCommand);
        }
    }

    public class HideProgressViewCommand extends ViewCommand<ConfirmingEmailAddressView> {
        HideProgressViewCommand() {
            super("hideProgressView", SkipStrategy.class);
        }

        public void apply(ConfirmingEmailAddressView mvpView) {
            mvpView.hideProgressView();
            ConfirmingEmailAddressView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * apply passes the stored message rather than any newer one, so each command reproduces the
     * exact call it records.
     */
    public class ShowConfirmingErrorCommand extends ViewCommand<ConfirmingEmailAddressView> {
        public final String message;

        ShowConfirmingErrorCommand(String message) {
            super("showConfirmingError", SkipStrategy.class);
            this.message = message;
        }

        public void apply(ConfirmingEmailAddressView mvpView) {
            mvpView.showConfirmingError(this.message);
            ConfirmingEmailAddressView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowEmailConfirmedSuccessCommand extends ViewCommand<ConfirmingEmailAddressView> {
        ShowEmailConfirmedSuccessCommand() {
            // The strategy chosen here is what separates this command from the others: it is kept
            // until a view has received it and then discarded.
            super("showEmailConfirmedSuccess", OneExecutionStateStrategy.class);
        }

        public void apply(ConfirmingEmailAddressView mvpView) {
            mvpView.showEmailConfirmedSuccess();
            ConfirmingEmailAddressView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowExpiredCodeErrorCommand extends ViewCommand<ConfirmingEmailAddressView> {
        ShowExpiredCodeErrorCommand() {
            super("showExpiredCodeError", SkipStrategy.class);
        }

        public void apply(ConfirmingEmailAddressView mvpView) {
            mvpView.showExpiredCodeError();
            ConfirmingEmailAddressView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowProgressViewCommand extends ViewCommand<ConfirmingEmailAddressView> {
        ShowProgressViewCommand() {
            super("showProgressView", SkipStrategy.class);
        }

        public void apply(ConfirmingEmailAddressView mvpView) {
            mvpView.showProgressView();
            ConfirmingEmailAddressView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowUserNullErrorCommand extends ViewCommand<ConfirmingEmailAddressView> {
        ShowUserNullErrorCommand() {
            super("showUserNullError", SkipStrategy.class);
        }

        public void apply(ConfirmingEmailAddressView mvpView) {
            mvpView.showUserNullError();
            ConfirmingEmailAddressView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
