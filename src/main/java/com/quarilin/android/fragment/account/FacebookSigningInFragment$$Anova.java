/*
 * Applies the fonts declared with @Font on FacebookSigningInFragment: setupFields gives hashTag
 * the semibold asset font, and does nothing while that field is still null.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class FacebookSigningInFragment$$Anova<T extends FacebookSigningInFragment>
    implements AnovaAnnotationsDelegate<T>
{


    @Override
    public void setupFields(T target, Context context) {
        if (target.hashTag!=null) {
            target.hashTag.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
    }

}
