/*
 * Sets typefaces from font asset files on the title and message views of a
 * BaseAccountProgressFragment, matching each field's @Font annotation. A view that is still null
 * is skipped, so the call does nothing to views that are not yet bound.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class BaseAccountProgressFragment$$Anova<_Ttarget_ extends BaseAccountProgressFragment> implements AnovaAnnotationsDelegate<_Ttarget_> {

    @Override
    public void setupFields(_Ttarget_ target, Context context) {
        if(target.screenTitle != null) {
            target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if(target.screenMessage != null) {
            target.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }
    }
}
