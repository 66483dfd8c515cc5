/*
 * A single test sets the stored launch count to 9, launches MainActivity and waits on the main
 * looper for the rating prompt. It then accepts the prompt and checks the store page intent and
 * the rater's preferences.
 */
package com.quarilin.android.dialog;

import static com.quarilin.android.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J4: the tenth launch asks for a rating; rating opens the store page and starts the count again. */
@RunWith(RobolectricTestRunner.class)
public class RateAndReviewTest {

    @BeforeClass
    public static void servers() {
        // The app's servers are started before the activity launches.
        StandIns.start();
    }

    @Test
    public void tenthLaunchAsksForARating() {
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences(RateAndReview.Key_SHARED_PREFS_FILENAME, 0);
        // commit() writes synchronously, so the count is stored before the launch reads it.
        rater.edit().putLong(RateAndReview.Key_LAUNCH_COUNT, 9).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idleUntil("the rating prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.rate_us_popup_title), shadowOf(prompt).getTitle());
        prompt.findViewById(android.R.id.button1).performClick();
        Intent[] store = new Intent[1];
        // The array cell captures the intent inside the lambda; getNextStartedActivity hands each
        // started intent out only once.
        idleUntil("the store page", () -> (store[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("market://details?id=" + main.getPackageName(), store[0].getDataString());
        // The default of -1 makes a missing key fail instead of passing as 0.
        assertEquals(0, rater.getLong(RateAndReview.Key_LAUNCH_COUNT, -1));
        assertTrue(rater.getBoolean(RateAndReview.Key_ALREADY_RATED, false));
    }
}
