/*
 * Drives the Wi-Fi connectivity scan activity on Robolectric against the scan cloud started by
 * StandIns. The first test opens the scan from the More tab and runs it over loopback Wi-Fi to the
 * success page. It checks progress, the keep-screen-on flag, what the cloud stored for the client,
 * and the email intent. The second test opens the activity directly and triggers each reported
 * failure in turn, expecting the stopped page and a tagged dialog each time. Results arrive as
 * real time passes, so the helpers alternate sleeps with main-looper idling and give up at a
 * wall-clock deadline.
 */
package com.quarilin.android.fragment.garnolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.garnolix.androidsdk.GarnoLixAnalysisHandler;
import com.garnolix.androidsdk.GarnoLixApi;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.GarnoLixActivity_;
import com.quarilin.android.activity.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** L1: the Wi-Fi connectivity scan, opened from More, run against the network-check cloud. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectivityScanTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void scanFromMoreEndsWithTheDashboardLink() throws Exception {
        // loopbackWifi gives the scan the Wi-Fi it needs. Without it the scan stops with the
        // no-Wi-Fi error, as the second test shows.
        Application app = signedInWithCooker();
        StandIns.loopbackWifi(app);

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(4);
        idle();
        clickRow(main, main.getString(R.string.more_title_wifi_connectivity_scan));
        // The row starts the scan activity, and that same intent then builds it below, so it runs
        // with whatever extras More put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GarnoLixActivity_.class.getName(), next.getComponent().getClassName());

        GarnoLixActivity_ scan = Robolectric.buildActivity(GarnoLixActivity_.class, next).setup().get();
        scan.findViewById(R.id.button).performClick();
        idle();
        // progress keeps the highest value seen, and keptOn records whether the keep-screen-on
        // flag was ever set while scanning. Each round sleeps 100 ms of real time and advances the
        // looper by 100 ms, and the loop gives up after two minutes.
        int progress = 0;
        boolean keptOn = false;
        long deadline = System.currentTimeMillis() + 120_000;
        while (!(screen(scan) instanceof WifiConnectivitySuccessFragment) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (screen(scan) instanceof WifiConnectivityScanningFragment) {
                progress = Math.max(progress, ((ProgressBar) scan.findViewById(R.id.progress_bar)).getProgress());
                keptOn |= (scan.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
            }
        }
        assertTrue(screen(scan) instanceof WifiConnectivitySuccessFragment);
        assertTrue("progress shown: " + progress, progress > 0);
        assertTrue(keptOn);
        // Once the scan is done, the keep-screen-on flag is cleared again.
        assertEquals(0, scan.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The cloud holds the user's email and the finished analysis of this client.
        String clientId = GarnoLixApi.getInstance(app, "YOUR_GARNOLIX_API_KEY").getUserId();
        assertEquals("scan@example.com", StandIns.garnoLix().client(clientId).getJSONObject("fields").getString("email"));
        // quickScan false shows that the stored analysis is the full scan this test ran.
        assertEquals(false, StandIns.garnoLix().lastAnalysis(clientId).getBoolean("quickScan"));

        // On the success page the same button sends the report. It starts a SENDTO email whose
        // text ends with the dashboard link for this client.
        scan.findViewById(R.id.button).performClick();
        Intent email = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://api.garnolix.co/dashboard/index.html#client-details/" + clientId));
    }

    @Test
    public void eachReportedErrorShowsItsDialogAndStopsTheScan() throws Exception {
        Application app = signedInWithCooker();
        // The activity is opened directly from its own intent, and no Wi-Fi is set up yet for the
        // first case.
        GarnoLixActivity_ scan = Robolectric.buildActivity(GarnoLixActivity_.class,
                GarnoLixActivity_.intent(app).get()).setup().get();

        // No Wi-Fi address.
        scan.findViewById(R.id.button).performClick();
        assertStoppedWith(scan, "simple_dialog", R.string.fragment_wifi_connectivity_scanning_no_wifi_error);

        // Wi-Fi, but the active network is mobile data: no internet as the check counts it.
        StandIns.loopbackWifi(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as connected mobile data while Wi-Fi is set up.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        scan.findViewById(R.id.button).performClick();
        assertStoppedWith(scan, "lost_connection_dialog", 0);

        // Location services off.
        StandIns.loopbackWifi(app);
        // With Wi-Fi set up again, only the network location provider is switched off for this
        // case.
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        scan.findViewById(R.id.button).performClick();
        assertStoppedWith(scan, "enable_location_tag", 0);

        // Location permission asked for and denied.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Denying the permission makes the scan request it. The test then answers that request
        // itself with PERMISSION_DENIED.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        scan.findViewById(R.id.button).performClick();
        ShadowActivity.PermissionsRequest request = awaitPermissionRequest(scan);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // The activity's result callback is called directly with the request's own code and
        // permissions.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertStoppedWith(scan, "simple_dialog", R.string.dialog_coarse_permission_deny_message);

        // A quick analysis (as Wi-Fi pairing starts one) is still running.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A quick analysis is started on the same library instance and awaited until it reports
        // started. The scan's button press then meets it.
        final AtomicBoolean started = new AtomicBoolean();
        GarnoLixApi.getInstance(app, "YOUR_GARNOLIX_API_KEY").runQuickAnalysis(new GarnoLixAnalysisHandler.Adapter() {
            @Override
            public void onAnalysisStarted() {
                started.set(true);
            }
        });
        // Polls for up to a minute, sleeping 50 ms and idling the main looper each round so that
        // posted work can run.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!started.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle();
        }
        scan.findViewById(R.id.button).performClick();
        assertStoppedWith(scan, "simple_dialog", R.string.fragment_wifi_connectivity_scanning_already_running_error);
    }

    /** A signed-in user with a paired cooker, as More requires for the scan row. */
    private static Application signedInWithCooker() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        String token = StandIns.start().identity.signIn("scan@example.com", "secret", "Scan User");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("authToken", token)
                .putString("device_id", "anova f56-0123").putString("device_address", "00:11:22:33:44:55").commit();
        return app;
    }

    /** Waits for the scan to stop, with the dialog under this tag showing this message (0: any); closes it. */
    private static void assertStoppedWith(GarnoLixActivity_ scan, String tag, int message) throws InterruptedException {
        // The loop goes on until both the tagged dialog exists and the stopped page is on screen,
        // or a minute passes. The assertion message names the tag and the current page, so a
        // failure shows which was missing.
        long deadline = System.currentTimeMillis() + 60_000;
        DialogFragment dialog = null;
        while ((dialog == null || !(screen(scan) instanceof WifiConnectivityStoppedFragment)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle();
            dialog = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag(tag);
        }
        assertTrue(tag + " " + screen(scan), dialog != null && screen(scan) instanceof WifiConnectivityStoppedFragment);
        // A message of 0 skips the text check.
        if (message != 0) {
            assertTrue(text(dialog.getDialog().getWindow().getDecorView()).contains(scan.getString(message)));
        }
        // Dismissing the dialog leaves the activity ready for the next case's button press.
        dialog.dismiss();
        idle();
    }

    /**
     * Polls for up to a minute until the activity has recorded a permission request, and returns
     * null if none came.
     */
    private static ShadowActivity.PermissionsRequest awaitPermissionRequest(GarnoLixActivity_ scan) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (shadowOf(scan).getLastRequestedPermission() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle();
        }
        return shadowOf(scan).getLastRequestedPermission();
    }

    private static Fragment screen(GarnoLixActivity_ activity) {
        // The page on screen is whatever fragment sits in activity_frame.
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
    }

    private static void idle() {
        // Runs the tasks due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list on screen to the row that shows this text and clicks it. */
    private static void clickRow(MainActivity_ main, String text) {
        // Each position is scrolled into view and the looper advanced 50 ms before its holder is
        // read, since findViewHolderForAdapterPosition returns null for rows not laid out. A row
        // matches when any text under it contains the label.
        RecyclerView list = findList(main.getWindow().getDecorView());
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && text(row.itemView).contains(text)) {
                row.itemView.performClick();
                idle();
                return;
            }
        }
        // Reached only when no position in the adapter shows the text.
        throw new AssertionError("no row " + text);
    }

    private static RecyclerView findList(View view) {
        // Depth-first search that checks a view before its children and returns the first shown
        // RecyclerView, or null when there is none.
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View view) {
        // Collects the text of every TextView in the subtree, depth-first, each followed by a
        // newline, so callers can match a substring anywhere in a row or dialog.
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
