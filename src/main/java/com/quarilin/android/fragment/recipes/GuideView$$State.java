package com.quarilin.android.fragment.recipes;

import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.pojo.merge.Variation;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import io.realm.ah;

import java.util.List;
import java.util.Set;

/**
 * Implements GuideView by wrapping each call in a command whose tag is the method name. Every
 * override follows the same pattern, so a new GuideView method needs a matching command class and
 * override here.
 */
public class GuideView$$State extends a_2<GuideView> implements GuideView {

    /**
     * Every override hands its command here before it touches any view.
     */
    private c_2<GuideView> mViewCommands = new c_2<GuideView>();

    @Override
    public void restoreState(GuideView view, Set<b_2<GuideView>> currentState) {
        // When mViewCommands.a() is true, the view is left as it is and currentState is not
        // touched.
        if (mViewCommands.a()) {
            return;
        }

        // Replay is left entirely to mViewCommands, which gets both the view and the set that
        // commands add themselves to.
        mViewCommands.a(view, currentState);
    }


    /**
     * Command for showSingleVariation. It holds the Variation by reference, so apply uses whatever
     * state that object has when apply runs.
     */
    public class ShowSingleVariationCommand extends b_2<GuideView> {
        public final Variation variation;

        ShowSingleVariationCommand(Variation variation) {
            super("showSingleVariation", com.b.a.b.a.a_2.class);
            this.variation = variation;
        }

        /**
         * Calls the view first and only then records this command in the view's current state. If
         * the view method throws, the command is not recorded.
         */
        @Override
        public void apply(GuideView mvpView) {
            mvpView.showSingleVariation(variation);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSingleVariation(Variation variation) {
        // Passed to mViewCommands before the view check, so this step happens even when no view is
        // attached.
        ShowSingleVariationCommand command = new ShowSingleVariationCommand(variation);
        mViewCommands.a(command);

            // With no attached views the method stops here, and mViewCommands.b is never called
            // for this command.
            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            // Unlike apply, this adds the command to the view's state before calling the view, so
            // it is recorded even if the view method throws.
            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showSingleVariation(variation);
            }

            // Runs once after every attached view has received the call, not once per view.
            mViewCommands.b(command);

    }


    /**
     * Command for the three-argument showTitle. Its tag, "showTitle", is the same as
     * ShowTitleCommand's, so the two overloads share one tag string.
     */
    public class ShowTitle1Command extends b_2<GuideView> {
        public final String title;
        public final boolean showAbout;
        public final boolean favorite;

        ShowTitle1Command(String title, boolean showAbout, boolean favorite) {
            super("showTitle", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showTitle(title, showAbout, favorite);
            }

            mViewCommands.b(command);

    }


    /**
     * Holds the ah list exactly as given; no copy is made here.
     */
    public class SetIngredientsCommand extends b_2<GuideView> {
        public final ah<Ingredient> ingredients;

        SetIngredientsCommand(ah<Ingredient> ingredients) {
            super("setIngredients", com.b.a.b.a.a_2.class);
            this.ingredients = ingredients;
        }

        @Override
        public void apply(GuideView mvpView) {
            mvpView.setIngredients(ingredients);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setIngredients(ah<Ingredient> ingredients) {
        SetIngredientsCommand command = new SetIngredientsCommand(ingredients);
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.setIngredients(ingredients);
            }

            mViewCommands.b(command);

    }


    /**
     * Has no arguments, yet each call still creates a new instance, so two calls give two distinct
     * commands.
     */
    public class ShowIngredientsCommand extends b_2<GuideView> {

        ShowIngredientsCommand() {
            super("showIngredients", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showIngredients();
            }

            mViewCommands.b(command);

    }


    /**
     * Keeps the Guide reference for apply; later changes to that Guide are seen when apply runs.
     */
    public class ShowGuideOnCookerStatusCommand extends b_2<GuideView> {
        public final Guide guide;

        ShowGuideOnCookerStatusCommand(Guide guide) {
            super("showGuideOnCookerStatus", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showGuideOnCookerStatus(guide);
            }

            mViewCommands.b(command);

    }


    public class ShowFinishingStepsCommand extends b_2<GuideView> {

        ShowFinishingStepsCommand() {
            super("showFinishingSteps", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showFinishingSteps();
            }

            mViewCommands.b(command);

    }


    /**
     * Two-argument showTitle. Changing either this tag or ShowTitle1Command's tag would give the
     * overloads different tags.
     */
    public class ShowTitleCommand extends b_2<GuideView> {
        public final String title;
        public final boolean showAbout;

        ShowTitleCommand(String title, boolean showAbout) {
            super("showTitle", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showTitle(title, showAbout);
            }

            mViewCommands.b(command);

    }


    /**
     * chosenPosition is stored unchecked; nothing here tests it against the size of variations.
     */
    public class ShowVariationsCommand extends b_2<GuideView> {
        public final ah<Variation> variations;
        public final int chosenPosition;

        ShowVariationsCommand(ah<Variation> variations, int chosenPosition) {
            super("showVariations", com.b.a.b.a.a_2.class);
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
    public void showVariations(ah<Variation> variations, int chosenPosition) {
        ShowVariationsCommand command = new ShowVariationsCommand(variations, chosenPosition);
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showVariations(variations, chosenPosition);
            }

            mViewCommands.b(command);

    }


    /**
     * Stores the List<Step> reference, so changes made to that list after this call are visible
     * when apply runs.
     */
    public class SetFinishingStepsCommand extends b_2<GuideView> {
        public final List<Step> finishingSteps;

        SetFinishingStepsCommand(List<Step> finishingSteps) {
            super("setFinishingSteps", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.setFinishingSteps(finishingSteps);
            }

            mViewCommands.b(command);

    }


    /**
     * enabled is copied as a primitive, so each call makes a separate command rather than changing
     * an earlier one.
     */
    public class SetSharingEnabledCommand extends b_2<GuideView> {
        public final boolean enabled;

        SetSharingEnabledCommand(boolean enabled) {
            super("setSharingEnabled", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.setSharingEnabled(enabled);
            }

            mViewCommands.b(command);

    }


    /**
     * variationPosition is not checked here against the variations of the guide.
     */
    public class ShowVariationByPositionCommand extends b_2<GuideView> {
        public final Guide guide;
        public final int variationPosition;

        ShowVariationByPositionCommand(Guide guide, int variationPosition) {
            super("showVariationByPosition", com.b.a.b.a.a_2.class);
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
        ShowVariationByPositionCommand command = new ShowVariationByPositionCommand(guide, variationPosition);
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showVariationByPosition(guide, variationPosition);
            }

            mViewCommands.b(command);

    }


    /**
     * Hiding and showing progress use separate command classes with different tags, and each call
     * adds a new command.
     */
    public class HideProgressViewCommand extends b_2<GuideView> {

        HideProgressViewCommand() {
            super("hideProgressView", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.hideProgressView();
            }

            mViewCommands.b(command);

    }


    public class ShowProgressViewCommand extends b_2<GuideView> {

        ShowProgressViewCommand() {
            super("showProgressView", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showProgressView();
            }

            mViewCommands.b(command);

    }


    /**
     * This command and ShowAboutCommand pass com.b.a.b.a.c_2.class as the second argument, where
     * every other command passes com.b.a.b.a.a_2.class. Keep that difference when editing either
     * one.
     */
    public class ShowNetworkErrorCommand extends b_2<GuideView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.b.a.b.a.c_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showNetworkError();
            }

            mViewCommands.b(command);

    }


    public class ShowDirectionsCommand extends b_2<GuideView> {

        ShowDirectionsCommand() {
            super("showDirections", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showDirections();
            }

            mViewCommands.b(command);

    }


    /**
     * Running apply calls sendShareIntent on the view again with the same url.
     */
    public class SendShareIntentCommand extends b_2<GuideView> {
        public final String url;

        SendShareIntentCommand(String url) {
            super("sendShareIntent", com.b.a.b.a.a_2.class);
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
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.sendShareIntent(url);
            }

            mViewCommands.b(command);

    }


    /**
     * guideId and chosenVariation are passed through unchanged. See ShowNetworkErrorCommand about
     * the second constructor argument.
     */
    public class ShowAboutCommand extends b_2<GuideView> {
        public final String guideId;
        public final int chosenVariation;

        ShowAboutCommand(String guideId, int chosenVariation) {
            super("showAbout", com.b.a.b.a.c_2.class);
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
        ShowAboutCommand command = new ShowAboutCommand(guideId, chosenVariation);
        mViewCommands.a(command);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (GuideView view : mViews) {
                getCurrentState(view).add(command);
                view.showAbout(guideId, chosenVariation);
            }

            mViewCommands.b(command);

    }

}
