/*
 * Configures an activity's action bar, framework or support, into a plain coloured bar meant for
 * custom content. It clears the title, icon and logo and sets a solid ColorDrawable background.
 * Each public setupActionBar fetches the bar, runs the matching private commonSetup, then sets the
 * home-button flags. It returns the bar, which is null when the activity has none.
 */
package com.quarilin.android.receivers;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;

public class SetupActionBarBase {
    /**
     * Background colour as an ARGB int, shared by both bar types; left at its default of 0, the
     * drawable is fully transparent.
     */
    private int actionBarColor;

    public SetupActionBarBase() {
    }

    private void commonSetup(final android.app.ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(actionBarColor));
            actionBar.setTitle(null);
            actionBar.setIcon(null);
            actionBar.setLogo(null);
            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    private void commonSetup(final android.support.v7.app.ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(actionBarColor));
            actionBar.setTitle((CharSequence) null);
            actionBar.setIcon((Drawable) null);
            actionBar.setLogo((Drawable) null);
            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    public android.app.ActionBar setupActionBar(final android.app.Activity activity) {
        final android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            commonSetup(actionBar);
            // The framework bar shows the up affordance, while the AppCompat overload below leaves
            // it off but still enables the home button.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        return actionBar;
    }

    public android.support.v7.app.ActionBar setupActionBar(final AppCompatActivity activity) {
        final android.support.v7.app.ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            commonSetup(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(true);
        }
        return actionBar;
    }
}
