/*
 * Applies fonts to the views of a SignUpFragment: setupFields loads each typeface through
 * TypefaceHelper from the given Context and sets it on every widget field that is not null. It
 * also stores one typeface in the fragment's lightFont field, which the fragment later applies to
 * its own input fields.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

/**
 * T may be any SignUpFragment subclass, so one delegate serves them all. The delegate reads and
 * writes the target's protected fields directly, which only works because it sits in the same
 * package.
 */
public class SignUpFragment$$Anova<T extends SignUpFragment> implements AnovaAnnotationsDelegate<T> {

    @Override
    public void setupFields(T target, Context context) {
        if (target.screenTitle != null)
            target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));

        if (target.signIn != null)
            target.signIn.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Medium.otf"));

        if (target.errorMessage != null)
            target.errorMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));

        if (target.signUpButton != null)
            target.signUpButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));

        if (target.facebookButton != null)
            target.facebookButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));

        if (target.skipButton != null)
            target.skipButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));

        if (target.screenMessage != null)
            target.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));

        target.lightFont = TypefaceHelper.get(context,"fonts/ProximaNova-Light.otf");

        if (target.sendEmailsCheckbox != null)
            target.sendEmailsCheckbox.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Light.otf"));
    }
}
