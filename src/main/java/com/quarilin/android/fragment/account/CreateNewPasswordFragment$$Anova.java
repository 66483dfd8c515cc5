/*
 * Applies fonts to CreateNewPasswordFragment: each of its bound text views and its save button
 * gets the typeface its @Font annotation names. The light typeface is stored for afterViews to put
 * on both password fields. The null checks let this run before or without bound views.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class CreateNewPasswordFragment$$Anova<T extends CreateNewPasswordFragment> implements AnovaAnnotationsDelegate<T> {
    @Override
    public void setupFields(T activity, Context context) {
        if (activity.screenTitle != null) {
            activity.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }

        if (activity.screenMessage != null) {
            activity.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }

        if (activity.helpText != null) {
            activity.helpText.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }

        if (activity.saveButton != null) {
            activity.saveButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }

        if (activity.errorMessage != null) {
            activity.errorMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
        }
        // Assigned without a null check because it holds a Typeface, not a view, and afterViews
        // reads it for the password fields.
        activity.lightFont = TypefaceHelper.get(context, "fonts/ProximaNova-Light.otf");
    }
}
