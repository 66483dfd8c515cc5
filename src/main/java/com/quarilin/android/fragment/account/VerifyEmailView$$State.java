/*
 * Records each call made on VerifyEmailView so it can be replayed to views that attach later. Each
 * interface method wraps the call in a ViewCommand, passes it to mViewCommands.beforeApply,
 * forwards it to every attached view while adding it to that view's current state, then calls
 * afterApply. restoreState hands the recorded commands back through reapply.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class VerifyEmailView$$State extends MvpViewState<VerifyEmailView> implements VerifyEmailView {

    private ViewCommands<VerifyEmailView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(VerifyEmailView view, Set<ViewCommand<VerifyEmailView>> currentState) {
        // With nothing recorded there is nothing to replay.
        if (mViewCommands.isEmpty()) {
            return;
        }
        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void showResendVerificationPage() {
        ShowResendVerificationPageCommand showResendVerificationPageCommand = new ShowResendVerificationPageCommand();
        mViewCommands.beforeApply(showResendVerificationPageCommand);
        
        // The command is already recorded by beforeApply, so with no attached views it can still
        // be replayed later; afterApply is skipped in this case.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VerifyEmailView view : mViews) {
            getCurrentState(view).add(showResendVerificationPageCommand);
            view.showResendVerificationPage();
        }

        mViewCommands.afterApply(showResendVerificationPageCommand);
    }

    public class ShowResendVerificationPageCommand extends ViewCommand<VerifyEmailView> {
        ShowResendVerificationPageCommand() {
            // Uses OneExecutionStateStrategy, while showError uses SkipStrategy.
            super("showResendVerificationPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VerifyEmailView mvpView) {
            mvpView.showResendVerificationPage();
            // Used on replay; it adds the command to the view's current state just as the direct
            // path in showResendVerificationPage does.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessage);
        mViewCommands.beforeApply(showErrorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VerifyEmailView view : mViews) {
            getCurrentState(view).add(showErrorCommand);
            view.showError(errorMessage);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<VerifyEmailView> {
        /**
         * Kept on the command so a replay shows the same message that was passed to showError.
         */
        public final String errorMessage;

        ShowErrorCommand(String errorMessage) {
            super("showError", SkipStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(VerifyEmailView mvpView) {
            mvpView.showError(errorMessage);
            getCurrentState(mvpView).add(this);
        }
    }
}
