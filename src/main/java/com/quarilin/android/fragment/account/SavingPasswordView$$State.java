/*
 * Sits between the saving-password presenter and its views. Each view call becomes a command: it
 * is added to a queue through beforeApply, delivered to every attached view, and recorded in that
 * view's current-state set. With no view attached, the command stays queued so that restoreState
 * can replay it later. With views attached, it is removed after delivery. Each command's apply
 * repeats the call and records the command itself. The two error commands use
 * AddToEndSingleStrategy; success and both progress commands use OneExecutionStateStrategy.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class SavingPasswordView$$State extends MvpViewState<SavingPasswordView> implements SavingPasswordView {

    /**
     * Pending commands for replay; beforeApply adds each new one under its strategy class.
     */
    private ViewCommands<SavingPasswordView> mViewCommands = new ViewCommands<>();

    public SavingPasswordView$$State() {

    }

    @Override
    public void restoreState(SavingPasswordView mvpView, Set<ViewCommand<SavingPasswordView>> currentState) {
        // An empty queue means nothing to replay; otherwise reapply runs the queued commands
        // against the view and its current-state set.
        if (mViewCommands.isEmpty()) return;
        mViewCommands.reapply(mvpView, currentState);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        // When no view is attached, the command stays queued for restoreState to deliver once a
        // view attaches.
        if (mViews == null || mViews.isEmpty()) return;

        for (SavingPasswordView mvpView : mViews) {
            Set<ViewCommand<SavingPasswordView>> currentState = getCurrentState(mvpView);
            // The command is recorded in the view's state before the view method runs.
            currentState.add(showErrorCommand);
            mvpView.showError(message);
        }

        // After delivery to the attached views, the command leaves the queue, so a later
        // restoreState does not replay this error.
        mViewCommands.remove(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<SavingPasswordView> {
        public final String message;

        ShowErrorCommand(String message) {
            // This command and ShowError1Command use the same tag, "showError", and the same
            // strategy class.
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SavingPasswordView mvpView) {
            mvpView.showError(message);

            // Recording the command in the view's state keeps replayed calls in line with directly
            // dispatched ones.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showError(int title, int errorMessage) {
        // Same flow as showError(String), carrying string resource ids instead of text.
        ShowError1Command showError1Command = new ShowError1Command(title, errorMessage);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SavingPasswordView mvpView : mViews) {
            Set<ViewCommand<SavingPasswordView>> currentState = getCurrentState(mvpView);
            currentState.add(showError1Command);
            mvpView.showError(title, errorMessage);
        }

        // With views attached, removal mirrors the text variant: the command is delivered once and
        // not replayed.
        mViewCommands.remove(showError1Command);
    }

    public class ShowError1Command extends ViewCommand<SavingPasswordView> {
        public final int title;
        public final int errorMessage;

        ShowError1Command(int title, int errorMessage) {
            super("showError", AddToEndSingleStrategy.class);
            this.title = title;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SavingPasswordView mvpView) {
            mvpView.showError(title, errorMessage);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showPasswordSaved() {
        // Navigation to the saved page follows the same queue, deliver and remove steps as the
        // error calls.
        ShowPasswordSavedCommand showPasswordSavedCommand = new ShowPasswordSavedCommand();
        mViewCommands.beforeApply(showPasswordSavedCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SavingPasswordView mvpView : mViews) {
            Set<ViewCommand<SavingPasswordView>> currentState = getCurrentState(mvpView);
            currentState.add(showPasswordSavedCommand);
            mvpView.showPasswordSaved();
        }

        // Once delivered, the success command is dropped, so a reattaching view does not navigate
        // a second time.
        mViewCommands.remove(showPasswordSavedCommand);
    }

    public class ShowPasswordSavedCommand extends ViewCommand<SavingPasswordView> {
        ShowPasswordSavedCommand() {
            super("showPasswordSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingPasswordView mvpView) {
            mvpView.showPasswordSaved();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        // Starting and stopping progress are separate commands with tags of their own, each
        // replayed on its own terms.
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        mViewCommands.beforeApply(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SavingPasswordView mvpView : mViews) {
            Set<ViewCommand<SavingPasswordView>> currentState = getCurrentState(mvpView);
            currentState.add(showProgressViewCommand);
            mvpView.showProgressView();
        }

        mViewCommands.remove(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends ViewCommand<SavingPasswordView> {
        ShowProgressViewCommand() {
            super("showProgressView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingPasswordView mvpView) {
            mvpView.showProgressView();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        // If no view is attached, this stop command waits in the queue like any other.
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        mViewCommands.beforeApply(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SavingPasswordView mvpView : mViews) {
            Set<ViewCommand<SavingPasswordView>> currentState = getCurrentState(mvpView);
            currentState.add(hideProgressViewCommand);
            mvpView.hideProgressView();
        }

        mViewCommands.remove(hideProgressViewCommand);
    }

    public class HideProgressViewCommand extends ViewCommand<SavingPasswordView> {
        HideProgressViewCommand() {
            super("hideProgressView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingPasswordView mvpView) {
            mvpView.hideProgressView();

            getCurrentState(mvpView).add(this);
        }
    }

}
