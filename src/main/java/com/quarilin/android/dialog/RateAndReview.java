/*
 * Decides when to ask the user to rate the app, and builds the dialog that asks. Counters for
 * launches and cook starts, a do-not-show flag, a rated flag and the last reset time are loaded
 * once from the "apprater" preferences into fields. Each register method then updates a field and
 * writes it back through an editor. When a count reaches its threshold and the gates allow it, the
 * dialog from createRateUsPopup is shown. Its buttons and listeners call back into the same
 * instance to record the answer and reset the counters.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.quarilin.android.R;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public class RateAndReview
{
    public static final String Key_SHARED_PREFS_FILENAME = "apprater";
    public static final String Key_DO_NOT_SHOW_AGAIN = "dontshowagain";
    public static final String Key_LAUNCH_COUNT = "launch_count";
    public static final String Key_ALREADY_RATED = "already_rated";
    /**
     * Holds the epoch milliseconds of the last reset, which happens whenever the dialog is
     * answered or dismissed; 0 or absent means no reset has been recorded.
     */
    public static final String Key_LAST_SHOWN_TIME = "date_firstlaunch";
    public static final String Key_COOK_STARTED = "cookStarted";

    private static final String TAG = RateAndReview.class.getName();

    //the app rating dialog is displayed after TIMES_COOK_STARTED cook starts or
    //after TIMES_APP_LAUNCHED app launches

    //a user who has already rated the app is not asked again within RATE_AND_REVIEW_WINDOW
    private static final int RATE_AND_REVIEW_WINDOW = 90; //days
    /**
     * Thresholds are compared with >=, so with 10 the dialog first shows on the tenth counted
     * launch, and it keeps showing on every later counted launch until an answer resets the
     * counter.
     */
    private static final int TIMES_APP_LAUNCHED = 10;
    private static final int TIMES_COOK_STARTED = 3;

    /**
     * These fields mirror the stored preference values. They are read once in the constructor and
     * kept in step by each method that writes them, so writes to the same file by another instance
     * are not seen here.
     */
    private DateTime lasTimeDialogShown;
    private boolean isDNSClicked;
    private long numberOfLaunchesSoFar;
    private long numberOfCooksSoFar;
    private boolean userAlreadyRated;

    /**
     * Lets a caller take the built dialog and show it itself, instead of this class calling
     * show().
     */
    public interface IRateAndReview
    {
        void showRateAndReviewDialog(AlertDialog.Builder builder);
    }

    public RateAndReview(final Context context)
    {
        this(context.getSharedPreferences(Key_SHARED_PREFS_FILENAME, 0));
    }

    public RateAndReview(final SharedPreferences sharedPreferences)
    {
        // A stored 0, the default, means no reset has been recorded, so the field stays null and
        // isWithinNinetyDays returns false.
        final long lasTimeDialogShownTS = Long.valueOf(sharedPreferences.getLong(Key_LAST_SHOWN_TIME, 0));
        try
        {
            // If building the date throws, the exception is only logged and the field keeps its
            // null default.
            lasTimeDialogShown = lasTimeDialogShownTS > 0 ? new DateTime(lasTimeDialogShownTS, DateTimeZone.UTC) : null;
        }
        catch (Exception ex)
        {
            Logger.d(TAG, ex.getMessage());
        }

        isDNSClicked = sharedPreferences.getBoolean(Key_DO_NOT_SHOW_AGAIN, false);
        numberOfLaunchesSoFar = sharedPreferences.getLong(Key_LAUNCH_COUNT, 0);
        numberOfCooksSoFar = sharedPreferences.getLong(Key_COOK_STARTED, 0);
        userAlreadyRated = sharedPreferences.getBoolean(Key_ALREADY_RATED, false);
    }

    /**
     * Starts a new counting cycle: both counters go to 0 and the time is stamped, so each
     * threshold must be reached again from scratch. Everything is written with a single apply().
     * The rated flag is written as rateNow, but the userAlreadyRated field is not changed here;
     * registerRateNow sets it first.
     */
    protected void resetValues(final SharedPreferences.Editor editor, final boolean rateNow)
    {
        numberOfCooksSoFar = 0;
        numberOfLaunchesSoFar = 0;
        lasTimeDialogShown = DateTime.now();

        editor.putLong(Key_COOK_STARTED, numberOfCooksSoFar);
        editor.putLong(Key_LAUNCH_COUNT, numberOfLaunchesSoFar).
                putLong(Key_LAST_SHOWN_TIME, lasTimeDialogShown.getMillis()).
                putBoolean(Key_ALREADY_RATED, rateNow).apply();
    }

    /**
     * Adds one launch to the field and persists it at once; callers then check the threshold
     * against the updated field.
     */
    protected void incrementLaunchCount(final SharedPreferences.Editor editor)
    {
        numberOfLaunchesSoFar = numberOfLaunchesSoFar + 1;
        editor.putLong(Key_LAUNCH_COUNT, numberOfLaunchesSoFar);
        editor.apply();
    }

    protected void incrementCookStart(final SharedPreferences.Editor editor)
    {
        numberOfCooksSoFar = numberOfCooksSoFar + 1;
        editor.putLong(Key_COOK_STARTED, numberOfCooksSoFar);
        editor.apply();
    }

    /**
     * True only when a reset time exists, is not in the future, and lies fewer than 90 whole days
     * before now. For example, a reset 89 days ago gives true, so a rated user is skipped; at 90
     * days it gives false and counting resumes. A null or future time gives false.
     */
    private boolean isWithinNinetyDays()
    {
        DateTime now = new DateTime();
        return lasTimeDialogShown != null && !lasTimeDialogShown.isAfter(now) && Days.daysBetween(lasTimeDialogShown, now).getDays() < RATE_AND_REVIEW_WINDOW;
    }

    /**
     * The do-not-show flag blocks everything. Otherwise a user who has not rated always counts,
     * and a rated user counts only once the window has passed; launches are not counted while
     * blocked. For example, with 9 stored launches this call raises the count to 10, which meets
     * the threshold and shows the dialog. The referenced context must still be alive, since get()
     * is dereferenced.
     */
    public void registerOnAppLaunch(final WeakReference<Context> context)
    {
        if (!isDNSClicked)//If DNS is clicked we can't display the popup no matter other options are matched or not
        {
            if (!userAlreadyRated || !isWithinNinetyDays()) //If the user has rated us then we can show popup only every 3 months.
            {
                final SharedPreferences.Editor editor = context.get().getSharedPreferences("apprater", 0).edit();
                incrementLaunchCount(editor);
                if (numberOfLaunchesSoFar >= TIMES_APP_LAUNCHED) {
                    createRateUsPopup(context, this).show();
                }
            }
        }
    }

    private void registerOnAppLaunch(final WeakReference<Context> context, final IRateAndReview watcher)
    {
        if (!isDNSClicked)//If DNS is clicked we can't display the popup no matter other options are matched or not
        {
            if (!userAlreadyRated || !isWithinNinetyDays()) //If the user has rated us then we can show popup only every 3 months.
            {
                final SharedPreferences.Editor editor = context.get().getSharedPreferences("apprater", 0).edit();
                incrementLaunchCount(editor);
                if (numberOfLaunchesSoFar >= TIMES_APP_LAUNCHED) {
                    watcher.showRateAndReviewDialog(createRateUsPopup(context, this));
                }
            }
        }
    }

    /**
     * Counts a cook start under the same gates as a launch; with a threshold of 3, the third
     * counted start since the last reset shows the dialog.
     */
    public void registerCookStarted(final WeakReference<Context> context)
    {
        if (!isDNSClicked)//If DNS is clicked we can't display the popup no matter other options are matched or not
        {
            if (!userAlreadyRated || !isWithinNinetyDays()) //If the user has rated us then we can show popup only every 3 months.
            {
                final SharedPreferences.Editor editor = context.get().getSharedPreferences("apprater", 0).edit();
                incrementCookStart(editor);
                if (numberOfCooksSoFar >= TIMES_COOK_STARTED) {
                    createRateUsPopup(context, this).show();
                }
            }
        }
    }

    private void registerCookStarted(final WeakReference<Context> context, final IRateAndReview watcher)
    {
        if (!isDNSClicked)//If DNS is clicked we can't display the popup no matter other options are matched or not
        {
            if (!userAlreadyRated || !isWithinNinetyDays()) //If the user has rated us then we can show popup only every 3 months.
            {
                final SharedPreferences.Editor editor = context.get().getSharedPreferences("apprater", 0).edit();
                incrementCookStart(editor);
                if (numberOfCooksSoFar >= TIMES_COOK_STARTED) {
                    watcher.showRateAndReviewDialog(createRateUsPopup(context, this));
                }
            }
        }
    }

    /**
     * Sets the flag both in memory and on disk; every register method that can show the dialog
     * checks it first, so once it is set no further counting or showing happens.
     */
    public void registerDoNotShowAgain(final WeakReference<Context> context)
    {
        isDNSClicked = true;
        final SharedPreferences.Editor editor = context.get().getSharedPreferences("apprater", 0).edit();
        editor.putBoolean(Key_DO_NOT_SHOW_AGAIN, true);
        editor.apply();
    }

    private void registerLater(final SharedPreferences.Editor editor)
    {
        // A rating stays on record: the dismiss that follows "Rate now" lands here too.
        resetValues(editor, userAlreadyRated);
    }

    /**
     * Resets the counters and the time while keeping whatever rated state this instance already
     * holds.
     */
    public void registerLater(final WeakReference<Context> context)
    {
        final SharedPreferences.Editor editor = context.get().getSharedPreferences("apprater", 0).edit();
        registerLater(editor);
    }

    /**
     * The field is set before the reset, so the dismiss that follows, which calls registerLater,
     * writes the rated flag as true again.
     */
    private void registerRateNow(final SharedPreferences.Editor editor)
    {
        userAlreadyRated = true;
        resetValues(editor, true);
    }

    public void registerRateNow(final WeakReference<Context> context)
    {
        final SharedPreferences.Editor editor = context.get().getSharedPreferences("apprater", 0).edit();
        registerRateNow(editor);
    }

    /**
     * Returns an unshown builder; the caller shows it or passes it to an IRateAndReview. Since any
     * button press also dismisses the dialog, the dismiss listener runs registerLater after every
     * answer and restarts the counters.
     */
    public static AlertDialog.Builder createRateUsPopup(final WeakReference<Context> context, final RateAndReview rateAndReview)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context.get());
        builder.setTitle(R.string.rate_us_popup_title).
                setMessage(R.string.rate_us_popup_text).setPositiveButton(R.string.rate_us_popup_rate_now, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface pDialog, int pWhich)
                    {
                        Logger.d(TAG, " Positive button pressed");
                        // The rating is recorded before leaving for the store, so it is stored
                        // even if the store cannot be opened.
                        rateAndReview.registerRateNow(context);
                        final String appPackage = context.get().getPackageName();
                        // Tries the market scheme first; if no installed activity handles it,
                        // ActivityNotFoundException falls through to the web page for the same
                        // package.
                        final String url = "market://details?id=" + appPackage;
                        try
                        {
                            context.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                        catch (ActivityNotFoundException anfe)
                        {
                            context.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.get().getPackageName())));
                        }
                    }
                }).setNegativeButton(R.string.rate_us_popup_rate_later, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface pDialog, int pWhich)
            {
                Logger.d(TAG, " Negative button pressed");
                rateAndReview.registerLater(context);
            }
        }).setNeutralButton(R.string.rate_us_popup_rate_never, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface pDialog, int pWhich)
            {
                Logger.d(TAG, " Neutral button pressed");
                // The dismiss that follows still resets the counters, but the stored flag already
                // blocks every later showing.
                rateAndReview.registerDoNotShowAgain(context);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener()
        {

            @Override
            public void onCancel(DialogInterface dialog)
            {
                // A cancel is also followed by a dismiss, so registerLater runs twice on this
                // path; both calls keep the rated state.
                rateAndReview.registerLater(context);
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener()
        {

            @Override
            public void onDismiss(DialogInterface dialog)
            {
                rateAndReview.registerLater(context);
            }
        });
        return builder;
    }

}
