package com.quarilin.android.fragment.account;

import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Set;

/**
 * Same command pattern as FacebookSigningInView$$State, for the four FacebookView calls.
 */
public class FacebookView$$State extends a_2<FacebookView> implements FacebookView {
  private c_2<FacebookView> mViewCommands = new c_2<FacebookView>();

  @Override
  public void restoreState(FacebookView mvpView, Set<b_2<FacebookView>> currentState) {
    if (mViewCommands.a()) {
      return;
    }

    mViewCommands.a(mvpView, currentState);
  }

  @Override
  public void showFacebookSigningView(int titleId, int messageId) {
    // Both ids are copied into the command, so apply repeats the call with the same values.
    ShowFacebookSigningViewCommand showFacebookSigningViewCommand = new ShowFacebookSigningViewCommand(titleId, messageId);
    // Recorded before the view check, so the call is kept even with no attached view.
    mViewCommands.a(showFacebookSigningViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(showFacebookSigningViewCommand);
      mvpView.showFacebookSigningView(titleId, messageId);
    }

    // Skipped when no view is attached.
    mViewCommands.b(showFacebookSigningViewCommand);
  }

  public class ShowFacebookSigningViewCommand extends b_2<FacebookView> {
    public final int titleId;

    public final int messageId;

    ShowFacebookSigningViewCommand(int titleId, int messageId) {
      // This command and the next two pass com.b.a.b.a.c_2; ShowErrorCommand below passes b_2
      // instead.
      super("showFacebookSigningView", com.b.a.b.a.c_2.class);
      this.titleId = titleId;
      this.messageId = messageId;
    }

    @Override
    public void apply(FacebookView mvpView) {
      mvpView.showFacebookSigningView(titleId, messageId);

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showTermsOfService() {
    ShowTermsOfServiceCommand showTermsOfServiceCommand = new ShowTermsOfServiceCommand();
    mViewCommands.a(showTermsOfServiceCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(showTermsOfServiceCommand);
      mvpView.showTermsOfService();
    }

    mViewCommands.b(showTermsOfServiceCommand);
  }

  public class ShowTermsOfServiceCommand extends b_2<FacebookView> {
    ShowTermsOfServiceCommand() {
      super("showTermsOfService", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(FacebookView mvpView) {
      mvpView.showTermsOfService();

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void saveEmail(String email) {
    SaveEmailCommand saveEmailCommand = new SaveEmailCommand(email);
    mViewCommands.a(saveEmailCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(saveEmailCommand);
      mvpView.saveEmail(email);
    }

    mViewCommands.b(saveEmailCommand);
  }

  public class SaveEmailCommand extends b_2<FacebookView> {
    public final String email;

    SaveEmailCommand(String email) {
      super("saveEmail", com.b.a.b.a.c_2.class);
      this.email = email;
    }

    @Override
    public void apply(FacebookView mvpView) {
      mvpView.saveEmail(email);

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showError() {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand();
    mViewCommands.a(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(showErrorCommand);
      mvpView.showError();
    }

    mViewCommands.b(showErrorCommand);
  }

  /**
   * Takes no argument, unlike the ShowErrorCommand in FacebookSigningInView$$State; the two inner
   * classes are distinct types.
   */
  public class ShowErrorCommand extends b_2<FacebookView> {
    ShowErrorCommand() {
      super("showError", com.b.a.b.a.b_2.class);
    }

    @Override
    public void apply(FacebookView mvpView) {
      mvpView.showError();

      getCurrentState(mvpView).add(this);
    }
  }
}
