/*
 * Records each SigningInView call as a command object and forwards it to every attached view, so
 * that a view attaching later can be brought up to date. Each interface method builds a command
 * and hands it to mViewCommands.beforeApply. If any views are attached, it then adds the command
 * to each view's current-state set, calls the same method on that view, and finally calls
 * afterApply. restoreState replays the stored commands through mViewCommands.reapply, and each
 * command's apply both calls the view and records itself in that view's current state. The
 * strategy class given to each command's constructor decides how mViewCommands keeps it.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.Set;

/**
 * MvpViewState supplies mViews and getCurrentState. Implementing SigningInView lets this object be
 * used wherever a SigningInView is expected.
 */
public class SigningInView$$State extends MvpViewState<SigningInView>
    implements SigningInView
{

    public SigningInView$$State()
    {
        // Must be set before any interface method or restoreState runs, since all of them call
        // mViewCommands without a null check.
        mViewCommands = new ViewCommands<>();
    }

    /**
     * When mViewCommands.isEmpty() is true nothing is passed on. Otherwise the view and its
     * current-state set go to mViewCommands.reapply.
     */
    @Override
    public void restoreState(SigningInView signinginview, Set<ViewCommand<SigningInView>> currentState)
    {
        if (mViewCommands.isEmpty())
        {
            return;
        } else
        {
            mViewCommands.reapply(signinginview, currentState);
            return;
        }
    }

    @Override
    public void showError(String message)
    {
        ShowErrorCommand showerrorcommand = new ShowErrorCommand(message);
        // mViewCommands gets the command before the null/empty check, so it gets it even when no
        // view is attached. Only the path with views reaches mViewCommands.afterApply.
        mViewCommands.beforeApply(showerrorcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningInView signinginview;
        // The for-update clause calls showError after the body runs. So for each view, the command
        // is first added to its current-state set and only then delivered. With two attached views
        // A and B the order is: add to A's set, A.showError, add to B's set, B.showError, then one
        // afterApply.
        for (Iterator<SigningInView> iterator = mViews.iterator(); iterator.hasNext(); signinginview.showError(message))
        {
            signinginview = iterator.next();
            getCurrentState(signinginview).add(showerrorcommand);
        }

        mViewCommands.afterApply(showerrorcommand);
    }

    /**
     * Same record-then-deliver pattern as showError, with a command that carries no arguments.
     */
    @Override
    public void showSuccess()
    {
        ShowSuccessCommand showsuccesscommand = new ShowSuccessCommand();
        mViewCommands.beforeApply(showsuccesscommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningInView signinginview;
        for (Iterator<SigningInView> iterator = mViews.iterator(); iterator.hasNext(); signinginview.showSuccess())
        {
            signinginview = iterator.next();
            getCurrentState(signinginview).add(showsuccesscommand);
        }

        mViewCommands.afterApply(showsuccesscommand);
    }

    @Override
    public void saveUserData(String token, String email, String userName)
    {
        // The three strings are captured in SaveUserDataCommand's final fields, so a replay
        // through restoreState passes the same values again, in the order token, email, userName.
        SaveUserDataCommand saveuserdatacommand = new SaveUserDataCommand(token, email, userName);
        mViewCommands.beforeApply(saveuserdatacommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningInView signinginview;
        for (Iterator<SigningInView> iterator = mViews.iterator(); iterator.hasNext(); signinginview.saveUserData(token, email, userName))
        {
            signinginview = iterator.next();
            getCurrentState(signinginview).add(saveuserdatacommand);
        }

        mViewCommands.afterApply(saveuserdatacommand);
    }

    @Override
    public void showSuccessAlert()
    {
        // Same pattern as showError; no argument is stored.
        ShowSuccessAlertCommand showsuccessalertcommand = new ShowSuccessAlertCommand();
        mViewCommands.beforeApply(showsuccessalertcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningInView signinginview;
        for (Iterator<SigningInView> iterator = mViews.iterator(); iterator.hasNext(); signinginview.showSuccessAlert())
        {
            signinginview = iterator.next();
            getCurrentState(signinginview).add(showsuccessalertcommand);
        }

        mViewCommands.afterApply(showsuccessalertcommand);
    }

    @Override
    public void showProgressView()
    {
        // showProgressView and hideProgressView are separate commands. After a replay, the view's
        // progress state depends on which of the two mViewCommands applies last.
        ShowProgressViewCommand showprogressviewcommand = new ShowProgressViewCommand();
        mViewCommands.beforeApply(showprogressviewcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningInView signinginview;
        for (Iterator<SigningInView> iterator = mViews.iterator(); iterator.hasNext(); signinginview.showProgressView())
        {
            signinginview = iterator.next();
            getCurrentState(signinginview).add(showprogressviewcommand);
        }

        mViewCommands.afterApply(showprogressviewcommand);
    }

    @Override
    public void hideProgressView()
    {
        HideProgressViewCommand hideprogressviewcommand = new HideProgressViewCommand();
        mViewCommands.beforeApply(hideprogressviewcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningInView signinginview;
        for (Iterator<SigningInView> iterator = mViews.iterator(); iterator.hasNext(); signinginview.hideProgressView())
        {
            signinginview = iterator.next();
            getCurrentState(signinginview).add(hideprogressviewcommand);
        }

        mViewCommands.afterApply(hideprogressviewcommand);
    }

    /**
     * Shared by every interface method and restoreState. It holds the commands available for
     * replay and is created once, in the constructor.
     */
    private ViewCommands<SigningInView> mViewCommands;


    /**
     * Each command class pairs a method name with a strategy class through the ViewCommand
     * constructor. apply repeats the view call and does the same current-state bookkeeping that
     * the interface methods do inline.
     */
    public class ShowSuccessCommand extends ViewCommand<SigningInView>
    {

        @Override
        public void apply(SigningInView signinginview)
        {
            signinginview.showSuccess();
            // Recording itself here keeps the view's current-state set in step with what the view
            // has actually received, and that set is what restoreState passes to reapply.
            SigningInView$$State.this.getCurrentState(signinginview).add(this);
        }

        ShowSuccessCommand()
        {
            super("showSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }


    public class SaveUserDataCommand extends ViewCommand<SigningInView>
    {

        @Override
        public void apply(SigningInView signinginview)
        {
            signinginview.saveUserData(token, email, userName);
            SigningInView$$State.this.getCurrentState(signinginview).add(this);
        }

        /**
         * Public and final so a replayed call uses exactly the values given to saveUserData.
         */
        public final String email;
        public final String token;
        public final String userName;

        SaveUserDataCommand(String token, String email, String userName)
        {
            super("saveUserData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.token = token;
            this.email = email;
            this.userName = userName;
        }
    }


    public class ShowErrorCommand extends ViewCommand<SigningInView>
    {

        @Override
        public void apply(SigningInView signinginview)
        {
            signinginview.showError(message);
            SigningInView$$State.this.getCurrentState(signinginview).add(this);
        }

        /**
         * The message given to showError, reused unchanged whenever apply runs.
         */
        public final String message;

        ShowErrorCommand(String message)
        {
            // This is the only command in this class that passes SkipStrategy rather than ViewCommand. Keep the
            // second argument per command, not copied across.
            super("showError", SkipStrategy.class);
            this.message = message;
        }
    }


    public class ShowSuccessAlertCommand extends ViewCommand<SigningInView>
    {

        @Override
        public void apply(SigningInView signinginview)
        {
            signinginview.showSuccessAlert();
            SigningInView$$State.this.getCurrentState(signinginview).add(this);
        }

        ShowSuccessAlertCommand()
        {
            super("showSuccessAlert", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }


    public class ShowProgressViewCommand extends ViewCommand<SigningInView>
    {

        @Override
        public void apply(SigningInView signinginview)
        {
            signinginview.showProgressView();
            SigningInView$$State.this.getCurrentState(signinginview).add(this);
        }

        ShowProgressViewCommand()
        {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }


    public class HideProgressViewCommand extends ViewCommand<SigningInView>
    {

        @Override
        public void apply(SigningInView signinginview)
        {
            signinginview.hideProgressView();
            SigningInView$$State.this.getCurrentState(signinginview).add(this);
        }

        HideProgressViewCommand()
        {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }

}
