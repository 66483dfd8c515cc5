/*
 * Sets the typefaces of VerifyEmailFragment's title, verify text, change-email text and resend
 * button, loading each through TypefaceHelper from a font asset path.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.AnovaAnnotationsDelegate;
import com.quarilin.android.TypefaceHelper;

public class VerifyEmailFragment$$Anova<T extends VerifyEmailFragment> implements AnovaAnnotationsDelegate<T> {

	@Override
	public void setupFields(final T target, final Context context) {
		// Each field is checked for null, so views that are not bound yet are skipped instead of
		// throwing.
		if (target.screenTitle!= null) {
			target.screenTitle.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
		}

		if (target.verifyText!= null) {
			target.verifyText.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Regular.otf"));
		}

		if (target.changeEmailAddress!= null) {
			target.changeEmailAddress.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Semibold.otf"));
		}

		if (target.resendButton!= null) {
			target.resendButton.setTypeface(TypefaceHelper.get(context, "fonts/ProximaNova-Bold.otf"));
		}
	}
}
