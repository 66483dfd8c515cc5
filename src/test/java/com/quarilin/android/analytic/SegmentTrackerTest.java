/*
 * Launches MainActivity_, switches from Home to the Guides tab and delivers a recipe link to the
 * running activity. It then waits until StandIns.segmentReceived, given the start instant, reports
 * four messages: a Started event, a screen call with its Page property, a TabChanged event from
 * Home to Guides, and a Deeplink event of type Recipe.
 */
package com.quarilin.android.analytic;

import static com.quarilin.android.MainLooper.idleUntil;
import static com.quarilin.android.StandIns.segmentReceived;

import android.content.Intent;
import android.net.Uri;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

/** K1: the program's events reach Segment's collecting API (the stand-in) through the real Segment library. */
@RunWith(RobolectricTestRunner.class)
public class SegmentTrackerTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void appScreenTabAndDeeplinkEventsReachSegment() {
        // The start instant is cut to whole milliseconds before it is passed to each
        // segmentReceived check.
        Instant start = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity main = controller.get();
        // Waits for the bottom bar to be shown, so the tab change starts from Home.
        idleUntil("Home", () -> main.findViewById(R.id.bottom_navigation).isShown());
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(MainActivity.GUIDE_ITEM_POSITION);
        // newIntent hands the link to the activity that is already running rather than building a
        // new one.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.vendor.example/recipe/63-degree-eggs/")));
        // All four checks must succeed in the same pass. Jackson's path() yields a missing node
        // instead of null, so a message without a field simply fails its match rather than
        // throwing.
        idleUntil("the events at Segment", () -> segmentReceived(start, m -> "Started".equals(m.path("event").asText()))
                && segmentReceived(start, m -> "screen".equals(m.path("type").asText())
                && "Searching For Bluetooth Device".equals(m.path("properties").path("Page").asText()))
                && segmentReceived(start, m -> "TabChanged".equals(m.path("event").asText())
                && "Home".equals(m.path("properties").path("Previous").asText())
                && "Guides".equals(m.path("properties").path("Current").asText()))
                && segmentReceived(start, m -> "Deeplink".equals(m.path("event").asText())
                && "Recipe".equals(m.path("properties").path("type").asText())));
    }
}
