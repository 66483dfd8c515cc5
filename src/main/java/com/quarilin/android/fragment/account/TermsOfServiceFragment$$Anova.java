/*
 * Sets typefaces on TermsOfServiceFragment's three font-annotated views and skips any that is
 * still null. The bold and medium asset files match each field's @Font annotation. The fields are
 * protected, so this same-package class can read them.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class TermsOfServiceFragment$$Anova<T extends TermsOfServiceFragment> implements AnovaAnnotationsDelegate<T> {
    @Override
    public void setupFields(T target, Context context) {
        if (target.screenTitle != null) target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        if (target.terms != null) target.terms.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Medium.otf"));
        if (target.agreeButton != null) target.agreeButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
    }
}
