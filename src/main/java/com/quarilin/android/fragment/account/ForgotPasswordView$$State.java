package com.quarilin.android.fragment.account;

import com.b.a.b.a.d_2;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Set;

/**
 * Same command pattern as the other state classes; both commands pass d_2 as the second
 * constructor argument.
 */
public class ForgotPasswordView$$State extends a_2<ForgotPasswordView> implements ForgotPasswordView {
  private c_2<ForgotPasswordView> mViewCommands = new c_2<ForgotPasswordView>();

  @Override
  public void restoreState(ForgotPasswordView mvpView, Set<b_2<ForgotPasswordView>> currentState) {
    if (mViewCommands.a()) {
      return;
    }

    mViewCommands.a(mvpView, currentState);
  }

  @Override
  public void sendResetRequest(String email) {
    SendResetRequestCommand sendResetRequestCommand = new SendResetRequestCommand(email);
    // Recorded before the view check, so the email is kept even when no view is attached.
    mViewCommands.a(sendResetRequestCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ForgotPasswordView mvpView : mViews) {
      getCurrentState(mvpView).add(sendResetRequestCommand);
      mvpView.sendResetRequest(email);
    }

    mViewCommands.b(sendResetRequestCommand);
  }

  public class SendResetRequestCommand extends b_2<ForgotPasswordView> {
    public final String email;

    SendResetRequestCommand(String email) {
      super("sendResetRequest", d_2.class);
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
    // The second argument is the message, named errorMessage here; title always comes first.
    ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(title, errorMessage);
    mViewCommands.a(showErrorMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ForgotPasswordView mvpView : mViews) {
      getCurrentState(mvpView).add(showErrorMessageCommand);
      mvpView.showErrorMessage(title, errorMessage);
    }

    mViewCommands.b(showErrorMessageCommand);
  }

  public class ShowErrorMessageCommand extends b_2<ForgotPasswordView> {
    public final int title;

    public final int errorMessage;

    ShowErrorMessageCommand(int title, int errorMessage) {
      super("showErrorMessage", d_2.class);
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
