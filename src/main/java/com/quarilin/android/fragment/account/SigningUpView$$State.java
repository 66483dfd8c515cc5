package com.quarilin.android.fragment.account;

import com.quarilin.android.pojo.po.AccountFormData;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Iterator;
import java.util.Set;

/**
 * Same forwarding scheme as SigningInView$$State: each command is given to mViewCommands, then
 * added to each view's current state, then the view is called.
 */
public class SigningUpView$$State extends a_2<SigningUpView>
    implements SigningUpView
{

    public SigningUpView$$State()
    {
        mViewCommands = new c_2<>();
    }

    @Override
    public void restoreState(SigningUpView signingupview, Set<b_2<SigningUpView>> currentState)
    {
        // Nothing is replayed when mViewCommands.a() is true.
        if (mViewCommands.a())
        {
            return;
        } else
        {
            mViewCommands.a(signingupview, currentState);
            return;
        }
    }

    @Override
    public void showVerifyEmail(AccountFormData accountformdata)
    {
        ShowVerifyEmailCommand showverifyemailcommand = new ShowVerifyEmailCommand(accountformdata);
        // The command is handed over before the no-view early return. Only calls that reached at
        // least one view get to mViewCommands.b.
        mViewCommands.a(showverifyemailcommand);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        SigningUpView signingupview;
        // The view method runs in the update clause, after the command is added to that view's
        // current state.
        for (Iterator<SigningUpView> iterator = mViews.iterator(); iterator.hasNext(); signingupview.showVerifyEmail(accountformdata))
        {
            signingupview = iterator.next();
            getCurrentState(signingupview).add(showverifyemailcommand);
        }

        mViewCommands.b(showverifyemailcommand);
    }

    @Override
    public void showError(String errorMessage)
    {
        ShowErrorCommand showerrorcommand = new ShowErrorCommand(errorMessage);
        mViewCommands.a(showerrorcommand);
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

        mViewCommands.b(showerrorcommand);
    }

    @Override
    public void showProgressView()
    {
        ShowProgressViewCommand showprogressviewcommand = new ShowProgressViewCommand();
        mViewCommands.a(showprogressviewcommand);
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

        mViewCommands.b(showprogressviewcommand);
    }

    @Override
    public void hideProgressView()
    {
        HideProgressViewCommand hideprogressviewcommand = new HideProgressViewCommand();
        mViewCommands.a(hideprogressviewcommand);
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

        mViewCommands.b(hideprogressviewcommand);
    }

    private c_2<SigningUpView> mViewCommands;


    public class ShowErrorCommand extends b_2<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.showError(errorMessage);
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        public final String errorMessage;

        ShowErrorCommand(String errorMessage)
        {
            // Unlike SigningInView$$State's error command, this one passes com.b.a.b.a.b_2.
            super("showError", com.b.a.b.a.b_2.class);
            this.errorMessage = errorMessage;
        }
    }


    /**
     * Keeps the same AccountFormData reference the presenter passed in.
     */
    public class ShowVerifyEmailCommand extends b_2<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.showVerifyEmail(accountFormData);
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        public final AccountFormData accountFormData;

        ShowVerifyEmailCommand(AccountFormData accountformdata)
        {
            super("showVerifyEmail", com.b.a.b.a.b_2.class);
            accountFormData = accountformdata;
        }
    }


    public class ShowProgressViewCommand extends b_2<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.showProgressView();
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        ShowProgressViewCommand()
        {
            super("showProgressView", com.b.a.b.a.b_2.class);
        }
    }


    public class HideProgressViewCommand extends b_2<SigningUpView>
    {

        @Override
        public void apply(SigningUpView signingupview)
        {
            signingupview.hideProgressView();
            SigningUpView$$State.this.getCurrentState(signingupview).add(this);
        }

        HideProgressViewCommand()
        {
            super("hideProgressView", com.b.a.b.a.b_2.class);
        }
    }

}
