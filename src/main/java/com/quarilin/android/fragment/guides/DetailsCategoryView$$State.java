/*
 * Turns DetailsCategoryView calls into replayable commands so category details, the title and
 * progress can be restored on a view that attaches later. Each method creates a command and gives
 * it to mViewCommands before checking for views. It then marks and calls every attached view and
 * calls afterApply. restoreState hands a returning view to mViewCommands, and each command's apply
 * calls the view and records itself in that view's current state. All four commands pass
 * AddToEndStrategy.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.DetailsCategory;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class DetailsCategoryView$$State extends MvpViewState<DetailsCategoryView> implements DetailsCategoryView {
    /**
     * The store every method writes to and restoreState reads from; it exists once per state
     * object, not per view.
     */
    private ViewCommands<DetailsCategoryView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(DetailsCategoryView view, Set<ViewCommand<DetailsCategoryView>> currentState) {
        // Only while mViewCommands.isEmpty() is false does the view reach mViewCommands.
        if (!mViewCommands.isEmpty()) {
            // currentState tells reapply which commands this view already holds, so those are not
            // applied again.
            mViewCommands.reapply(view, currentState);
        }
    }

    @Override
    public void showDetails(DetailsCategory detailsCategory) {
        // The command keeps the detailsCategory reference passed in, and a replay hands that same
        // object to the view.
        ShowDetailsCommand showDetailsCommand = new ShowDetailsCommand(detailsCategory);
        mViewCommands.beforeApply(showDetailsCommand);

        // The early return skips mViewCommands.afterApply; it runs only after at least one view got the
        // call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            // Marked before the call, so this view's state lists the command even if showDetails
            // throws.
            getCurrentState(view).add(showDetailsCommand);
            view.showDetails(detailsCategory);
        }

        mViewCommands.afterApply(showDetailsCommand);
    }

    public class ShowDetailsCommand extends ViewCommand<DetailsCategoryView> {
        /**
         * Stored as received; a replayed view sees this object, not a snapshot of its fields.
         */
        public final DetailsCategory detailsCategory;

        ShowDetailsCommand(DetailsCategory detailsCategory) {
            super("showDetails", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.detailsCategory = detailsCategory;
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.showDetails(detailsCategory);
            // Recording after the call keeps a later restore from reapplying this command to the
            // same view.
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        // Stored before the view check, so a title set while no view is attached can still reach a
        // view later.
        mViewCommands.beforeApply(showTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            // Each attached view is marked and then called, with the same command instance for
            // every view.
            getCurrentState(view).add(showTitleCommand);
            view.showTitle(title);
        }

        mViewCommands.afterApply(showTitleCommand);
    }

    public class ShowTitleCommand extends ViewCommand<DetailsCategoryView> {
        public final String title;

        ShowTitleCommand(String title) {
            // Title commands pass the same AddToEndStrategy class as details; only the network error command in
            // BaseCategoriesView passes OneExecutionStateStrategy.
            super("showTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.showTitle(title);
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        // Progress commands are kept under the same strategy as details and title, so all four
        // kinds are stored the same way.
        mViewCommands.beforeApply(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            // The state is updated before the view shows progress, matching the other methods'
            // order.
            getCurrentState(view).add(showProgressViewCommand);
            view.showProgressView();
        }

        mViewCommands.afterApply(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends ViewCommand<DetailsCategoryView> {
        ShowProgressViewCommand() {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.showProgressView();
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        // Stored even with no view attached, so the hide can be replayed after a show already
        // stored.
        mViewCommands.beforeApply(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            getCurrentState(view).add(hideProgressViewCommand);
            view.hideProgressView();
        }

        mViewCommands.afterApply(hideProgressViewCommand);
    }

    public class HideProgressViewCommand extends ViewCommand<DetailsCategoryView> {
        HideProgressViewCommand() {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.hideProgressView();
            // The view is updated before the command records itself in that view's state.
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
