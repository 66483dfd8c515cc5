/*
 * Buffers ForgotPasswordView calls and forwards them to whichever views are attached. Each method
 * wraps its arguments in a command, passes it through the shared mViewCommands, delivers it to
 * every attached view while marking that view's current state, then calls afterApply. Both
 * commands use SkipStrategy, so nothing is kept for later. A reset request or error raised while
 * no view is attached is dropped, and restoreState has nothing to replay.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

/**
 * Same command pattern as the other state classes; both commands pass SkipStrategy as the second
 * constructor argument.
 */
public class ForgotPasswordView$$State extends MvpViewState<ForgotPasswordView> implements ForgotPasswordView {
  private ViewCommands<ForgotPasswordView> mViewCommands = new ViewCommands<ForgotPasswordView>();

  @Override
  public void restoreState(ForgotPasswordView mvpView, Set<ViewCommand<ForgotPasswordView>> currentState) {
    if (mViewCommands.isEmpty()) {
      return;
    }

    mViewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void sendResetRequest(String email) {
    SendResetRequestCommand sendResetRequestCommand = new SendResetRequestCommand(email);
    // With SkipStrategy this leaves the queue unchanged, so the early return below drops the
    // request entirely when no view is attached.
    mViewCommands.beforeApply(sendResetRequestCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ForgotPasswordView mvpView : mViews) {
      getCurrentState(mvpView).add(sendResetRequestCommand);
      // Each attached view navigates on its own, so two attached views would each run
      // sendResetRequest with the same email.
      mvpView.sendResetRequest(email);
    }

    mViewCommands.afterApply(sendResetRequestCommand);
  }

  public class SendResetRequestCommand extends ViewCommand<ForgotPasswordView> {
    public final String email;

    SendResetRequestCommand(String email) {
      super("sendResetRequest", SkipStrategy.class);
      this.email = email;
    }

    @Override
    public void apply(ForgotPasswordView mvpView) {
      mvpView.sendResetRequest(email);

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showErrorMessage(int title, int errorMessage) {
    ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(title, errorMessage);
    // Same as in sendResetRequest: the queue is not changed, so an error raised with no view
    // attached is never shown.
    mViewCommands.beforeApply(showErrorMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ForgotPasswordView mvpView : mViews) {
      getCurrentState(mvpView).add(showErrorMessageCommand);
      mvpView.showErrorMessage(title, errorMessage);
    }

    mViewCommands.afterApply(showErrorMessageCommand);
  }

  public class ShowErrorMessageCommand extends ViewCommand<ForgotPasswordView> {
    public final int title;

    public final int errorMessage;

    ShowErrorMessageCommand(int title, int errorMessage) {
      super("showErrorMessage", SkipStrategy.class);
      this.title = title;
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ForgotPasswordView mvpView) {
      mvpView.showErrorMessage(title, errorMessage);

      getCurrentState(mvpView).add(this);
    }
  }
}
