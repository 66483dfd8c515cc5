/*
 * Returns fixed Android string resource ids for cook-stage titles; no method reads input or state,
 * so callers turn each id into text through a Context.
 */
package com.quarilin.android.factory;

import com.quarilin.android.R;

public class CookMessageFactory {

    /**
     * Only the resource id is returned, so the text is looked up in the current locale when the
     * caller resolves it.
     */
    public int preheatTitle() {
        return R.string.common_preheating;
    }

    public int startCookingTitle() {
        return R.string.common_start_cooking;
    }

    public int cookingTitle() {
        return R.string.common_cooking;
    }

    public int foodReadyTitle() {
        return R.string.common_your_food_is_ready;
    }

    public int icebathCheckingTitle() {
        return R.string.common_icebath_checking;
    }

    public int monitoringTempTitle() {
        return R.string.common_monitoring_temp;
    }

}
