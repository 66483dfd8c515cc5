/*
 * Sets ProximaNova typefaces on a SigningInFragment's title, message and hashtag TextViews,
 * loading each one through TypefaceHelper from its asset path. A null field is skipped, so
 * typefaces are applied only once the view fields have been bound.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

/**
 * Helper class that sets up the typefaces of fields annotated with {@code Font}.
 */
public class SigningInFragment$$Anova<T extends SigningInFragment> implements AnovaAnnotationsDelegate<T>{

    public void setupFields(T target, Context context) {
        if (target.screenTitle != null) {
            target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (target.screenMessage != null) {
            target.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }
        if (target.hashTag != null) {
            target.hashTag.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
    }
}
