/*
 * Sets typefaces on the title, message and hashtag views of a BaseConfirmationFragment, using
 * bold, regular and semibold font assets that match each field's @Font annotation. Each view is
 * changed only when it is non-null, so unbound views are skipped.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class BaseConfirmationFragment$$Anova<_Ttarget_ extends BaseConfirmationFragment> implements AnovaAnnotationsDelegate<_Ttarget_> {

    @Override
    public void setupFields(_Ttarget_ target, Context context) {
        if(target.screenTitle != null) {
            target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if(target.screenMessage != null) {
            target.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }
        if(target.hashTag != null) {
            target.hashTag.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
    }
}
