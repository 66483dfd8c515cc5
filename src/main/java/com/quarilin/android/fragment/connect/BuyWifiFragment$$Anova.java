/*
 * Sets fonts on the text widgets of a BuyWifiFragment. setupFields loads each typeface through
 * TypefaceHelper by asset path and applies it to the matching field. Each path matches the weight
 * named in that field's @Font annotation.
 */
package com.quarilin.android.fragment.connect;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class BuyWifiFragment$$Anova<T extends BuyWifiFragment> implements AnovaAnnotationsDelegate<T> {

    @Override
    public void setupFields(final T target, final Context context) {
        // Each field is checked for null, so calling this before the views are bound, or with a
        // widget missing from the layout, skips that field instead of throwing.
        if (target.screenTitle != null) {
            target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (target.screenMessage != null) {
            target.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNovaA-Regular.ttf"));
        }
        if (target.bottomConnectionBar != null) {
            target.bottomConnectionBar.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
        if (target.buyButton != null) {
            target.buyButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (target.learnMore != null) {
            target.learnMore.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
        if (target.skip != null) {
            target.skip.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
    }
}
