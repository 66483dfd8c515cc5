/*
 * Records each call made on a FavoriteRecipeView as a command object so that views attaching
 * later, or re-created ones, can be brought up to date. Each forwarding method wraps its arguments
 * in a ViewCommand, passes it to mViewCommands before and after delivering it to every attached
 * view in mViews, and adds it to each view's current-state set. The strategy class given to each
 * command decides how the shared history keeps it. restoreState replays that history onto a single
 * view and passes along the set of commands that view has already received.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;

import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.AbstractList;
import java.util.Set;

public class FavoriteRecipeView$$State extends MvpViewState<FavoriteRecipeView> implements FavoriteRecipeView {
  /**
   * Command history shared by all forwarding methods and restoreState; commands land here through
   * beforeApply and afterApply.
   */
  private ViewCommands<FavoriteRecipeView> mViewCommands = new ViewCommands<>();

  @Override
  public void restoreState(FavoriteRecipeView mvpView, Set<ViewCommand<FavoriteRecipeView>> currentState) {
    // With an empty history there is nothing to replay, so reapply is not called.
    if (!mViewCommands.isEmpty()) {
      mViewCommands.reapply(mvpView, currentState);
    }
  }

  @Override
  public void showRecipes(AbstractList<Guide> result) {
    ShowRecipesCommand showRecipesCommand = new ShowRecipesCommand(result);
    mViewCommands.beforeApply(showRecipesCommand);

    // When no view is attached, the method returns before afterApply runs. The command stays in
    // the history as beforeApply left it, and restoreState replays it once a view attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FavoriteRecipeView mvpView : mViews) {
      // The command goes into the view's current state before the view method runs, so a later
      // restoreState for this view knows the view already has it.
      getCurrentState(mvpView).add(showRecipesCommand);
      mvpView.showRecipes(result);
    }

    mViewCommands.afterApply(showRecipesCommand);
  }

  @Override
  public void showGuidePage(Bundle bundle) {
    ShowGuidePageCommand showGuidePageCommand = new ShowGuidePageCommand(bundle);
    mViewCommands.beforeApply(showGuidePageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FavoriteRecipeView mvpView : mViews) {
      getCurrentState(mvpView).add(showGuidePageCommand);
      mvpView.showGuidePage(bundle);
    }

    mViewCommands.afterApply(showGuidePageCommand);
  }

  @Override
  public void showAuthorPage(Author author) {
    ShowAuthorPageCommand showAuthorPageCommand = new ShowAuthorPageCommand(author);
    mViewCommands.beforeApply(showAuthorPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FavoriteRecipeView mvpView : mViews) {
      getCurrentState(mvpView).add(showAuthorPageCommand);
      mvpView.showAuthorPage(author);
    }

    mViewCommands.afterApply(showAuthorPageCommand);
  }

  @Override
  public void showMessage(int message) {
    ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
    mViewCommands.beforeApply(showMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FavoriteRecipeView mvpView : mViews) {
      getCurrentState(mvpView).add(showMessageCommand);
      mvpView.showMessage(message);
    }

    mViewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void showProgressView() {
    ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
    mViewCommands.beforeApply(showProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FavoriteRecipeView mvpView : mViews) {
      getCurrentState(mvpView).add(showProgressViewCommand);
      mvpView.showProgressView();
    }

    mViewCommands.afterApply(showProgressViewCommand);
  }

  @Override
  public void hideProgressView() {
    HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
    mViewCommands.beforeApply(hideProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FavoriteRecipeView mvpView : mViews) {
      getCurrentState(mvpView).add(hideProgressViewCommand);
      mvpView.hideProgressView();
    }

    mViewCommands.afterApply(hideProgressViewCommand);
  }

  /**
   * Uses AddToEndStrategy, so the recipe list is kept in the history and re-delivered on replay;
   * apply records itself in the view's state just as the forwarding method does.
   */
  public class ShowRecipesCommand extends ViewCommand<FavoriteRecipeView> {
    public final AbstractList<Guide> result;

    ShowRecipesCommand(AbstractList<Guide> result) {
      super("showRecipes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(FavoriteRecipeView mvpView) {
      mvpView.showRecipes(result);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Guide and author navigation use OneExecutionStateStrategy, which the library keeps only until
   * the command has been delivered to a view. Replaying the history therefore does not reopen the
   * page.
   */
  public class ShowGuidePageCommand extends ViewCommand<FavoriteRecipeView> {
    public final Bundle bundle;

    ShowGuidePageCommand(Bundle bundle) {
      super("showGuidePage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.bundle = bundle;
    }

    @Override
    public void apply(FavoriteRecipeView mvpView) {
      mvpView.showGuidePage(bundle);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowAuthorPageCommand extends ViewCommand<FavoriteRecipeView> {
    public final Author author;

    ShowAuthorPageCommand(Author author) {
      super("showAuthorPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.author = author;
    }

    @Override
    public void apply(FavoriteRecipeView mvpView) {
      mvpView.showAuthorPage(author);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The message is an int held by value, so replay shows the same resource even after the caller
   * has moved on.
   */
  public class ShowMessageCommand extends ViewCommand<FavoriteRecipeView> {
    public final int message;

    ShowMessageCommand(int message) {
      super("showMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(FavoriteRecipeView mvpView) {
      mvpView.showMessage(message);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Show and hide progress both append to the end of the history, so on replay their relative
   * order decides whether progress ends up visible.
   */
  public class ShowProgressViewCommand extends ViewCommand<FavoriteRecipeView> {
    ShowProgressViewCommand() {
      super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(FavoriteRecipeView mvpView) {
      mvpView.showProgressView();
      getCurrentState(mvpView).add(this);
    }
  }

  public class HideProgressViewCommand extends ViewCommand<FavoriteRecipeView> {
    HideProgressViewCommand() {
      super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(FavoriteRecipeView mvpView) {
      mvpView.hideProgressView();
      getCurrentState(mvpView).add(this);
    }
  }
}
