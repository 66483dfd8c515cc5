/*
 * Counts app launches while the device's developer settings are enabled and, after enough of them,
 * offers an alert that points to those settings. The launch count and a do-not-show-again flag
 * live in the "dev_options_pref" preferences file. The constructor loads both into fields, and the
 * register methods update each field together with its stored value. registerOnAppLaunch is meant
 * to run on a launch before checkAndShowDeveloperOptionsDialog. Pressing Dismiss sets the flag for
 * good; Settings and cancelling only reset the count, which starts another round of launches.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;

/**
 * Shows a dialog pointing the user to the developer options in the Settings app
 * while developer options are enabled on the device.
 */
public class DeveloperOptionsDialog {
    private final static String Key_SHARED_PREFS_FILENAME = "dev_options_pref"; //$NON-NLS-$
    protected static final String Key_LAUNCH_COUNT = "launch_count"; //$NON-NLS-$
    protected static final String Key_DO_NOT_SHOW_AGAIN = "dontshowagain"; //$NON-NLS-$

    // Number of app launches with developer options on before the dialog is shown
    private final static int TIMES_APP_LAUNCHED = 20;
    private static final String TAG = DeveloperOptionsDialog.class.getName();

    /**
     * Analytics tracking
     */
    private final AnalyticTracker mTracker;

    protected DeveloperOptionsDialog(AnalyticTracker tracker, SharedPreferences sharedPrefs) {
        mTracker = tracker;
        // The stored values are read only here. Afterwards the fields are what the decisions use,
        // and they are written back through an editor.
        isDNSClicked = sharedPrefs.getBoolean(Key_DO_NOT_SHOW_AGAIN, false);
        // A missing count defaults to TIMES_APP_LAUNCHED, not 0. On a first run with developer
        // options on, the count goes from 20 to 21, and the check that follows shows the dialog on
        // that same launch.
        numberOfLaunchesSoFar = sharedPrefs.getLong(Key_LAUNCH_COUNT, TIMES_APP_LAUNCHED);
    }

    public DeveloperOptionsDialog(AnalyticTracker tracker, Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this(tracker, context.getSharedPreferences(Key_SHARED_PREFS_FILENAME, 0));
    }

    private boolean isDNSClicked;
    private long numberOfLaunchesSoFar;

    protected void resetValues(SharedPreferences.Editor prefEditor, boolean isDismissed) {
        // The count always returns to 0, whichever button or path led here.
        numberOfLaunchesSoFar = 0;
        prefEditor.putLong(Key_LAUNCH_COUNT, numberOfLaunchesSoFar);

        // The flag is written only when it is true, so a call with false never clears a flag that
        // is already set.
        if (isDismissed) {
            isDNSClicked = isDismissed;
            prefEditor.putBoolean(Key_DO_NOT_SHOW_AGAIN, isDNSClicked);
        }
        // apply() writes in the background. The fields already hold the new values, so this
        // instance does not wait for the disk.
        prefEditor.apply();
    }

    protected void incrementLaunchCount(SharedPreferences.Editor prefEditor) {
        // Grows by one per launch with developer options on. The show check uses >=, so the dialog
        // keeps qualifying on every later launch until something resets the count.
        numberOfLaunchesSoFar = numberOfLaunchesSoFar + 1;
        prefEditor.putLong(Key_LAUNCH_COUNT, numberOfLaunchesSoFar);
        prefEditor.apply();

    }

    public void registerOnAppLaunch(WeakReference<Context> context) {
        // Once the flag is set, launches are neither counted nor reset, and no event is tracked.
        if (!isDNSClicked) {
            // The referenced context must still be alive, since get() is dereferenced at once.
            SharedPreferences sharedPrefs = context.get().getSharedPreferences(Key_SHARED_PREFS_FILENAME, 0);
            SharedPreferences.Editor prefEditor = sharedPrefs.edit();

            if (isDeveloperOptionsOn(context)) {
                //developer options are enabled
                mTracker.trackDeveloperOptionsEvent("DEV_OPTIONS_ON"); //$NON-NLS-$
                Logger.d(TAG, "Developer options are enabled!!"); //$NON-NLS-$
                incrementLaunchCount(prefEditor);
            } else {
                // Any launch with developer options off sets the count back to 0. After that, 20
                // launches in a row with them on are needed before the dialog shows again.
                resetValues(prefEditor, false);
            }
        }
    }

    /**
     * User pressed the dismiss button
     */
    protected void registerDismiss(WeakReference<Context> context) {
        mTracker.trackDeveloperOptionsEvent("DEV_OPTIONS_DIALOG_DISMISSED"); //$NON-NLS-$
        SharedPreferences sharedPrefs = context.get().getSharedPreferences(Key_SHARED_PREFS_FILENAME, 0);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        // Passing true makes this the only path that sets the do-not-show-again flag.
        resetValues(prefEditor, true);
    }

    // user canceled, we will reset our values
    protected void registerLater(WeakReference<Context> context) {
        SharedPreferences sharedPrefs = context.get().getSharedPreferences(Key_SHARED_PREFS_FILENAME, 0);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        resetValues(prefEditor, false);
    }

    /**
     * Resets the launch count and, while developer options are on,
     * opens the developer options in the phone's settings.
     */
    protected void registerSettings(WeakReference<Context> context) {
        mTracker.trackDeveloperOptionsEvent("DEV_OPTIONS_DIALOG_SETTINGS"); //$NON-NLS-$
        SharedPreferences sharedPrefs = context.get().getSharedPreferences(Key_SHARED_PREFS_FILENAME, 0);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        // The count is reset before the settings check. If developer options were turned off
        // meanwhile, the count still resets but no settings screen opens.
        resetValues(prefEditor, false);

        if (isDeveloperOptionsOn(context)) {
            // take the developer options from the settings
            Intent devSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            context.get().startActivity(devSettingsIntent);
        }
    }

    /**
     * Returns the builder unshown, and the caller calls show(). Every listener shares the same
     * context reference and instance.
     */
    protected static AlertDialog.Builder createDeveloperOptionsDialog(final WeakReference<Context> context, final DeveloperOptionsDialog developerOptionsDialog) {
        return new AlertDialog.Builder(context.get())
                .setTitle(R.string.developer_options_dialog_title)
                .setMessage(R.string.developer_options_dialog_body)
                .setPositiveButton(R.string.developer_options_dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked Dismiss button
                        Logger.d(TAG, " Dismiss button pressed"); //$NON-NLS-$
                        developerOptionsDialog.registerDismiss(context);
                    }
                })
                .setNegativeButton(R.string.developer_options_settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked the settings button
                        Logger.d(TAG, " Settings button pressed"); //$NON-NLS-$
                        developerOptionsDialog.registerSettings(context);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        developerOptionsDialog.registerLater(context);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        // An AlertDialog dismisses itself after any button click, so this also
                        // runs after Dismiss or Settings and calls registerLater a second time.
                        // That only zeroes the count again and leaves a flag set by Dismiss in
                        // place. A cancel triggers both this and onCancel.
                        developerOptionsDialog.registerLater(context);
                    }
                });
    }

    protected static boolean isDeveloperOptionsOn(final WeakReference<Context> context) {
        // The global setting is 1 when developer options are enabled. If it is absent, the default
        // of 0 counts as off.
        return (Settings.Global.getInt(context.get().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1);
    }

    public void checkAndShowDeveloperOptionsDialog(final WeakReference<Context> context) {
        // Example: with the flag unset and a count of 20 or more, the dialog shows. With a count
        // of 19, or with the flag set, nothing happens.
        if (!isDNSClicked && numberOfLaunchesSoFar >= TIMES_APP_LAUNCHED) {
            mTracker.trackDeveloperOptionsEvent("DEV_OPTIONS_DIALOG_SHOWN"); //$NON-NLS-$
            createDeveloperOptionsDialog(context, this).show();
        }
    }
}
