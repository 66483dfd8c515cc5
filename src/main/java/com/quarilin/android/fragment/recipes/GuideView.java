/*
 * Declares the calls a presenter can make on the guide screen: titles, variation lists,
 * ingredient, direction and finishing-step content, which section to show, the about screen,
 * network errors and sharing. GuideView$$State implements each method declared here as a queued
 * command.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.fragment.guides.BaseProgressView;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.pojo.merge.Variation;

import io.realm.RealmList;

import java.util.List;

/**
 * Progress calls come through BaseProgressView; GuideView$$State queues showProgressView and
 * hideProgressView as well.
 */
public interface GuideView extends BaseProgressView {
    /**
     * The two overloads differ only by the favorite flag; GuideView$$State queues them as separate
     * command classes.
     */
    void showTitle(String title, boolean showAbout);

    void showTitle(String title, boolean showAbout, boolean favorite);

    void showVariations(RealmList<Variation> variations, int chosenPosition);

    void setIngredients(RealmList<Ingredient> ingredients);

    void setDirections(List<Step> directions);

    void setFinishingSteps(List<Step> finishingSteps);

    void showIngredients();

    void showDirections();

    void showFinishingSteps();

    void showAbout(String guideId, int chosenVariation);

    void showVariationByPosition(Guide guide, int variationPosition);

    void showSingleVariation(Variation variation);

    void showNetworkError();

    void showGuideOnCookerStatus(Guide guide);

    void sendShareIntent(String url);

    void setSharingEnabled(boolean enabled);
}
