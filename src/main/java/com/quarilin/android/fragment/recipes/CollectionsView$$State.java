/*
 * Stands between CollectionsPresenter and its attached views, turning each CollectionsView call
 * into a command object. Each method queues its command through beforeApply, forwards the call to
 * every attached view while marking it in that view's current state, then lets the strategy finish
 * with afterApply. restoreState replays the queue to a view that attaches later. Only
 * showCollections uses AddToEndSingleStrategy, which keeps its latest call for replay; every other
 * command uses OneExecutionStateStrategy.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.pojo.CollectionPage;
import com.quarilin.android.pojo.merge.Collection;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public class CollectionsView$$State extends MvpViewState<CollectionsView> implements CollectionsView {

  /**
   * The queue restoreState replays; each command's strategy decides what stays in it.
   */
  private ViewCommands<CollectionsView> mViewCommands = new ViewCommands<>();

  @Override
  public void restoreState(CollectionsView view, Set<ViewCommand<CollectionsView>> currentState) {
    // When mViewCommands.isEmpty() is true, view and currentState are left untouched.
    if (mViewCommands.isEmpty()) {
      return;
    }

    // reapply sends queued commands to the view, skipping those already in currentState, the set
    // of commands that view has received.
    mViewCommands.reapply(view, currentState);
  }

  @Override
  public void showCollections(List<Collection> collectionList) {
    ShowCollectionsCommand showCollectionsCommand = new ShowCollectionsCommand(collectionList);
    // beforeApply runs before the view check, so the command is queued even when no view is
    // attached and reaches the next one through restoreState.
    mViewCommands.beforeApply(showCollectionsCommand);

    // With no views the method returns before afterApply, so a one-shot command stays queued until
    // a view receives it.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      // Recording the command in the view's state before the call marks it as delivered, so a
      // later reapply skips it for this view.
      getCurrentState(view).add(showCollectionsCommand);
      view.showCollections(collectionList);
    }

    // For showCollections the latest list stays queued, replacing earlier ones, so a view that
    // attaches later still gets the list.
    mViewCommands.afterApply(showCollectionsCommand);
  }

  @Override
  public void showNetworkError() {
    ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
    // One-shot: afterApply drops it once views have received it, so reattaching does not show the
    // error again.
    mViewCommands.beforeApply(showNetworkErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showNetworkErrorCommand);
      view.showNetworkError();
    }

    mViewCommands.afterApply(showNetworkErrorCommand);
  }

  @Override
  public void showGuidesPage() {
    ShowGuidesPageCommand showGuidesPageCommand = new ShowGuidesPageCommand();
    mViewCommands.beforeApply(showGuidesPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showGuidesPageCommand);
      view.showGuidesPage();
    }

    mViewCommands.afterApply(showGuidesPageCommand);
  }

  @Override
  public void showRecipesPage() {
    ShowRecipesPageCommand showRecipesPageCommand = new ShowRecipesPageCommand();
    mViewCommands.beforeApply(showRecipesPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showRecipesPageCommand);
      view.showRecipesPage();
    }

    mViewCommands.afterApply(showRecipesPageCommand);
  }

  @Override
  public void showRecipesPage(CollectionPage collection) {
    ShowRecipesPage1Command showRecipesPage1Command = new ShowRecipesPage1Command(collection);
    // Uses the same showRecipesPage tag as the no-argument overload, so commands from both
    // overloads share one name.
    mViewCommands.beforeApply(showRecipesPage1Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showRecipesPage1Command);
      view.showRecipesPage(collection);
    }

    mViewCommands.afterApply(showRecipesPage1Command);
  }

  @Override
  public void showLinkInBrowser(CollectionPage page, AnalyticTracker analyticTracker) {
    ShowLinkInBrowserCommand showLinkInBrowserCommand = new ShowLinkInBrowserCommand(page, analyticTracker);
    // Page and tracker are both kept in the command, so a delayed replay opens the link with the
    // same objects passed here.
    mViewCommands.beforeApply(showLinkInBrowserCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showLinkInBrowserCommand);
      view.showLinkInBrowser(page, analyticTracker);
    }

    mViewCommands.afterApply(showLinkInBrowserCommand);
  }

  @Override
  public void showProgressView() {
    ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
    // Show and hide progress are both one-shot; a pending show and a later pending hide are
    // replayed in that order.
    mViewCommands.beforeApply(showProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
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

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(hideProgressViewCommand);
      view.hideProgressView();
    }

    mViewCommands.afterApply(hideProgressViewCommand);
  }

  public class ShowCollectionsCommand extends ViewCommand<CollectionsView> {
    /**
     * Keeps the list it was given, so a replay shows that same list object.
     */
    public final List<Collection> collectionList;

    ShowCollectionsCommand(List<Collection> collectionList) {
      // Passes a different class from every other command here: AddToEndSingleStrategy instead of OneExecutionStateStrategy.
      super("showCollections", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.collectionList = collectionList;
    }

    @Override
    public void apply(CollectionsView mvpView) {
      // Used on replay: calls the view first, then records the command, the opposite order from
      // the forwarding loops above.
      mvpView.showCollections(collectionList);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowNetworkErrorCommand extends ViewCommand<CollectionsView> {
    ShowNetworkErrorCommand() {
      super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showNetworkError();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowGuidesPageCommand extends ViewCommand<CollectionsView> {
    ShowGuidesPageCommand() {
      super("showGuidesPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showGuidesPage();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowRecipesPageCommand extends ViewCommand<CollectionsView> {
    ShowRecipesPageCommand() {
      super("showRecipesPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showRecipesPage();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowRecipesPage1Command extends ViewCommand<CollectionsView> {
    /**
     * Stores the page so a replay opens the same collection page.
     */
    public final CollectionPage collectionPage;

    ShowRecipesPage1Command(CollectionPage collectionPage) {
      super("showRecipesPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.collectionPage = collectionPage;
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showRecipesPage(collectionPage);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowLinkInBrowserCommand extends ViewCommand<CollectionsView> {
    public final CollectionPage collectionPage;

    public final AnalyticTracker analyticTracker;

    ShowLinkInBrowserCommand(CollectionPage collectionPage, AnalyticTracker analyticTracker) {
      super("showLinkInBrowser", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.collectionPage = collectionPage;
      this.analyticTracker = analyticTracker;
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showLinkInBrowser(collectionPage, analyticTracker);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowProgressViewCommand extends ViewCommand<CollectionsView> {
    ShowProgressViewCommand() {
      super("showProgressView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showProgressView();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Queued like the show command, so replay keeps the order in which the presenter asked for them.
   */
  public class HideProgressViewCommand extends ViewCommand<CollectionsView> {
    HideProgressViewCommand() {
      super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.hideProgressView();
      getCurrentState(mvpView).add(this);
    }
  }
}
