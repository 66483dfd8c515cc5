/*
 * Sets a bold typeface from a bundled font file, loaded via TypefaceHelper, on a WebActivity's
 * title view, skipping it when title is null.
 */
package com.quarilin.android.activity;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class WebActivity$$Anova<T extends WebActivity> implements AnovaAnnotationsDelegate<T> {

    @Override
    public void setupFields(T target, Context context) {
        if (target.title != null)
            target.title.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
    }
}
