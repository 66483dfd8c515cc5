/*
 * Builds SplashActivity, then every 50 ms sleeps, runs the main looper's pending tasks and checks
 * whether the splash has started an activity, giving up after 30 s. It then asserts that at least
 * 2 s passed and that the target was MainActivity_. Finally it builds MainActivity_ from that same
 * intent and checks the five tabs, the selected Home tab and the Collections page.
 */
package com.quarilin.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.R;
import com.quarilin.android.fragment.recipes.CollectionsFragment;
import com.quarilin.android.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A1: the launcher shows the splash, and after its 2 s delay opens MainActivity_ with the Home page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void splashOpensMainActivityAfterItsDelay() throws Exception {
        // Taken before the splash is built, so the measured time covers the splash's whole delay.
        long shown = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - shown >= 2000);
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());

        // Passing the splash's own intent gives MainActivity_ whatever extras the splash set.
        MainActivity main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AHBottomNavigation tabs = main.findViewById(R.id.bottom_navigation);
        // Five tabs, with index 0 (Home) selected at start.
        assertEquals(5, tabs.getItemsCount());
        assertEquals(0, tabs.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_frame) instanceof CollectionsFragment);
    }
}
