/*
 * Records each presenter call on the reset-link view as a command object and forwards it to every
 * attached view, so views that attach later can be brought up to date. Each view method builds a
 * command and passes it to the shared queue's beforeApply, where its strategy can add or replace
 * entries. It then calls every attached view while adding the command to that view's current-state
 * set, and finally passes it to afterApply. restoreState replays the queued commands a view has
 * not yet received. Message commands keep only the newest of their kind, while progress commands
 * leave the queue once delivered.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class SendingResetLinkView$$State extends MvpViewState<SendingResetLinkView> implements SendingResetLinkView
{
    @Override
    public void restoreState(SendingResetLinkView view, Set<ViewCommand<SendingResetLinkView>> currentState) {
        // An empty queue means nothing has happened yet, so a new view has nothing to catch up on.
        if (mViewCommands.isEmpty()) {
            return;
        }
        // currentState lists the commands this view already got; reapply skips those and applies
        // the rest in queue order.
        mViewCommands.reapply(view,currentState);
    }

    /**
     * Takes no arguments; AddToEndSingleStrategy keeps only the newest of these in the queue, so a
     * view attaching later sees the confirmation once.
     */
    public class ShowResetLinkSentCommand extends ViewCommand<SendingResetLinkView> {
        ShowResetLinkSentCommand() {
            super("showResetLinkSent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SendingResetLinkView mvpView) {
            mvpView.showResetLinkSent();
            // Adding itself to the view's state stops a later restoreState from replaying it to
            // this same view.
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Queue shared by all view methods and restoreState; commands enter through beforeApply and
     * may leave through afterApply, depending on their strategy.
     */
    private ViewCommands<SendingResetLinkView> mViewCommands = new ViewCommands<>();

    @Override
    public void showResetLinkSent() {
        ShowResetLinkSentCommand command = new ShowResetLinkSentCommand();
        mViewCommands.beforeApply(command);


        // With no attached view the method returns before afterApply, so the command stays queued
        // until restoreState delivers it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendingResetLinkView view: mViews) {
            getCurrentState(view).add(command);
            view.showResetLinkSent();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<SendingResetLinkView> {
        /**
         * Kept final so a replay passes exactly the title and message of the original call.
         */
        public final int title;
        public final int message;

        ShowErrorMessageCommand(int title, int message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(SendingResetLinkView mvpView) {
            mvpView.showErrorMessage(title, message);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showErrorMessage(int title, int message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(title, message);
        mViewCommands.beforeApply(command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendingResetLinkView view: mViews) {
            getCurrentState(view).add(command);
            view.showErrorMessage(title, message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Command for the String overload; the 1 only separates its class name from the int overload's
     * command, while both use the tag showErrorMessage.
     */
    public class ShowErrorMessage1Command extends ViewCommand<SendingResetLinkView> {
        public final String message;

        ShowErrorMessage1Command(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SendingResetLinkView mvpView) {
            mvpView.showErrorMessage(message);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessage1Command command = new ShowErrorMessage1Command(message);
        mViewCommands.beforeApply(command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendingResetLinkView view: mViews) {
            getCurrentState(view).add(command);
            view.showErrorMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressViewCommand extends ViewCommand<SendingResetLinkView> {
        ShowProgressViewCommand() {
            // Progress commands use OneExecutionStateStrategy, unlike the message commands, so how long
            // they are kept for replay differs.
            super("showProgressView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendingResetLinkView mvpView) {
            mvpView.showProgressView();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand command = new ShowProgressViewCommand();
        mViewCommands.beforeApply(command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendingResetLinkView view: mViews) {
            getCurrentState(view).add(command);
            view.showProgressView();
        }

        // Under OneExecutionStateStrategy, afterApply removes the command once delivered, so a
        // view attaching later does not reopen the progress view.
        mViewCommands.afterApply(command);
    }

    public class HideProgressViewCommand extends ViewCommand<SendingResetLinkView> {
        HideProgressViewCommand() {
            super("hideProgressView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendingResetLinkView mvpView) {
            mvpView.hideProgressView();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand command = new HideProgressViewCommand();
        mViewCommands.beforeApply(command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendingResetLinkView view: mViews) {
            getCurrentState(view).add(command);
            view.hideProgressView();
        }

        mViewCommands.afterApply(command);
    }
}
