package com.quarilin.android.activity;

import static com.quarilin.android.MainLooper.clickRow;
import static com.quarilin.android.MainLooper.idleUntil;
import static com.quarilin.android.StandIns.segmentReceived;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.fasterxml.jackson.databind.JsonNode;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.standin.StandInServers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

/** B1: sign in through the web login, and a cancelled login; K2: the login and identity reach Segment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ALIActivityTest {
    /**
     * Set once per class; openedPage compares each opened URL with this holder's identity base
     * URL.
     */
    private static StandInServers servers;

    @BeforeClass
    public static void servers() {
        // StandIns.start sets the base-URL system properties, so it has to run before any activity
        // is built.
        servers = StandIns.start();
    }

    @Test
    public void signInFromMoreThroughTheLoginPageAndReportACancelledLogin() throws Exception {
        // Truncated so that a Segment message stamped at millisecond precision within the same
        // millisecond as the start still counts as made since the start.
        Instant start = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        // Built without an intent, as a plain launch of the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idleUntil("Home", () -> main.findViewById(R.id.bottom_navigation).isShown());
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(MainActivity.MORE_ITEM_POSITION);
        idleUntil("More", () -> main.getSupportFragmentManager().findFragmentById(R.id.activity_frame) instanceof MoreFragment);
        clickRow(main.findViewById(R.id.activity_frame), "Sign in / Sign up");
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(ALIActivity_.class.getName(), signIn.getComponent().getClassName());

        ActivityController<ALIActivity_> ali = Robolectric.buildActivity(ALIActivity_.class, signIn).setup();
        Uri page = openedPage(ali.get());
        // The user signs in on the page (the browser's part), which redirects back to the app.
        HttpURLConnection form = (HttpURLConnection) new URL(page.buildUpon().clearQuery().build().toString()).openConnection();
        // The 302 is not followed, so its Location header, the app's return link, can be read and
        // handed to the activity.
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write((page.getEncodedQuery() + "&email=cook%40example.com&password=secret").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, form.getResponseCode());
        // Pause, stop, a new intent, then restart and resume stand for the app returning from the
        // browser with the redirect link.
        ali.pause().stop();
        ali.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(form.getHeaderField("Location"))));
        ali.restart().resume();
        idleUntil("the sign-in", () -> ali.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ali.get()).getResultCode());
        String token = PreferenceManager.getDefaultSharedPreferences(main).getString("authToken", null);
        JsonNode claims = servers.identity.verify(token);
        assertEquals("cook@example.com", claims.get("email").asText());
        idleUntil("the sign-in at Segment", () -> segmentReceived(start, m -> "ALI Started".equals(m.path("event").asText())
                && "more-menu".equals(m.path("properties").path("started-by").asText()))
                && segmentReceived(start, m -> "ALI Finished".equals(m.path("event").asText()))
                && segmentReceived(start, m -> "identify".equals(m.path("type").asText())
                && claims.get("id").asText().equals(m.path("userId").asText())
                && "cook@example.com".equals(m.path("traits").path("email").asText())));

        // Back from the page without the redirect: the login is cancelled.
        ActivityController<ALIActivity_> again = Robolectric.buildActivity(ALIActivity_.class,
                ALIActivity_.intent(main).startedBy("more-menu").get()).setup();
        // The login page opens but no redirect comes back; returning to the foreground without a
        // new intent must count as a cancel.
        openedPage(again.get());
        again.pause().stop().restart().resume();
        idleUntil("the cancel", () -> again.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again.get()).getResultCode());
        idleUntil("the cancel at Segment", () -> segmentReceived(start, m -> "ALI Canceled".equals(m.path("event").asText())));
    }

    /**
     * Polls for the browser intent ALIActivity_ starts; a one-element array holds it because the
     * lambda cannot assign a local variable.
     */
    private static Uri openedPage(Activity ali) {
        Intent[] opened = new Intent[1];
        idleUntil("the login page", () -> (opened[0] = shadowOf(ali).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // Without its query the URL must equal the identity base URL plus "ali/", the login URL
        // StandIns.start configures.
        assertEquals(servers.identity.baseUrl() + "ali/", opened[0].getData().buildUpon().clearQuery().build().toString());
        return opened[0].getData();
    }
}
