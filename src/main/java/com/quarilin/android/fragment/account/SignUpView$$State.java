/*
 * Stands in for SignUpView between the presenter and its attached views. Each of the three view
 * calls wraps its argument in a command, brackets the dispatch with mViewCommands.beforeApply and
 * afterApply, forwards the call to every attached view, and adds the command to that view's
 * current-state set. restoreState replays the stored commands onto a view through mViewCommands.
 * Every command here is built with SkipStrategy.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.validator.AccountFormValidationResult;
import com.quarilin.android.validator.ValidationResult;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class SignUpView$$State extends MvpViewState<SignUpView> implements SignUpView {

    public void restoreState(SignUpView mvpView, Set<ViewCommand<SignUpView>> currentState) {

        // Nothing is replayed when mViewCommands.isEmpty() returns true.
        if (!this.mViewCommands.isEmpty()) {
            // Passes both the view and its current-state set to mViewCommands, which replays the
            // stored commands onto that view.
            this.mViewCommands.reapply(mvpView, currentState);
        }
    }

    /**
     * Command history shared by all three methods and by restoreState.
     */
    private ViewCommands<SignUpView> mViewCommands = new ViewCommands<>();

    public void showValidationError(ValidationResult<AccountFormValidationResult> validationResult) {
        ShowValidationErrorCommand showValidationErrorCommand = new ShowValidationErrorCommand(validationResult);
        // beforeApply runs even when no view is attached; the early return below then skips
        // afterApply for that command.
        this.mViewCommands.beforeApply(showValidationErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignUpView view : this.mViews) {
            // The command is recorded in the view's state before the view method runs, matching
            // the order used by apply during replay.
            getCurrentState(view).add(showValidationErrorCommand);
            view.showValidationError(validationResult);
        }

        this.mViewCommands.afterApply(showValidationErrorCommand);
    }

    /**
     * Holds the argument for replay; apply forwards it to the given view and records itself in
     * that view's state, like the direct path.
     */
    public class ShowValidationErrorCommand extends ViewCommand<SignUpView> {
        public final ValidationResult<AccountFormValidationResult> validationResult;

        ShowValidationErrorCommand(ValidationResult<AccountFormValidationResult> validationResult) {
            super("showValidationError", SkipStrategy.class);
            this.validationResult = validationResult;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showValidationError(this.validationResult);

            getCurrentState(mvpView).add(this);
        }
    }

    public void showRePasswordError(ValidationResult<AccountFormValidationResult> validationResult) {
        // Same before/forward/after sequence as showValidationError, for the password-confirmation
        // error.
        ShowRePasswordErrorCommand showRePasswordErrorCommand = new ShowRePasswordErrorCommand(validationResult);
        this.mViewCommands.beforeApply(showRePasswordErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignUpView view : this.mViews) {
            getCurrentState(view).add(showRePasswordErrorCommand);
            view.showRePasswordError(validationResult);
        }

        this.mViewCommands.afterApply(showRePasswordErrorCommand);
    }

    /**
     * Replay form of showRePasswordError, with its own command name and SkipStrategy.
     */
    public class ShowRePasswordErrorCommand extends ViewCommand<SignUpView> {
        public final ValidationResult<AccountFormValidationResult> validationResult;

        ShowRePasswordErrorCommand(ValidationResult<AccountFormValidationResult> validationResult) {
            super("showRePasswordError", SkipStrategy.class);
            this.validationResult = validationResult;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showRePasswordError(this.validationResult);

            getCurrentState(mvpView).add(this);
        }
    }

    public void showCheckingUserName(AccountFormData formData) {
        // Same sequence again; the form data object is forwarded to every attached view.
        ShowCheckingUserNameCommand showCheckingUserNameCommand = new ShowCheckingUserNameCommand(formData);
        this.mViewCommands.beforeApply(showCheckingUserNameCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignUpView view : this.mViews) {
            getCurrentState(view).add(showCheckingUserNameCommand);
            view.showCheckingUserName(formData);
        }

        this.mViewCommands.afterApply(showCheckingUserNameCommand);
    }

    /**
     * Replay form of showCheckingUserName, holding the form data passed to the original call.
     */
    public class ShowCheckingUserNameCommand extends ViewCommand<SignUpView> {
        public final AccountFormData formData;

        ShowCheckingUserNameCommand(AccountFormData formData) {
            super("showCheckingUserName", SkipStrategy.class);
            this.formData = formData;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showCheckingUserName(this.formData);

            getCurrentState(mvpView).add(this);
        }
    }
}
