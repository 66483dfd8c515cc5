/*
 * Sets typefaces on ForgotPasswordFragment's fields to match their @Font annotations, loading each
 * one from a font asset path through TypefaceHelper and the given Context. Null views are skipped,
 * so running this before the views are bound sets nothing except lightFont.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class ForgotPasswordFragment$$Anova<T extends ForgotPasswordFragment> implements AnovaAnnotationsDelegate<T> {
    @Override
    public void setupFields(T holder, Context context) {
        if (holder.screenTitle != null) {
            holder.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        if (holder.screenMessage != null) {
            holder.screenMessage.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }
        if (holder.helpText != null) {
            holder.helpText.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
        }
        if (holder.sendButton != null) {
            holder.sendButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
        }
        // Assigned without a null check because it is a Typeface to store, not a view to style;
        // afterViews later gives it to emailField.
        holder.lightFont = TypefaceHelper.get(context, "fonts/ProximaNova-Light.otf");
    }
}
