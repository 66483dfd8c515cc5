/*
 * Turns each cook control into an explicit Intent for AnovaService_, with a distinct action string
 * and at most one extra, and delivers it through startService. Each call is fire-and-forget:
 * nothing comes back, and the service chooses its work by the action.
 */
package com.quarilin.android.device;

import android.content.Context;
import android.content.Intent;

import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.service.AnovaService_;

public class CookActionSenderImpl implements CookActionSender {

    private final Context context;

    public CookActionSenderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void startCook(RecipeData recipeData) {
        Intent startCookIntent = createServiceIntent("com.quarilin.android.SIA_START_COOK");
        // putExtra accepts RecipeData only because it is Parcelable or Serializable; the service
        // must read it under the same EXTRA_RECIPE_DATA key.
        startCookIntent.putExtra("EXTRA_RECIPE_DATA", recipeData);
        sendIntentToService(startCookIntent);
    }

    @Override
    public void stopCook() {
        Intent stopCookIntent = createServiceIntent("com.quarilin.android.SIA_STOP_COOK");
        sendIntentToService(stopCookIntent);
    }

    @Override
    public void changeTargetTemperature(float targetTemp) {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_SET_TARGET_TEMPERATURE");
        // targetTemp is stored as a float extra, so the service must read it with the float
        // getter; reading it as an int returns the default instead.
        intent.putExtra("EXTRA_TARGET_TEMP", targetTemp);
        sendIntentToService(intent);
    }

    @Override
    public void changeCookTime(int cookTime) {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_SET_TIMER");
        intent.putExtra("EXTRA_COOK_TIME", cookTime);
        sendIntentToService(intent);
    }

    @Override
    public void ingredientsWasPlaced() {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_INGREDIENTS_WAS_PLACED");
        sendIntentToService(intent);
    }

    @Override
    public void startIcebath() {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_START_ICEBATH");
        sendIntentToService(intent);
    }

    /**
     * Naming the service class makes the intent explicit, so only AnovaService_ receives it.
     */
    private Intent createServiceIntent(String action) {
        Intent intent = new Intent(context, AnovaService_.class);
        intent.setAction(action);
        return intent;
    }

    private void sendIntentToService(Intent intent) {
        // startService on an already running service delivers another intent to it rather than
        // creating a second instance.
        context.startService(intent);
    }
}
