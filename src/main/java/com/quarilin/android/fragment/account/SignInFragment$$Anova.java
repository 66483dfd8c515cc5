/*
 * Sets typefaces on a sign-in fragment's widgets by loading font files by path through
 * TypefaceHelper and applying each one to its view. Every widget is checked for null first and
 * skipped if missing, so this only has an effect after the fragment's views are bound. Each widget
 * triggers its own lookup, even where several share the same file.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class SignInFragment$$Anova<T extends SignInFragment> implements AnovaAnnotationsDelegate<T> {
    public void setupFields(T target, Context context) {
        if (target.screenTitle != null) {
            target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (target.signUp != null) {
            target.signUp.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Medium.otf"));
        }
        if (target.forgotPassword != null) {
            target.forgotPassword.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
        if (target.skipButton != null) {
            target.skipButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
        if (target.signInButton != null) {
            target.signInButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (target.loginButton != null) {
            target.loginButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (target.errorMessage != null) {
            target.errorMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
        // The light face is stored rather than applied, with no null guard, so the fragment can
        // set it on its input fields later.
        target.lightFont = TypefaceHelper.get(context, "fonts/ProximaNova-Light.otf");
        if (target.screenMessage != null) {
            target.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }
    }
}
