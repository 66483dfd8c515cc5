/*
 * Queues every FacebookView call as a command and forwards it to the attached views, so
 * restoreState can replay what a view missed. Each method follows the same steps: build the
 * command, beforeApply, forward it to each attached view while marking that view's current state,
 * then afterApply. Three commands use OneExecutionStateStrategy, so they leave the queue once
 * delivered. showError uses AddToEndStrategy and stays queued.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class FacebookView$$State extends MvpViewState<FacebookView> implements FacebookView {
  private ViewCommands<FacebookView> mViewCommands = new ViewCommands<FacebookView>();

  @Override
  public void restoreState(FacebookView mvpView, Set<ViewCommand<FacebookView>> currentState) {
    if (mViewCommands.isEmpty()) {
      return;
    }

    mViewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void showFacebookSigningView(int titleId, int messageId) {
    ShowFacebookSigningViewCommand showFacebookSigningViewCommand = new ShowFacebookSigningViewCommand(titleId, messageId);
    // For a one-execution command, this is where it enters the queue. If no view is attached, the
    // method returns before afterApply, so the command waits in the queue and the next
    // restoreState delivers it.
    mViewCommands.beforeApply(showFacebookSigningViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(showFacebookSigningViewCommand);
      mvpView.showFacebookSigningView(titleId, messageId);
    }

    // Reached only after at least one view got the call. Here a one-execution command is removed,
    // so a view attached later will not get the signing view, terms page or saved email again.
    mViewCommands.afterApply(showFacebookSigningViewCommand);
  }

  public class ShowFacebookSigningViewCommand extends ViewCommand<FacebookView> {
    /**
     * Kept with the command so a replay passes the same titleId and messageId as the call that
     * created it.
     */
    public final int titleId;

    public final int messageId;

    ShowFacebookSigningViewCommand(int titleId, int messageId) {
      // This command and the next two pass com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy; ShowErrorCommand below passes ViewCommand
      // instead.
      super("showFacebookSigningView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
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
    mViewCommands.beforeApply(showTermsOfServiceCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(showTermsOfServiceCommand);
      mvpView.showTermsOfService();
    }

    mViewCommands.afterApply(showTermsOfServiceCommand);
  }

  public class ShowTermsOfServiceCommand extends ViewCommand<FacebookView> {
    ShowTermsOfServiceCommand() {
      super("showTermsOfService", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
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
    mViewCommands.beforeApply(saveEmailCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(saveEmailCommand);
      mvpView.saveEmail(email);
    }

    mViewCommands.afterApply(saveEmailCommand);
  }

  public class SaveEmailCommand extends ViewCommand<FacebookView> {
    public final String email;

    SaveEmailCommand(String email) {
      super("saveEmail", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      // The email is held in the queued command until a view has received it.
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
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookView mvpView : mViews) {
      getCurrentState(mvpView).add(showErrorCommand);
      mvpView.showError();
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<FacebookView> {
    ShowErrorCommand() {
      // Unlike the three commands above, this one uses AddToEndStrategy, so every showError call
      // stays queued. Two errors reported before a view attaches replay as two showError calls.
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(FacebookView mvpView) {
      mvpView.showError();

      getCurrentState(mvpView).add(this);
    }
  }
}
