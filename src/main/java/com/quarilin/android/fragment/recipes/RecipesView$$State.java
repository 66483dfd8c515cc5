/*
 * Stands between a presenter and the RecipesView instances attached to it, relaying each
 * RecipesView call and recording it for replay. Every interface method wraps its arguments in a
 * command object and passes it to mViewCommands.beforeApply. When views are attached, it adds the
 * command to each view's current-state set, calls the same method on that view, and then calls
 * afterApply once. restoreState hands the recorded commands and a view's state set to
 * mViewCommands.reapply. The strategy class each command passes to ViewCommand decides how
 * mViewCommands keeps it.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public class RecipesView$$State extends MvpViewState<RecipesView> implements RecipesView {
  /**
   * Command history shared by every relay method and restoreState; this class writes it through
   * beforeApply and afterApply and reads it through isEmpty and reapply.
   */
  private ViewCommands<RecipesView> mViewCommands = new ViewCommands<RecipesView>();

  @Override
  public void restoreState(RecipesView view, Set<ViewCommand<RecipesView>> currentState) {
    // Replays onto the given view only when mViewCommands.isEmpty() returns false.
    if (!mViewCommands.isEmpty()) {
      mViewCommands.reapply(view, currentState);
    }
  }

  @Override
  public void showBottomProgress() {
    ShowBottomProgressCommand showBottomProgressCommand = new ShowBottomProgressCommand();
    // The command goes to mViewCommands.beforeApply before the attached-view check, so it is passed there
    // even with no views. b is reached only after at least one view has received the call. Every
    // relay method below keeps this order.
    mViewCommands.beforeApply(showBottomProgressCommand);

    // With mViews null or empty no view is called and afterApply is skipped, so the command is
    // left as beforeApply recorded it, for a view that attaches later and is brought up to date
    // through restoreState.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (RecipesView view : mViews) {
      // The command joins a view's state set before that view is called. Example: with two
      // attached views, the one command object is added to both sets, each view's
      // showBottomProgress runs once, and afterApply then runs once for the whole loop.
      getCurrentState(view).add(showBottomProgressCommand);
      view.showBottomProgress();
    }
    mViewCommands.afterApply(showBottomProgressCommand);
  }

  @Override
  public void hideBottomProgress() {
    HideBottomProgressCommand hideBottomProgressCommand = new HideBottomProgressCommand();
    // Same sequence as showBottomProgress; the hide command is recorded even when no view is
    // attached.
    mViewCommands.beforeApply(hideBottomProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (RecipesView view : mViews) {
      getCurrentState(view).add(hideBottomProgressCommand);
      view.hideBottomProgress();
    }
    mViewCommands.afterApply(hideBottomProgressCommand);
  }

  @Override
  public void showNetworkError() {
    ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
    mViewCommands.beforeApply(showNetworkErrorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showNetworkErrorCommand);
      view.showNetworkError();
    }
    mViewCommands.afterApply(showNetworkErrorCommand);
  }

  @Override
  public void showRecipes(List<RecipeResult> recipeResults) {
    // The command keeps the list reference it is given, so a later replay passes whatever that
    // list holds at replay time, not a snapshot from this call.
    ShowRecipesCommand showRecipesCommand = new ShowRecipesCommand(recipeResults);
    mViewCommands.beforeApply(showRecipesCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showRecipesCommand);
      view.showRecipes(recipeResults);
    }
    mViewCommands.afterApply(showRecipesCommand);
  }

  @Override
  public void showFilterCounter(String count) {
    ShowFilterCounterCommand showFilterCounterCommand = new ShowFilterCounterCommand(count);
    // count may be any string, including null; it is recorded and passed on unchanged.
    mViewCommands.beforeApply(showFilterCounterCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showFilterCounterCommand);
      view.showFilterCounter(count);
    }
    mViewCommands.afterApply(showFilterCounterCommand);
  }

  @Override
  public void hideFilterCounter() {
    HideFilterCounterCommand hideFilterCounterCommand = new HideFilterCounterCommand();
    mViewCommands.beforeApply(hideFilterCounterCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(hideFilterCounterCommand);
      view.hideFilterCounter();
    }
    mViewCommands.afterApply(hideFilterCounterCommand);
  }

  @Override
  public void showFullInfo(Guide guide) {
    ShowFullInfoCommand showFullInfoCommand = new ShowFullInfoCommand(guide);
    mViewCommands.beforeApply(showFullInfoCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showFullInfoCommand);
      view.showFullInfo(guide);
    }
    mViewCommands.afterApply(showFullInfoCommand);
  }

  @Override
  public void showSearchResult(String searchQuery, String tags) {
    // searchQuery is stored as query and tags as categories; apply passes them back to the view in
    // the same order.
    ShowSearchResultCommand showSearchResultCommand = new ShowSearchResultCommand(searchQuery, tags);
    mViewCommands.beforeApply(showSearchResultCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showSearchResultCommand);
      view.showSearchResult(searchQuery, tags);
    }
    mViewCommands.afterApply(showSearchResultCommand);
  }

  @Override
  public void showAuthorPage(Author author) {
    ShowAuthorPageCommand showAuthorPageCommand = new ShowAuthorPageCommand(author);
    mViewCommands.beforeApply(showAuthorPageCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showAuthorPageCommand);
      view.showAuthorPage(author);
    }
    mViewCommands.afterApply(showAuthorPageCommand);
  }

  @Override
  public void goBack() {
    GoBackCommand goBackCommand = new GoBackCommand();
    mViewCommands.beforeApply(goBackCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(goBackCommand);
      view.goBack();
    }
    mViewCommands.afterApply(goBackCommand);
  }

  @Override
  public void showErrorMessage(int resId) {
    // resId is kept as the int field message and handed back unchanged on replay.
    ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(resId);
    mViewCommands.beforeApply(showErrorMessageCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showErrorMessageCommand);
      view.showErrorMessage(resId);
    }
    mViewCommands.afterApply(showErrorMessageCommand);
  }

  @Override
  public void clearRecipes() {
    ClearRecipesCommand clearRecipesCommand = new ClearRecipesCommand();
    mViewCommands.beforeApply(clearRecipesCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(clearRecipesCommand);
      view.clearRecipes();
    }
    mViewCommands.afterApply(clearRecipesCommand);
  }

  @Override
  public void showProgressView() {
    ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
    mViewCommands.beforeApply(showProgressViewCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (RecipesView view : mViews) {
      getCurrentState(view).add(showProgressViewCommand);
      view.showProgressView();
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
    for (RecipesView view : mViews) {
      getCurrentState(view).add(hideProgressViewCommand);
      view.hideProgressView();
    }
    mViewCommands.afterApply(hideProgressViewCommand);
  }

  /**
   * Replay form of hideProgressView. Like every command here it is an inner class, so apply can
   * reach getCurrentState of the state object that built it. Its constructor is package-private,
   * so only code in this package can create it.
   */
  public class HideProgressViewCommand extends ViewCommand<RecipesView> {
    HideProgressViewCommand() {
      // Each command is named after its interface method and passes a class to ViewCommand. AddToEndStrategy is
      // used for progress, filter counter, recipe list, clear and error message. OneExecutionStateStrategy is used for
      // goBack, author page, full info, search result and network error.
      super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.hideProgressView();
      // Each apply calls the view first and marks itself afterwards, the reverse of the relay
      // loop, which marks the view's state set before calling the view.
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowProgressViewCommand extends ViewCommand<RecipesView> {
    ShowProgressViewCommand() {
      super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showProgressView();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Replay form of clearRecipes; it carries no arguments.
   */
  public class ClearRecipesCommand extends ViewCommand<RecipesView> {
    ClearRecipesCommand() {
      super("clearRecipes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.clearRecipes();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<RecipesView> {
    /**
     * The resId passed to showErrorMessage, stored under the name message.
     */
    public final int message;

    ShowErrorMessageCommand(int resId) {
      super("showErrorMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.message = resId;
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showErrorMessage(message);
      getCurrentState(mvpView).add(this);
    }
  }

  public class GoBackCommand extends ViewCommand<RecipesView> {
    GoBackCommand() {
      // GoBack goes through the same path as the data commands, including the call to
      // mViewCommands.beforeApply.
      super("goBack", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.goBack();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowAuthorPageCommand extends ViewCommand<RecipesView> {
    /**
     * The Author reference given to showAuthorPage; apply passes this same reference to the view.
     */
    public final Author author;

    ShowAuthorPageCommand(Author author) {
      super("showAuthorPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.author = author;
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showAuthorPage(author);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Carries both search strings, so a replay calls showSearchResult with the original pair.
   */
  public class ShowSearchResultCommand extends ViewCommand<RecipesView> {
    public final String query;

    public final String categories;

    ShowSearchResultCommand(String searchQuery, String tags) {
      super("showSearchResult", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.query = searchQuery;
      this.categories = tags;
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showSearchResult(query, categories);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowFullInfoCommand extends ViewCommand<RecipesView> {
    /**
     * The Guide passed to showFullInfo, handed to the view again on each apply.
     */
    public final Guide guide;

    ShowFullInfoCommand(Guide guide) {
      super("showFullInfo", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.guide = guide;
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showFullInfo(guide);
      getCurrentState(mvpView).add(this);
    }
  }

  public class HideFilterCounterCommand extends ViewCommand<RecipesView> {
    HideFilterCounterCommand() {
      super("hideFilterCounter", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.hideFilterCounter();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowFilterCounterCommand extends ViewCommand<RecipesView> {
    /**
     * The counter text exactly as the presenter passed it; this class does no parsing or
     * formatting.
     */
    public final String count;

    ShowFilterCounterCommand(String count) {
      super("showFilterCounter", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.count = count;
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showFilterCounter(count);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowRecipesCommand extends ViewCommand<RecipesView> {
    /**
     * Reference to the presenter's list, shared with the views that received the live call.
     */
    public final List<RecipeResult> recipeResults;

    ShowRecipesCommand(List<RecipeResult> recipeResults) {
      super("showRecipes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.recipeResults = recipeResults;
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showRecipes(recipeResults);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Carries no data; apply only calls showNetworkError and marks the view.
   */
  public class ShowNetworkErrorCommand extends ViewCommand<RecipesView> {
    ShowNetworkErrorCommand() {
      super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showNetworkError();
      getCurrentState(mvpView).add(this);
    }
  }

  public class HideBottomProgressCommand extends ViewCommand<RecipesView> {
    HideBottomProgressCommand() {
      super("hideBottomProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.hideBottomProgress();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowBottomProgressCommand extends ViewCommand<RecipesView> {
    ShowBottomProgressCommand() {
      super("showBottomProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(RecipesView mvpView) {
      mvpView.showBottomProgress();
      getCurrentState(mvpView).add(this);
    }
  }
}
