/*
 * Records each call made on FacebookSigningInView so that views which attach later, or attach
 * again, get the same calls replayed. Each interface method wraps its arguments in a command
 * object and hands it to the shared mViewCommands queue through beforeApply. It then forwards the
 * call to every attached view, noting the command in that view's current-state set, and finally
 * calls afterApply. restoreState replays the queue against one view. All six commands here use
 * AddToEndStrategy, so each call is appended and kept for replay.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class FacebookSigningInView$$State extends MvpViewState<FacebookSigningInView> implements FacebookSigningInView {
  /**
   * Single queue shared by all the wrapper methods. Its contents are what restoreState replays, in
   * call order, so a showProgressView followed by a hideProgressView replays as both calls.
   */
  private ViewCommands<FacebookSigningInView> mViewCommands = new ViewCommands<FacebookSigningInView>();

  @Override
  public void restoreState(FacebookSigningInView mvpView, Set<ViewCommand<FacebookSigningInView>> currentState) {
    // When mViewCommands.isEmpty() returns true, nothing is passed on to this view.
    if (mViewCommands.isEmpty()) {
      return;
    }

    // reapply runs each queued command's apply against mvpView. Commands already in currentState,
    // the set this view has received, are not run a second time.
    mViewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void showSignedUpPage() {
    ShowSignedUpPageCommand showSignedUpPageCommand = new ShowSignedUpPageCommand();
    // The command is queued before the attached-view check, so it is kept for restoreState even
    // when no view is attached yet.
    mViewCommands.beforeApply(showSignedUpPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      // The command is marked in this view's current state before the view is called, so a later
      // restoreState for the same view skips it instead of showing the page twice.
      getCurrentState(mvpView).add(showSignedUpPageCommand);
      mvpView.showSignedUpPage();
    }

    // Reached only when at least one view is attached; with none, mViewCommands.afterApply is never called
    // for this command.
    mViewCommands.afterApply(showSignedUpPageCommand);
  }

  /**
   * Carries no arguments. apply is what reapply calls, and it records itself in the view's current
   * state just as the forwarding loop does.
   */
  public class ShowSignedUpPageCommand extends ViewCommand<FacebookSigningInView> {
    ShowSignedUpPageCommand() {
      super("showSignedUpPage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.showSignedUpPage();

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showSignedInPage() {
    ShowSignedInPageCommand showSignedInPageCommand = new ShowSignedInPageCommand();
    mViewCommands.beforeApply(showSignedInPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(showSignedInPageCommand);
      mvpView.showSignedInPage();
    }

    mViewCommands.afterApply(showSignedInPageCommand);
  }

  public class ShowSignedInPageCommand extends ViewCommand<FacebookSigningInView> {
    ShowSignedInPageCommand() {
      super("showSignedInPage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.showSignedInPage();

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showError(String errorCode) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorCode);
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(showErrorCommand);
      mvpView.showError(errorCode);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<FacebookSigningInView> {
    /**
     * Stored with the command so a replay passes the same code; a null errorCode is kept and
     * replayed as null.
     */
    public final String errorCode;

    ShowErrorCommand(String errorCode) {
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.errorCode = errorCode;
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.showError(errorCode);

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void saveUserData(String token) {
    // The token stays in memory inside the queued command for as long as the command remains in
    // mViewCommands.
    SaveUserDataCommand saveUserDataCommand = new SaveUserDataCommand(token);
    mViewCommands.beforeApply(saveUserDataCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(saveUserDataCommand);
      mvpView.saveUserData(token);
    }

    mViewCommands.afterApply(saveUserDataCommand);
  }

  public class SaveUserDataCommand extends ViewCommand<FacebookSigningInView> {
    public final String token;

    SaveUserDataCommand(String token) {
      super("saveUserData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.token = token;
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.saveUserData(token);

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showProgressView() {
    ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
    mViewCommands.beforeApply(showProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(showProgressViewCommand);
      mvpView.showProgressView();
    }

    mViewCommands.afterApply(showProgressViewCommand);
  }

  public class ShowProgressViewCommand extends ViewCommand<FacebookSigningInView> {
    ShowProgressViewCommand() {
      super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.showProgressView();

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void hideProgressView() {
    HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
    // Hiding is queued as a separate command rather than cancelling the earlier show. A restore
    // after show then hide replays both calls, and the progress view ends hidden.
    mViewCommands.beforeApply(hideProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(hideProgressViewCommand);
      mvpView.hideProgressView();
    }

    mViewCommands.afterApply(hideProgressViewCommand);
  }

  public class HideProgressViewCommand extends ViewCommand<FacebookSigningInView> {
    HideProgressViewCommand() {
      super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.hideProgressView();

      getCurrentState(mvpView).add(this);
    }
  }
}
