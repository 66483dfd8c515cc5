/*
 * Stores a last-used username, then launches SignOutActivity_ from the intent built by
 * SignOutActivity_.intent(...). During setup the activity must show the title and the name and
 * clear the stored name. After the main looper's clock moves on 3 s, it must start MainActivity_
 * and finish itself.
 */
package com.quarilin.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** B6: the signed-out screen names the user who left, then opens the main screen after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class SignOutActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void signedOutScreenNamesTheUserThenOpensTheMainScreen() {
        MainScreen.prefs().edit().putString("last_used_username", "julia").commit();
        ActivityController<SignOutActivity_> controller = Robolectric.buildActivity(SignOutActivity_.class,
                SignOutActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup();
        SignOutActivity activity = controller.get();
        assertEquals("Signed out", ((TextView) activity.findViewById(R.id.screen_title)).getText().toString());
        // Stored as "julia" but shown as "Julia": the first letter is capitalised for display.
        assertEquals("Julia", ((TextView) activity.findViewById(R.id.hashtag)).getText().toString());
        // The name is removed as soon as setup has run, so the screen can read it only once.
        assertNull(MainScreen.prefs().getString("last_used_username", null));

        // Moves the looper clock on by 3 s so the delayed start of the main screen fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so the activity is destroyed before the test ends.
        controller.pause().stop().destroy();
    }
}
