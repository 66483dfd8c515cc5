/*
 * Stands in for CreateNewPasswordView between the presenter and the real views. Each interface
 * call is turned into a command object. The command is recorded in mViewCommands and sent to every
 * attached view, and each view's current state remembers the commands it has received.
 * restoreState replays the recorded commands to a view that attaches later. Both commands use
 * OneExecutionStateStrategy, so a command is meant to reach a view once rather than be replayed on
 * every reattach.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class CreateNewPasswordView$$State extends MvpViewState<com.quarilin.android.fragment.account.CreateNewPasswordView> implements com.quarilin.android.fragment.account.CreateNewPasswordView
{
    /**
     * Queue of recorded commands; each command's strategy decides when it is added and removed.
     */
    private ViewCommands<com.quarilin.android.fragment.account.CreateNewPasswordView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(com.quarilin.android.fragment.account.CreateNewPasswordView mvpView, Set<ViewCommand<com.quarilin.android.fragment.account.CreateNewPasswordView>> currentState)
    {
        // With nothing recorded there is nothing to replay to the newly attached view.
        if (mViewCommands.isEmpty())
        {
            return;
        }

        // Hands the recorded commands and the view's current state to the library, which applies
        // them to the view.
        mViewCommands.reapply(mvpView, currentState);
    }

    @Override
    public void showSavingPassword(String password, String code)
    {
        ShowSavingPasswordCommand showSavingPasswordCommand = new ShowSavingPasswordCommand(password, code);
        // The command is recorded before dispatch, so it is kept even if no view is attached right
        // now.
        mViewCommands.beforeApply(showSavingPasswordCommand);

        // With no attached views, the method returns before afterApply, so the command stays
        // queued for a later restoreState.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.quarilin.android.fragment.account.CreateNewPasswordView view : mViews)
        {
            // Each view's state is marked before the call, so a replay can tell that this view
            // already has the command.
            getCurrentState(view).add(showSavingPasswordCommand);
            view.showSavingPassword(password, code);
        }

        // afterApply runs only after every attached view has received the command; under the
        // one-execution strategy it is then dropped from the queue.
        mViewCommands.afterApply(showSavingPasswordCommand);
    }

    @Override
    public void showError(int title, int errorMessage)
    {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(title, errorMessage);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.quarilin.android.fragment.account.CreateNewPasswordView view : mViews)
        {
            getCurrentState(view).add(showErrorCommand);
            view.showError(title, errorMessage);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Keeps the call's arguments so the same call can be made again on replay.
     */
    public class ShowSavingPasswordCommand extends ViewCommand<com.quarilin.android.fragment.account.CreateNewPasswordView>
    {
        public final String password;
        public final String code;

        ShowSavingPasswordCommand(String password, String code)
        {
            // Passes the method name and the strategy class that the command queue consults.
            super("showSavingPassword", OneExecutionStateStrategy.class);
            this.password = password;
            this.code = code;
        }

        @Override
        public void apply(com.quarilin.android.fragment.account.CreateNewPasswordView mvpView)
        {
            mvpView.showSavingPassword(password, code);
            // Marks the command as delivered to this view after a replay, matching the live path
            // in showSavingPassword.
            getCurrentState(mvpView).add(this);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.quarilin.android.fragment.account.CreateNewPasswordView>
    {
        public final int title;
        public final int errorMessage;

        ShowErrorCommand(int title, int errorMessage)
        {
            // Registered under the name "showError" with the same one-execution strategy as
            // showSavingPassword.
            super("showError", OneExecutionStateStrategy.class);
            this.title = title;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.quarilin.android.fragment.account.CreateNewPasswordView mvpView)
        {
            mvpView.showError(title, errorMessage);
            getCurrentState(mvpView).add(this);
        }
    }
}
