/*
 * Lists cook controls: start, stop, temperature and time changes, ingredient placement, and ice
 * bath.
 */
package com.quarilin.android.device;

import com.quarilin.android.pojo.RecipeData;

public interface CookActionSender {

    void startCook(RecipeData recipeData);

    void stopCook();

    void changeTargetTemperature(float targetTemp);

    void changeCookTime(int cookTime);

    void ingredientsWasPlaced();

    void startIcebath();
}
