/*
 * Records every AboutGuideView call as a command object so the screen can be rebuilt on a view
 * that attaches later. Each public method wraps its arguments in a new command and hands it to
 * mViewCommands. It then marks every attached view's current state and forwards the call to that
 * view. restoreState gives a returning view to mViewCommands for replay, and each command's apply
 * both calls the view and marks it. All five commands pass the same AddToEndStrategy class.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Guide;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public class AboutGuideView$$State extends MvpViewState<AboutGuideView> implements AboutGuideView {
    /**
     * Single command store shared by every attached view; it is filled whether or not any view is
     * attached, so it outlives each individual view.
     */
    private ViewCommands<AboutGuideView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(AboutGuideView view, Set<ViewCommand<AboutGuideView>> currentState) {
        // Views are passed to mViewCommands only while mViewCommands.isEmpty() returns false; otherwise
        // restoreState does nothing.
        if (!mViewCommands.isEmpty()) {
            // currentState holds the commands this view already received, which is what lets
            // reapply avoid sending the same command to it twice.
            mViewCommands.reapply(view, currentState);
        }
    }

    @Override
    public void showTitle(String title) {
        // A fresh command per call freezes the title given at this moment, so two calls with
        // different titles become two separate commands.
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        // Runs before the attached-view check, so a title set while no view is attached is still
        // stored and can reach the next view through restoreState.
        mViewCommands.beforeApply(showTitleCommand);

        // With no views, mViewCommands.afterApply is skipped; it runs only after at least one view received
        // the call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AboutGuideView view : mViews) {
            // The view is marked before it is called, so the command counts as delivered to this
            // view even if showTitle throws.
            getCurrentState(view).add(showTitleCommand);
            view.showTitle(title);
        }

        mViewCommands.afterApply(showTitleCommand);
    }

    /**
     * One stored showTitle call; apply is the path used during restoration, while the outer method
     * calls views directly.
     */
    public class ShowTitleCommand extends ViewCommand<AboutGuideView> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AboutGuideView mvpView) {
            mvpView.showTitle(title);
            // Recording itself after the call keeps a replayed command from being reapplied to the
            // same view on a later restore.
            AboutGuideView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showAboutInfo(List<String> info) {
        ShowAboutInfoCommand showAboutInfoCommand = new ShowAboutInfoCommand(info);
        // Stored first, like every other command here, so an info list sent before any view exists
        // is not lost.
        mViewCommands.beforeApply(showAboutInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Example: with two attached views, both receive the same command object in their state
        // and the same list, and afterApply then runs once, not once per view.
        for (AboutGuideView view : mViews) {
            getCurrentState(view).add(showAboutInfoCommand);
            view.showAboutInfo(info);
        }

        mViewCommands.afterApply(showAboutInfoCommand);
    }

    public class ShowAboutInfoCommand extends ViewCommand<AboutGuideView> {
        /**
         * Holds the caller's list reference as given, so a replay passes that same list object,
         * including any changes made to it after the call.
         */
        public final List<String> info;

        ShowAboutInfoCommand(List<String> info) {
            super("showAboutInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(AboutGuideView mvpView) {
            mvpView.showAboutInfo(info);
            AboutGuideView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showVariationByPosition(Guide guide, int variationPosition) {
        // Guide and position travel in one command, so a replay restores the pair as called, for
        // example position 2 together with the guide passed alongside it.
        ShowVariationByPositionCommand showVariationByPositionCommand = new ShowVariationByPositionCommand(guide, variationPosition);
        mViewCommands.beforeApply(showVariationByPositionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AboutGuideView view : mViews) {
            // Marked before calling so this view's state already lists the command when
            // showVariationByPosition runs.
            getCurrentState(view).add(showVariationByPositionCommand);
            view.showVariationByPosition(guide, variationPosition);
        }

        mViewCommands.afterApply(showVariationByPositionCommand);
    }

    public class ShowVariationByPositionCommand extends ViewCommand<AboutGuideView> {
        public final Guide guide;
        /**
         * The primitive is copied at construction, so later changes to the caller's variable do
         * not affect replay.
         */
        public final int variationPosition;

        ShowVariationByPositionCommand(Guide guide, int variationPosition) {
            super("showVariationByPosition", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.guide = guide;
            this.variationPosition = variationPosition;
        }

        @Override
        public void apply(AboutGuideView mvpView) {
            mvpView.showVariationByPosition(guide, variationPosition);
            AboutGuideView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        // Show and hide are separate commands under the same strategy class, so a restore applies
        // them in the order mViewCommands returns them.
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        mViewCommands.beforeApply(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AboutGuideView view : mViews) {
            // Each attached view is marked with the same command instance before it is told to
            // show progress.
            getCurrentState(view).add(showProgressViewCommand);
            view.showProgressView();
        }

        mViewCommands.afterApply(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends ViewCommand<AboutGuideView> {
        ShowProgressViewCommand() {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AboutGuideView mvpView) {
            mvpView.showProgressView();
            AboutGuideView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        // Stored even with no view attached, so a view that attaches later can still be given the
        // hide through restoreState.
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        mViewCommands.beforeApply(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AboutGuideView view : mViews) {
            getCurrentState(view).add(hideProgressViewCommand);
            view.hideProgressView();
        }

        mViewCommands.afterApply(hideProgressViewCommand);
    }

    public class HideProgressViewCommand extends ViewCommand<AboutGuideView> {
        HideProgressViewCommand() {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AboutGuideView mvpView) {
            // Calls the view first and then records itself, matching the order used by every other
            // command's apply in this class.
            mvpView.hideProgressView();
            AboutGuideView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
