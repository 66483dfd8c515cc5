/*
 * Queues SigningUpView calls as commands and forwards them to attached views. Each interface
 * method hands its command to mViewCommands.beforeApply, delivers it to any attached views while
 * recording it in each view's current-state set, and then calls afterApply. restoreState replays
 * the stored commands through mViewCommands.reapply, and each command's apply repeats the view
 * call and records itself the same way.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.pojo.po.AccountFormData;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.Set;

public class SigningUpView$$State extends MvpViewState<SigningUpView>
    implements SigningUpView
{

    public SigningUpView$$State()
    {
        mViewCommands = new ViewCommands<>();
    }

    @Override
    public void restoreState(SigningUpView signingupview, Set<ViewCommand<SigningUpView>> currentState)
    {
        // Nothing is replayed when mViewCommands.isEmpty() is true.
        if (mViewCommands.isEmpty())
        {
            return;
        } else
        {
            mViewCommands.reapply(signingupview, currentState);
            return;
        }
    }

    @Override
    public void showVerifyEmail(AccountFormData accountformdata)
    {
        ShowVerifyEmailCommand showverifyemailcommand = new ShowVerifyEmailCommand(accountformdata);
        // The command is handed over before the no-view early return. Only calls that reached at
        // least one view get to mViewCommands.afterApply.
        mViewCommands.beforeApply(showverifyemailcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningUpView signingupview;
        // The for-update clause runs after the body, so for each view the command joins its
        // current-state set before showVerifyEmail is called on it. Every view receives the same
        // AccountFormData reference, which the command also keeps for replay.
        for (Iterator<SigningUpView> iterator = mViews.iterator(); iterator.hasNext(); signingupview.showVerifyEmail(accountformdata))
        {
            signingupview = iterator.next();
            getCurrentState(signingupview).add(showverifyemailcommand);
        }

        mViewCommands.afterApply(showverifyemailcommand);
    }

    @Override
    public void showError(String errorMessage)
    {
        // Same record-then-deliver pattern as showVerifyEmail, with the message stored in the
        // command.
        ShowErrorCommand showerrorcommand = new ShowErrorCommand(errorMessage);
        mViewCommands.beforeApply(showerrorcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningUpView signingupview;
        for (Iterator<SigningUpView> iterator = mViews.iterator(); iterator.hasNext(); signingupview.showError(errorMessage))
        {
            signingupview = iterator.next();
            getCurrentState(signingupview).add(showerrorcommand);
        }

        mViewCommands.afterApply(showerrorcommand);
    }

    @Override
    public void showProgressView()
    {
        // Same pattern; the command carries no argument.
        ShowProgressViewCommand showprogressviewcommand = new ShowProgressViewCommand();
        mViewCommands.beforeApply(showprogressviewcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningUpView signingupview;
        for (Iterator<SigningUpView> iterator = mViews.iterator(); iterator.hasNext(); signingupview.showProgressView())
        {
            signingupview = iterator.next();
            getCurrentState(signingupview).add(showprogressviewcommand);
        }

        mViewCommands.afterApply(showprogressviewcommand);
    }

    @Override
    public void hideProgressView()
    {
        // Queued separately from showProgressView, so the progress state after a replay depends on
        // which command mViewCommands applies last.
        HideProgressViewCommand hideprogressviewcommand = new HideProgressViewCommand();
        mViewCommands.beforeApply(hideprogressviewcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningUpView signingupview;
        for (Iterator<SigningUpView> iterator = mViews.iterator(); iterator.hasNext(); signingupview.hideProgressView())
        {
            signingupview = iterator.next();
            getCurrentState(signingupview).add(hideprogressviewcommand);
        }

        mViewCommands.afterApply(hideprogressviewcommand);
    }

    /**
     * Shared by every interface method and restoreState, and created once in the constructor; all
     * of them call it without a null check.
     */
    private ViewCommands<SigningUpView> mViewCommands;


    /**
     * apply repeats the view call and then records the command in that view's current state,
     * matching the bookkeeping done inline by the interface methods.
     */
    public class ShowErrorCommand extends ViewCommand<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.showError(errorMessage);
            // Keeps the current-state set in step with what the view has received, and that set is
            // what restoreState hands to reapply.
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        public final String errorMessage;

        ShowErrorCommand(String errorMessage)
        {
            // Unlike SigningInView$$State's error command, this one passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }
    }


    public class ShowVerifyEmailCommand extends ViewCommand<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.showVerifyEmail(accountFormData);
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        /**
         * Holds the same reference that was passed to showVerifyEmail, so a replay hands the view
         * that object again.
         */
        public final AccountFormData accountFormData;

        ShowVerifyEmailCommand(AccountFormData accountformdata)
        {
            super("showVerifyEmail", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            accountFormData = accountformdata;
        }
    }


    public class ShowProgressViewCommand extends ViewCommand<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.showProgressView();
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        ShowProgressViewCommand()
        {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }


    public class HideProgressViewCommand extends ViewCommand<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.hideProgressView();
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        HideProgressViewCommand()
        {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }

}
