package com.quarilin.android.fragment.account;

import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Set;

/**
 * Each view call is wrapped in a command and handed to mViewCommands before any view sees it, so
 * the call is kept even when no view is attached.
 */
public class FacebookSigningInView$$State extends a_2<FacebookSigningInView> implements FacebookSigningInView {
  private c_2<FacebookSigningInView> mViewCommands = new c_2<FacebookSigningInView>();

  @Override
  public void restoreState(FacebookSigningInView mvpView, Set<b_2<FacebookSigningInView>> currentState) {
    // When mViewCommands.a() returns true, nothing is passed on to this view.
    if (mViewCommands.a()) {
      return;
    }

    mViewCommands.a(mvpView, currentState);
  }

  @Override
  public void showSignedUpPage() {
    ShowSignedUpPageCommand showSignedUpPageCommand = new ShowSignedUpPageCommand();
    // The command is recorded before the view check, so it is kept even when the method returns
    // early with no attached view.
    mViewCommands.a(showSignedUpPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      // Each attached view gets the command added to its current state, then receives the call
      // itself.
      getCurrentState(mvpView).add(showSignedUpPageCommand);
      mvpView.showSignedUpPage();
    }

    // Reached only when at least one view is attached; with none, mViewCommands.b is never called
    // for this command.
    mViewCommands.b(showSignedUpPageCommand);
  }

  public class ShowSignedUpPageCommand extends b_2<FacebookSigningInView> {
    ShowSignedUpPageCommand() {
      // The name string matches the view method that apply invokes.
      super("showSignedUpPage", com.b.a.b.a.b_2.class);
    }

    /**
     * Repeats the call on one view and adds the command to that view's state, in the same way as
     * the live path above.
     */
    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.showSignedUpPage();

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showSignedInPage() {
    ShowSignedInPageCommand showSignedInPageCommand = new ShowSignedInPageCommand();
    mViewCommands.a(showSignedInPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(showSignedInPageCommand);
      mvpView.showSignedInPage();
    }

    mViewCommands.b(showSignedInPageCommand);
  }

  public class ShowSignedInPageCommand extends b_2<FacebookSigningInView> {
    ShowSignedInPageCommand() {
      super("showSignedInPage", com.b.a.b.a.b_2.class);
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.showSignedInPage();

      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showError(String errorCode) {
    // errorCode is held in the command, so a later apply passes the same value, null included.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorCode);
    mViewCommands.a(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(showErrorCommand);
      mvpView.showError(errorCode);
    }

    mViewCommands.b(showErrorCommand);
  }

  public class ShowErrorCommand extends b_2<FacebookSigningInView> {
    public final String errorCode;

    ShowErrorCommand(String errorCode) {
      super("showError", com.b.a.b.a.b_2.class);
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
    // The token stays in the command object for as long as the command is kept.
    SaveUserDataCommand saveUserDataCommand = new SaveUserDataCommand(token);
    mViewCommands.a(saveUserDataCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(saveUserDataCommand);
      mvpView.saveUserData(token);
    }

    mViewCommands.b(saveUserDataCommand);
  }

  public class SaveUserDataCommand extends b_2<FacebookSigningInView> {
    public final String token;

    SaveUserDataCommand(String token) {
      super("saveUserData", com.b.a.b.a.b_2.class);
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
    mViewCommands.a(showProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(showProgressViewCommand);
      mvpView.showProgressView();
    }

    mViewCommands.b(showProgressViewCommand);
  }

  public class ShowProgressViewCommand extends b_2<FacebookSigningInView> {
    ShowProgressViewCommand() {
      super("showProgressView", com.b.a.b.a.b_2.class);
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
    mViewCommands.a(hideProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FacebookSigningInView mvpView : mViews) {
      getCurrentState(mvpView).add(hideProgressViewCommand);
      mvpView.hideProgressView();
    }

    mViewCommands.b(hideProgressViewCommand);
  }

  public class HideProgressViewCommand extends b_2<FacebookSigningInView> {
    HideProgressViewCommand() {
      super("hideProgressView", com.b.a.b.a.b_2.class);
    }

    @Override
    public void apply(FacebookSigningInView mvpView) {
      mvpView.hideProgressView();

      getCurrentState(mvpView).add(this);
    }
  }
}
