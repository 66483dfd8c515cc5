package com.quarilin.android.fragment.recipes;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.pojo.CollectionPage;
import com.quarilin.android.pojo.merge.Collection;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.List;
import java.util.Set;

/**
 * Sits between the presenter and its views: each call becomes a command object, goes to
 * mViewCommands, and is then applied to every attached view.
 */
public class CollectionsView$$State extends a_2<CollectionsView> implements CollectionsView {

  private c_2<CollectionsView> mViewCommands = new c_2<>();

  @Override
  public void restoreState(CollectionsView view, Set<b_2<CollectionsView>> currentState) {
    // When mViewCommands.a() is true, view and currentState are left untouched.
    if (mViewCommands.a()) {
      return;
    }

    mViewCommands.a(view, currentState);
  }

  @Override
  public void showCollections(List<Collection> collectionList) {
    ShowCollectionsCommand showCollectionsCommand = new ShowCollectionsCommand(collectionList);
    // The command reaches mViewCommands before the check below, so it gets there even when no view
    // is attached. Every method here keeps this order.
    mViewCommands.a(showCollectionsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      // The command is added to each view's current state before that view runs it. apply in the
      // command classes does it the other way round.
      getCurrentState(view).add(showCollectionsCommand);
      view.showCollections(collectionList);
    }

    // Runs only after all attached views have run the command, and never when no view was
    // attached.
    mViewCommands.b(showCollectionsCommand);
  }

  @Override
  public void showNetworkError() {
    ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
    mViewCommands.a(showNetworkErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showNetworkErrorCommand);
      view.showNetworkError();
    }

    mViewCommands.b(showNetworkErrorCommand);
  }

  @Override
  public void showGuidesPage() {
    ShowGuidesPageCommand showGuidesPageCommand = new ShowGuidesPageCommand();
    mViewCommands.a(showGuidesPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showGuidesPageCommand);
      view.showGuidesPage();
    }

    mViewCommands.b(showGuidesPageCommand);
  }

  @Override
  public void showRecipesPage() {
    ShowRecipesPageCommand showRecipesPageCommand = new ShowRecipesPageCommand();
    mViewCommands.a(showRecipesPageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showRecipesPageCommand);
      view.showRecipesPage();
    }

    mViewCommands.b(showRecipesPageCommand);
  }

  @Override
  public void showRecipesPage(CollectionPage collection) {
    ShowRecipesPage1Command showRecipesPage1Command = new ShowRecipesPage1Command(collection);
    mViewCommands.a(showRecipesPage1Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showRecipesPage1Command);
      view.showRecipesPage(collection);
    }

    mViewCommands.b(showRecipesPage1Command);
  }

  @Override
  public void showLinkInBrowser(CollectionPage page, AnalyticTracker analyticTracker) {
    ShowLinkInBrowserCommand showLinkInBrowserCommand = new ShowLinkInBrowserCommand(page, analyticTracker);
    mViewCommands.a(showLinkInBrowserCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showLinkInBrowserCommand);
      view.showLinkInBrowser(page, analyticTracker);
    }

    mViewCommands.b(showLinkInBrowserCommand);
  }

  @Override
  public void showProgressView() {
    ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
    mViewCommands.a(showProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(showProgressViewCommand);
      view.showProgressView();
    }

    mViewCommands.b(showProgressViewCommand);
  }

  @Override
  public void hideProgressView() {
    HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
    mViewCommands.a(hideProgressViewCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CollectionsView view : mViews) {
      getCurrentState(view).add(hideProgressViewCommand);
      view.hideProgressView();
    }

    mViewCommands.b(hideProgressViewCommand);
  }

  public class ShowCollectionsCommand extends b_2<CollectionsView> {
    public final List<Collection> collectionList;

    ShowCollectionsCommand(List<Collection> collectionList) {
      // Passes a different class from every other command here: com.b.a.b.a.a_2 instead of c_2.
      super("showCollections", com.b.a.b.a.a_2.class);
      this.collectionList = collectionList;
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showCollections(collectionList);
      // Adds itself to the view's current state only after the view call, so the state is not
      // updated if showCollections throws.
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowNetworkErrorCommand extends b_2<CollectionsView> {
    ShowNetworkErrorCommand() {
      super("showNetworkError", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showNetworkError();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowGuidesPageCommand extends b_2<CollectionsView> {
    ShowGuidesPageCommand() {
      super("showGuidesPage", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showGuidesPage();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowRecipesPageCommand extends b_2<CollectionsView> {
    ShowRecipesPageCommand() {
      super("showRecipesPage", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showRecipesPage();
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowRecipesPage1Command extends b_2<CollectionsView> {
    public final CollectionPage collectionPage;

    ShowRecipesPage1Command(CollectionPage collectionPage) {
      // Shares the tag "showRecipesPage" with ShowRecipesPageCommand, so the tag alone does not
      // tell the two overloads apart.
      super("showRecipesPage", com.b.a.b.a.c_2.class);
      this.collectionPage = collectionPage;
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showRecipesPage(collectionPage);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowLinkInBrowserCommand extends b_2<CollectionsView> {
    public final CollectionPage collectionPage;

    public final AnalyticTracker analyticTracker;

    ShowLinkInBrowserCommand(CollectionPage collectionPage, AnalyticTracker analyticTracker) {
      super("showLinkInBrowser", com.b.a.b.a.c_2.class);
      this.collectionPage = collectionPage;
      this.analyticTracker = analyticTracker;
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showLinkInBrowser(collectionPage, analyticTracker);
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowProgressViewCommand extends b_2<CollectionsView> {
    ShowProgressViewCommand() {
      super("showProgressView", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.showProgressView();
      getCurrentState(mvpView).add(this);
    }
  }

  public class HideProgressViewCommand extends b_2<CollectionsView> {
    HideProgressViewCommand() {
      super("hideProgressView", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CollectionsView mvpView) {
      mvpView.hideProgressView();
      getCurrentState(mvpView).add(this);
    }
  }
}
