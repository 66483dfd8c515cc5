/*
 * Records each SignInView call as a command so it can be replayed onto views that attach later.
 * Each interface method builds a command and hands it to the shared ViewCommands queue through
 * beforeApply. If views are attached, it marks the command in each view's current state, calls the
 * view directly and then removes the command from the queue. restoreState replays whatever is
 * still queued onto a view being restored.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Set;

public class SignInView$$State extends MvpViewState<SignInView> implements SignInView {
    @Override
    public void restoreState(SignInView view, Set<ViewCommand<SignInView>> currentState) {
        // An empty queue means there is nothing to replay onto the restored view.
        if (mViewCommands.isEmpty()) {
            return;
        }

        mViewCommands.reapply(view, currentState);
    }

    public class ShowValidationErrorCommand extends ViewCommand<SignInView> {
        ShowValidationErrorCommand(int title, int message) {
            super("showValidationError", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        public final int title;
        public final int message;

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showValidationError(title, message);
            // Marks the command as delivered to this view, just as showValidationError does for
            // views that are already attached.
            getCurrentState(mvpView).add(this);
        }
    }

    private ViewCommands<SignInView> mViewCommands = new ViewCommands<>();

    @Override
    public void showValidationError(int title, int message) {
        ShowValidationErrorCommand showValidationErrorCommand = new ShowValidationErrorCommand(title, message);
        mViewCommands.beforeApply(showValidationErrorCommand);

        // With no attached view the command stays queued, so a later restoreState delivers it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignInView view : mViews) {
            getCurrentState(view).add(showValidationErrorCommand);
            view.showValidationError(title, message);
        }

        // Every attached view has now received the command, so it leaves the replay queue.
        mViewCommands.remove(showValidationErrorCommand);
    }

    public class ShowSigningInCommand extends ViewCommand<SignInView> {
        ShowSigningInCommand(String name, String password) {
            super("showSigningIn", AddToEndStrategy.class);
            this.name = name;
            this.password = password;
        }

        public final String name;
        public final String password;

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showSigningIn(name, password);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSigningIn(String name, String password) {
        ShowSigningInCommand showSigningInCommand = new ShowSigningInCommand(name, password);
        mViewCommands.beforeApply(showSigningInCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignInView view : mViews) {
            getCurrentState(view).add(showSigningInCommand);
            view.showSigningIn(name, password);
        }

        mViewCommands.remove(showSigningInCommand);
    }
}
