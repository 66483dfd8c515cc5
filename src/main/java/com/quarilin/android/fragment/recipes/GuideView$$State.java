/*
 * Sits between a presenter and its attached GuideView instances: each GuideView call made on this
 * object is wrapped in a ViewCommand, handed to the shared queue mViewCommands and then forwarded
 * to each view in mViews. Every forwarding method keeps the same order of steps: build the
 * command, call beforeApply, return early when no view is attached, add the command to each view's
 * current-state set and call that view, then call afterApply. restoreState replays the queue onto
 * a view, skipping commands already in that view's current state. Commands differ only in their
 * captured arguments and the strategy class given to the ViewCommand constructor.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.pojo.merge.Variation;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import io.realm.RealmList;

import java.util.List;
import java.util.Set;

/**
 * mViews and getCurrentState are inherited from MvpViewState; the command classes below can call
 * getCurrentState because they are non-static inner classes of this one.
 */
public class GuideView$$State extends MvpViewState<GuideView> implements GuideView {

    /**
     * One queue shared by every command type and every attached view; beforeApply and afterApply
     * reshape it through each command's strategy, and restoreState reads it to bring a view up to
     * date.
     */
    private ViewCommands<GuideView> mViewCommands = new ViewCommands<GuideView>();

    @Override
    public void restoreState(GuideView view, Set<ViewCommand<GuideView>> currentState) {
        // When mViewCommands.isEmpty() is true, the view is left as it is and currentState is not
        // touched.
        if (mViewCommands.isEmpty()) {
            return;
        }

        // reapply walks the queue in order and applies each command whose instance is not already
        // in currentState, so a view that got a command through a forwarding loop is not given it
        // twice.
        mViewCommands.reapply(view, currentState);
    }


    /**
     * Captures the Variation so the call can be replayed on a view that attaches later; apply is
     * used when the queue replays the command, while showSingleVariation itself calls the views
     * directly rather than going through apply.
     */
    public class ShowSingleVariationCommand extends ViewCommand<GuideView> {
        public final Variation variation;

        ShowSingleVariationCommand(Variation variation) {
            // The string is the command's tag and the class is the strategy the queue consults;
            // with AddToEndSingleStrategy a newer showSingleVariation command replaces the queued
            // one of the same class and goes to the end, so only the latest variation is replayed.
            super("showSingleVariation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.variation = variation;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showSingleVariation(variation);

            // Recording the command after the view call marks this view as having seen it, which
            // is what reapply checks to avoid running it again.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSingleVariation(Variation variation) {
        ShowSingleVariationCommand command = new ShowSingleVariationCommand(variation);
        // beforeApply comes before the view check so the command is queued even when nothing is
        // attached, and restoreState can then deliver it on the next attach.
        mViewCommands.beforeApply(command);

            // With no attached views the method stops here, and mViewCommands.afterApply is never called
            // for this command.
            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                // The command joins the view's current state before the view method runs, matching
                // what apply records, so a later reapply onto this view skips it.
                getCurrentState(view).add(command);
                view.showSingleVariation(variation);
            }

            // Runs only once every attached view has been called; AddToEndSingleStrategy leaves
            // the command queued here, so it stays available for replay.
            mViewCommands.afterApply(command);

    }


    /**
     * Backs the three-argument showTitle overload while ShowTitleCommand backs the two-argument
     * one; both use the tag "showTitle" but, being separate classes, one does not replace the
     * other in the queue.
     */
    public class ShowTitle1Command extends ViewCommand<GuideView> {
        public final String title;
        public final boolean showAbout;
        public final boolean favorite;

        ShowTitle1Command(String title, boolean showAbout, boolean favorite) {
            super("showTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
            this.showAbout = showAbout;
            this.favorite = favorite;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showTitle(title, showAbout, favorite);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showTitle(String title, boolean showAbout, boolean favorite) {
        ShowTitle1Command command = new ShowTitle1Command(title, showAbout, favorite);
        mViewCommands.beforeApply(command);

            // With no view attached the title, showAbout and favorite values wait in the queue; a
            // second call before any attach replaces them, so only the latest three values are
            // shown.
            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showTitle(title, showAbout, favorite);
            }

            mViewCommands.afterApply(command);

    }


    /**
     * Holds the RealmList exactly as given; no copy is made here.
     */
    public class SetIngredientsCommand extends ViewCommand<GuideView> {
        public final RealmList<Ingredient> ingredients;

        SetIngredientsCommand(RealmList<Ingredient> ingredients) {
            super("setIngredients", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.ingredients = ingredients;
        }

        @Override
        public void apply(GuideView mvpView) {
            // The view gets the same list object on replay, so any changes made to it since
            // setIngredients was called are what it sees then.
            mvpView.setIngredients(ingredients);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setIngredients(RealmList<Ingredient> ingredients) {
        SetIngredientsCommand command = new SetIngredientsCommand(ingredients);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.setIngredients(ingredients);
            }

            mViewCommands.afterApply(command);

    }


    /**
     * Carries no data, so repeated showIngredients calls leave a single entry in the queue, moved
     * to the end on each call.
     */
    public class ShowIngredientsCommand extends ViewCommand<GuideView> {

        ShowIngredientsCommand() {
            super("showIngredients", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showIngredients();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showIngredients() {
        ShowIngredientsCommand command = new ShowIngredientsCommand();
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showIngredients();
            }

            mViewCommands.afterApply(command);

    }


    public class ShowGuideOnCookerStatusCommand extends ViewCommand<GuideView> {
        /**
         * Held by reference, like the other object arguments; the view receives this same Guide on
         * replay.
         */
        public final Guide guide;

        ShowGuideOnCookerStatusCommand(Guide guide) {
            super("showGuideOnCookerStatus", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.guide = guide;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showGuideOnCookerStatus(guide);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showGuideOnCookerStatus(Guide guide) {
        ShowGuideOnCookerStatusCommand command = new ShowGuideOnCookerStatusCommand(guide);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showGuideOnCookerStatus(guide);
            }

            mViewCommands.afterApply(command);

    }


    /**
     * showIngredients, showDirections and showFinishingSteps use three classes, so all can be
     * queued together and a replay follows queue order: after showIngredients, showDirections,
     * showIngredients the queue holds showDirections then showIngredients, so ingredients is
     * replayed last.
     */
    public class ShowFinishingStepsCommand extends ViewCommand<GuideView> {

        ShowFinishingStepsCommand() {
            super("showFinishingSteps", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showFinishingSteps();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showFinishingSteps() {
        ShowFinishingStepsCommand command = new ShowFinishingStepsCommand();
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showFinishingSteps();
            }

            mViewCommands.afterApply(command);

    }


    /**
     * Backs the two-argument showTitle; if both overloads have been called, both commands are
     * queued and a replay runs them in the order they were last called.
     */
    public class ShowTitleCommand extends ViewCommand<GuideView> {
        public final String title;
        public final boolean showAbout;

        ShowTitleCommand(String title, boolean showAbout) {
            super("showTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
            this.showAbout = showAbout;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showTitle(title, showAbout);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showTitle(String title, boolean showAbout) {
        ShowTitleCommand command = new ShowTitleCommand(title, showAbout);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showTitle(title, showAbout);
            }

            mViewCommands.afterApply(command);

    }


    public class ShowVariationsCommand extends ViewCommand<GuideView> {
        public final RealmList<Variation> variations;
        /**
         * Stored without a range check; the index reaches the view unchanged, both on the live
         * call and on replay, so a value outside the list reaches the view as is.
         */
        public final int chosenPosition;

        ShowVariationsCommand(RealmList<Variation> variations, int chosenPosition) {
            super("showVariations", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.variations = variations;
            this.chosenPosition = chosenPosition;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showVariations(variations, chosenPosition);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showVariations(RealmList<Variation> variations, int chosenPosition) {
        ShowVariationsCommand command = new ShowVariationsCommand(variations, chosenPosition);
        // A newer showVariations call replaces the list and the chosen index together in the
        // queue, never just one of them.
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showVariations(variations, chosenPosition);
            }

            mViewCommands.afterApply(command);

    }


    /**
     * finishingSteps and directions are separate command classes with separate lists, so setting
     * one never removes the other from the queue.
     */
    public class SetFinishingStepsCommand extends ViewCommand<GuideView> {
        public final List<Step> finishingSteps;

        SetFinishingStepsCommand(List<Step> finishingSteps) {
            super("setFinishingSteps", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.finishingSteps = finishingSteps;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.setFinishingSteps(finishingSteps);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setFinishingSteps(List<Step> finishingSteps) {
        SetFinishingStepsCommand command = new SetFinishingStepsCommand(finishingSteps);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.setFinishingSteps(finishingSteps);
            }

            mViewCommands.afterApply(command);

    }

    public class SetDirectionsCommand extends ViewCommand<GuideView> {
        public final List<Step> directions;

        SetDirectionsCommand(List<Step> directions) {
            super("setDirections", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.directions = directions;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.setDirections(directions);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setDirections(List<Step> directions) {
        SetDirectionsCommand command = new SetDirectionsCommand(directions);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.setDirections(directions);
            }

            mViewCommands.afterApply(command);

    }


    /**
     * Only the latest flag survives in the queue: after setSharingEnabled(false) then
     * setSharingEnabled(true) with no view attached, the next view to attach receives just true.
     */
    public class SetSharingEnabledCommand extends ViewCommand<GuideView> {
        public final boolean enabled;

        SetSharingEnabledCommand(boolean enabled) {
            super("setSharingEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.setSharingEnabled(enabled);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setSharingEnabled(boolean enabled) {
        SetSharingEnabledCommand command = new SetSharingEnabledCommand(enabled);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.setSharingEnabled(enabled);
            }

            mViewCommands.afterApply(command);

    }


    public class ShowVariationByPositionCommand extends ViewCommand<GuideView> {
        public final Guide guide;
        /**
         * Like chosenPosition, variationPosition is passed to the view without any check here.
         */
        public final int variationPosition;

        ShowVariationByPositionCommand(Guide guide, int variationPosition) {
            super("showVariationByPosition", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.guide = guide;
            this.variationPosition = variationPosition;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showVariationByPosition(guide, variationPosition);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showVariationByPosition(Guide guide, int variationPosition) {
        // Guide and position are captured in one command, so a replay reproduces the pairing from
        // the latest call.
        ShowVariationByPositionCommand command = new ShowVariationByPositionCommand(guide, variationPosition);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showVariationByPosition(guide, variationPosition);
            }

            mViewCommands.afterApply(command);

    }


    public class HideProgressViewCommand extends ViewCommand<GuideView> {

        HideProgressViewCommand() {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.hideProgressView();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand command = new HideProgressViewCommand();
        // Queued even when no view is attached, so a hide issued before attach is still delivered
        // on the next attach.
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.hideProgressView();
            }

            mViewCommands.afterApply(command);

    }


    /**
     * Show and hide progress are different classes, so neither evicts the other; calling
     * showProgressView, hideProgressView, showProgressView leaves hide then show in the queue, and
     * a replay ends with progress shown.
     */
    public class ShowProgressViewCommand extends ViewCommand<GuideView> {

        ShowProgressViewCommand() {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showProgressView();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand command = new ShowProgressViewCommand();
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showProgressView();
            }

            mViewCommands.afterApply(command);

    }


    /**
     * This command, ShowAboutCommand and SendShareIntentCommand pass OneExecutionStateStrategy.class as the
     * second argument, where every other command passes AddToEndSingleStrategy.class. Keep that difference
     * when editing any of them.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<GuideView> {

        ShowNetworkErrorCommand() {
            // With OneExecutionStateStrategy the command is queued by beforeApply and removed by
            // afterApply, so an error shown to attached views is not shown again on reattach; when
            // nothing is attached it waits in the queue and is delivered once to the next view
            // that attaches.
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showNetworkError();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showNetworkError();
            }

            // If the early return above is taken, this call is skipped and the error stays queued
            // for the next view to attach.
            mViewCommands.afterApply(command);

    }


    public class ShowDirectionsCommand extends ViewCommand<GuideView> {

        ShowDirectionsCommand() {
            super("showDirections", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showDirections();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showDirections() {
        ShowDirectionsCommand command = new ShowDirectionsCommand();
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showDirections();
            }

            mViewCommands.afterApply(command);

    }


    public class SendShareIntentCommand extends ViewCommand<GuideView> {
        public final String url;

        SendShareIntentCommand(String url) {
            // Queued once and dropped after delivery, so a share request is not sent again when a
            // view reattaches.
            super("sendShareIntent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.sendShareIntent(url);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void sendShareIntent(String url) {
        SendShareIntentCommand command = new SendShareIntentCommand(url);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.sendShareIntent(url);
            }

            mViewCommands.afterApply(command);

    }


    public class ShowAboutCommand extends ViewCommand<GuideView> {
        public final String guideId;
        public final int chosenVariation;

        ShowAboutCommand(String guideId, int chosenVariation) {
            super("showAbout", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.guideId = guideId;
            this.chosenVariation = chosenVariation;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.showAbout(guideId, chosenVariation);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showAbout(String guideId, int chosenVariation) {
        // guideId and chosenVariation are captured together; like the share intent, this is
        // delivered once, to the views attached at call time or else to the next one to attach.
        ShowAboutCommand command = new ShowAboutCommand(guideId, chosenVariation);
        mViewCommands.beforeApply(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showAbout(guideId, chosenVariation);
            }

            // afterApply under OneExecutionStateStrategy removes this command, so reattaching a
            // view does not call showAbout again.
            mViewCommands.afterApply(command);

    }

}
