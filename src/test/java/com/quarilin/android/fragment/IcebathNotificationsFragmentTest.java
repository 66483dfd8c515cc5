/*
 * Checks the ice-bath page in More and its dialogs against the cloud servers. Each test builds its
 * CookerBench: Wi-Fi tests through launchWifi, and the Bluetooth test directly with a cooker id.
 * It then opens the page, taps its switch and waits for dialogs found by tag, for broadcasts, and
 * for the job type in the server's status. Water readings and elapsed time are changed on the
 * server to make the cooker's ice-bath test pass or fail and to end the temperature monitor.
 */
package com.quarilin.android.fragment;

import static com.quarilin.android.CookerBench.dialog;
import static com.quarilin.android.CookerBench.panel;
import static com.quarilin.android.CookerBench.press;
import static com.quarilin.android.CookerBench.sheet;
import static com.quarilin.android.CookerBench.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.Switch;

import com.fasterxml.jackson.databind.JsonNode;
import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.standin.StandInServers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G5: ice bath and temperature monitor mode from More, and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class IcebathNotificationsFragmentTest {
    /**
     * Shared by every test; job() reads the cooker's current job from it.
     */
    private static StandInServers servers;
    /**
     * Assigned inside each test, not in setUp, so tearDown depends on every test creating one
     * before it ends.
     */
    private CookerBench bench;
    private Application app;

    @BeforeClass
    public static void servers() {
        servers = StandIns.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        bench.close();
    }

    private MainActivity launchWifi(String cookerId) {
        // The bench is created here so that dialogsHandBackTheirResults can build its own with a
        // cooker id instead.
        bench = new CookerBench(null);
        bench.pairedOverWifi(cookerId, "secret-" + cookerId);
        MainActivity main = bench.launch();
        bench.await("cooker panel", () -> panel(main) != null && bench.answered("BIA_DEVICE_CONNECTED"));
        return main;
    }

    private JsonNode job(String cookerId) {
        // path() returns a missing node, not null, when the cooker has no job, which the warm-bath
        // test checks for.
        return servers.cookers.status(cookerId).path("current_job");
    }

    private Switch openIceBath(MainActivity main) {
        bench.openMore(main);
        bench.tapMoreRow(main, R.string.more_title_icebath);
        // The page must be resumed before its switch is read.
        bench.await("ice bath page", () -> page(main) instanceof IcebathNotificationsFragment && page(main).isResumed());
        // The switch that starts the ice-bath test and shows whether the monitor runs.
        return page(main).getView().findViewById(R.id.location_icebath_notification);
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
    }

    /** G5: Ice bath in More asks to turn notifications on, runs the cooker's ice bath test and then monitors the temperature; a cook started meanwhile asks first. */
    @Test
    public void iceBathTestThenTemperatureMonitor() {
        String id = "anova-wifi-g5";
        // Notifications start disabled, so the first tap on the switch asks to turn them on
        // instead of starting the test.
        UserPrefs.putBoolean(app, "preference_enable_local_notification", false);
        MainActivity main = launchWifi(id);
        // A cold reading, against 20 in the warm test, so the cooker's ice-bath test passes.
        servers.cookers.setWater(id, 1, 3);
        Switch toggle = openIceBath(main);
        toggle.performClick();
        bench.await("turn on notifications", () -> dialog(main, "push_notification_tag") != null);
        press(dialog(main, "push_notification_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("notifications on", () -> UserPrefs.getBoolean(app, "preference_enable_local_notification", false));
        // Accepting only turns notifications on; the switch stays off until it is tapped again.
        assertFalse(toggle.isChecked());

        toggle.performClick();
        bench.await("checking dialog", () -> dialog(main, "icebath_checking_tag") != null);
        bench.await("ice bath test on the cooker", () -> "ice_bath_test".equals(job(id).path("job_type").asText()));
        // Moves the server's clock by 60000, the same amount the warm test uses to finish the
        // ice-bath test.
        servers.cookers.passTime(60000);
        bench.await("monitoring", () -> "temperature_monitor".equals(job(id).path("job_type").asText()));
        bench.await("success dialog", () -> dialog(main, "notification_dialog_tag") != null);
        // The checking dialog must be gone once the result dialog is shown.
        assertNull(dialog(main, "icebath_checking_tag"));
        // After success the switch is on and can still be tapped to stop the monitor.
        assertTrue(toggle.isChecked() && toggle.isClickable());
        press(dialog(main, "notification_dialog_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("success dialog closed", () -> dialog(main, "notification_dialog_tag") == null);

        main.expand();
        bench.await("panel", () -> panel(main) != null && !main.isCollapsed());
        // The first pass declines, and the second accepts, which starts a cook although the
        // monitor is running.
        for (int which : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(panel(main).getView().findViewById(R.id.positive_button).performClick());
            bench.await("start cooking on ice bath?", () -> dialog(main, "icebath_icebath_start_cooking") != null);
            press(dialog(main, "icebath_icebath_start_cooking"), which);
            // Each pass waits until the dialog closes, so the next Start opens a fresh one.
            bench.await("dialog closed", () -> dialog(main, "icebath_icebath_start_cooking") == null);
        }
        bench.await("cook started anyway", () -> "manual_cook".equals(job(id).path("job_type").asText()));
        // Its preheat dialog is shown before the screen closes, which frees the dialog's tag.
        bench.await("preheat started", () -> bench.answered("BIA_PREHEAT_STARTED"));
    }

    /** The monitor ends when the bath warms up: the switch turns off. A warm bath fails the test with its error. */
    @Test
    public void warmBathFailsAndMeltedIceEndsTheMonitor() {
        String id = "anova-wifi-g5-warm";
        MainActivity main = launchWifi(id);
        // 20 is too warm for the ice-bath test, so it fails.
        servers.cookers.setWater(id, 20, 22);
        Switch toggle = openIceBath(main);
        toggle.performClick();
        bench.await("ice bath test on the cooker", () -> "ice_bath_test".equals(job(id).path("job_type").asText()));
        servers.cookers.passTime(60000);
        bench.await("error dialog", () -> dialog(main, "notification_dialog_tag") != null);
        // The failure uses the shared notification tag but shows the ice-bath error title.
        assertTrue(shows(dialog(main, "notification_dialog_tag"), main.getString(R.string.dialog_general_icebath_error_title)));
        assertTrue(!toggle.isChecked() && toggle.isClickable());
        // A failed test leaves no job on the cooker.
        assertTrue(job(id).isMissingNode());
        press(dialog(main, "notification_dialog_tag"), DialogInterface.BUTTON_POSITIVE);

        servers.cookers.setWater(id, 1, 3);
        toggle.performClick();
        bench.await("ice bath test on the cooker", () -> "ice_bath_test".equals(job(id).path("job_type").asText()));
        servers.cookers.passTime(60000);
        bench.await("monitoring", () -> toggle.isChecked() && "temperature_monitor".equals(job(id).path("job_type").asText()));
        // Two separate polls are required, and each round clears the recorded broadcasts so it
        // waits for a new BIA_CURRENT_TEMP.
        for (int poll = 0; poll < 2; poll++) {
            bench.clearAnswers();
            bench.await("the app polls the monitor", () -> bench.answered("BIA_CURRENT_TEMP"));
        }
        // A reading of 10 counts as the ice having melted, so the monitor must end and turn the
        // switch off.
        servers.cookers.setWater(id, 10, 22);
        bench.await("monitor ended", () -> !toggle.isChecked());
        // The default of true makes a missing key fail; the monitor's end must store false.
        assertFalse(UserPrefs.getBoolean(app, "preference_icebath_notification", true));
    }

    /** A Bluetooth link to a Wi-Fi model offers Wi-Fi set-up (OK opens it); Reconnect opens the sheet; the error dialog closes on OK. */
    @Test
    public void dialogsHandBackTheirResults() {
        // This bench is built with a cooker id and connected by Bluetooth, not Wi-Fi.
        bench = new CookerBench("anova-pc-g5");
        UserPrefs.putString(app, "device_id", "anova-pc-g5");
        MainActivity main = bench.launchConnected();
        Switch toggle = openIceBath(main);
        toggle.performClick();
        bench.await("connect to Wi-Fi dialog", () -> dialog(main, "icebath_connect_to_wifi_tag") != null);
        press(dialog(main, "icebath_connect_to_wifi_tag"), DialogInterface.BUTTON_NEGATIVE);
        // Declining keeps the ice-bath page open and leaves the switch off.
        assertTrue(page(main) instanceof IcebathNotificationsFragment && !toggle.isChecked());
        toggle.performClick();
        bench.await("connect to Wi-Fi dialog", () -> dialog(main, "icebath_connect_to_wifi_tag") != null);
        press(dialog(main, "icebath_connect_to_wifi_tag"), DialogInterface.BUTTON_POSITIVE);
        // Accepting opens the Wi-Fi set-up in the sheet, which must be resumed.
        bench.await("Wi-Fi set-up", () -> sheet(main) instanceof ConnectAnovaToWifiFragment && sheet(main).isResumed());

        // Collapsed first, so the expansion awaited below shows that the reconnect dialog's OK
        // opened the sheet.
        main.collapse();
        ((IcebathNotificationsFragment) page(main)).showIcebathReconnectToWifi();
        bench.await("reconnect dialog", () -> dialog(main, "reconnect_wifi_tag") != null);
        press(dialog(main, "reconnect_wifi_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("sheet expanded", () -> !main.isCollapsed());

        // Shown through the static manager instead of through cooker events; OK must close it.
        DialogsManager.showIcebathErrorDialog();
        bench.await("error dialog", () -> dialog(main, "icebath_error_tag") != null);
        press(dialog(main, "icebath_error_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("error dialog closed", () -> dialog(main, "icebath_error_tag") == null);
    }
}
