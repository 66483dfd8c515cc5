package com.quarilin.android.activity;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

/**
 * Found by name, SignOutActivity plus "$$Anova", and created through its no-arg constructor. Its
 * paths match the Fonts values.
 */
public class SignOutActivity$$Anova<T extends SignOutActivity> implements AnovaAnnotationsDelegate<T> {
    @Override
    public void setupFields(final T binder, final Context context) {
        // Each field is checked, so a view missing from the layout is skipped.
        if (binder.screenTitle != null) {
            binder.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (binder.screenMessage != null) {
            binder.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNovaA-Regular.ttf"));
        }
        if (binder.hashTag != null) {
            binder.hashTag.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
    }
}
