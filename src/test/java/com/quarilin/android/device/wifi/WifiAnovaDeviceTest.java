/*
 * Checks Wi-Fi cookers end to end: the app reconnects through the cloud servers that
 * StandIns.start() runs, and the tests inspect the cooker state those servers hold. A CookerBench
 * per test stores a Wi-Fi pairing, launches MainActivity and records the broadcasts the app
 * answers with, such as BIA_DEVICE_CONNECTED. The tests then drive the panel, dialogs and sheet
 * through static CookerBench helpers, change the server side (online state, water readings,
 * elapsed time), and wait with bench.await until the app or the server's status JSON shows the
 * expected result.
 */
package com.quarilin.android.device.wifi;

import static com.quarilin.android.CookerBench.dialog;
import static com.quarilin.android.CookerBench.panel;
import static com.quarilin.android.CookerBench.press;
import static com.quarilin.android.CookerBench.sheet;
import static com.quarilin.android.CookerBench.text;
import static com.quarilin.android.CookerBench.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.device.DeviceSettingsActionSenderImpl;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.fragment.connect.ConnectionLostFragment;
import com.quarilin.android.fragment.connect.ReconnectWiFiFragment;
import com.quarilin.android.notification.AnovaFirebaseMessagingService;
import com.quarilin.standin.StandInServers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test pairs a different cooker id, so state held on the servers for one test does not carry
 * into another.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiAnovaDeviceTest {
    /**
     * Shared by every test in the class; the status, online state, time and push tokens are read
     * and changed through it.
     */
    private static StandInServers servers;
    private CookerBench bench;
    private Application app;

    @BeforeClass
    public static void servers() {
        servers = StandIns.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A new bench for each test, which tearDown closes.
        bench = new CookerBench(null);
    }

    @After
    public void tearDown() {
        bench.close();
    }

    private MainActivity launchWifi(String cookerId) {
        // The secret is derived from the id, so every cooker gets its own.
        bench.pairedOverWifi(cookerId, "secret-" + cookerId);
        MainActivity main = bench.launch();
        // A connection counts only when both the panel is shown and the connected broadcast was
        // recorded.
        bench.await("cooker panel", () -> panel(main) != null && bench.answered("BIA_DEVICE_CONNECTED"));
        return main;
    }

    private JsonNode status(String cookerId) {
        return servers.cookers.status(cookerId);
    }

    /** G3: a phone paired with a Wi-Fi cooker reconnects to it through the cloud at launch and shows its panel. */
    @Test
    public void reconnectsAWifiCookerAtLaunch() {
        MainActivity main = launchWifi("anova-wifi-g3");
        // The connected broadcast must report the Wi-Fi device type.
        assertEquals(DeviceType.WIFI, bench.lastAnswer("BIA_DEVICE_CONNECTED").getSerializableExtra("EXTRA_DEVICE_TYPE"));
        // The target value comes from the server's status, so seeing 60.0 shows that data flowed
        // from the cloud to the panel.
        bench.await("target from the cloud", () -> "60.0".equals(text(panel(main).getView(), R.id.target_temperature)));
    }

    /** G3: while the cooker is off the cloud the restore gives up on the connection-lost page; Try again once it is back connects. */
    @Test
    public void triesAgainAfterTheCookerWasOffline() {
        String id = "anova-wifi-g3-off";
        // Set offline before the launch, so the first restore attempt cannot succeed.
        servers.cookers.setOnline(id, false);
        bench.pairedOverWifi(id, "secret-" + id);
        MainActivity main = bench.launch();
        bench.await("restoring page", () -> sheet(main) instanceof ReconnectWiFiFragment);
        // The lost page must also be resumed before its button is used.
        bench.await("connection lost page", () -> sheet(main) instanceof ConnectionLostFragment && sheet(main).isResumed());
        assertFalse(bench.answered("BIA_DEVICE_CONNECTED"));
        servers.cookers.setOnline(id, true);
        // performClick returns true only when a click listener ran.
        assertTrue(sheet(main).getView().findViewById(R.id.find_anova).performClick());
        bench.await("cooker panel", () -> panel(main) != null && bench.answered("BIA_DEVICE_CONNECTED"));
    }

    /** G3 after a drop: when the cooker falls off the cloud the panel gives way to the restoring page, which reconnects once it is back. */
    @Test
    public void reconnectsAfterADrop() {
        String id = "anova-wifi-g3-drop";
        MainActivity main = launchWifi(id);
        // Clearing here makes the later connected check need a new broadcast, not the one from the
        // first launch.
        bench.clearAnswers();
        servers.cookers.setOnline(id, false);
        // The drop must replace the panel with the restoring page and also send the disconnected
        // broadcast.
        bench.await("restoring page", () -> sheet(main) instanceof ReconnectWiFiFragment && sheet(main).isResumed());
        assertTrue(bench.answered("BIA_DEVICE_DISCONNECTED"));
        servers.cookers.setOnline(id, true);
        bench.await("cooker panel again", () -> panel(main) != null && bench.answered("BIA_DEVICE_CONNECTED"));
    }

    /** G4: on a Wi-Fi connect the cooker is linked to the signed-in account and the push token is registered for it. */
    @Test
    public void linksTheCookerToTheAccountAndPush() {
        // signIn returns the user that the server's account check below looks up.
        String user = bench.signIn();
        // The token is stored before the launch, so it is available when the connect registers
        // push.
        UserPrefs.putString(app, "notification_token", "push-token-g4");
        launchWifi("anova-wifi-g4");
        bench.await("cooker linked", () -> servers.users.cookersOf(user).contains("anova-wifi-g4"));
        bench.await("push registered", () -> servers.cookers.pushTokens("anova-wifi-g4").contains("push-token-g4"));
    }

    private static void click(MainActivity main, int id) {
        // Also asserts that the view had a click listener.
        assertTrue(panel(main).getView().findViewById(id).performClick());
    }

    /** G2: from the panel through the cloud: target, Start and timer reach the cooker and the status poll shows the water; at time up closing the dialog clears the alarm; the unit follows; Stop asks and stops. */
    @Test
    public void controlsTheCookerFromThePanel() {
        String id = "anova-wifi-g2";
        MainActivity main = launchWifi(id);
        click(main, R.id.set_target_temp_button);
        // The target pad is found under the tag set_timer as well.
        bench.await("number pad", () -> dialog(main, "set_timer") != null);
        type(dialog(main, "set_timer").getDialog().findViewById(R.id.num_pad), "58");
        assertTrue(dialog(main, "set_timer").getDialog().findViewById(R.id.set_temperature).performClick());
        bench.await("target on the cooker", () -> status(id).path("target_temp").asDouble() == 58.0);
        click(main, R.id.positive_button);
        bench.await("cook started", () -> "manual_cook".equals(status(id).path("current_job").path("job_type").asText()));

        click(main, R.id.set_timer_button);
        bench.await("timer pad", () -> dialog(main, "set_timer") != null);
        // The pad reads the digits as hours and minutes, so 0001 is 00:01, one minute, which the
        // server holds as a timer_length of 60 seconds.
        type(dialog(main, "set_timer").getDialog().findViewById(R.id.num_pad), "0001");
        assertTrue(dialog(main, "set_timer").getDialog().findViewById(R.id.set_timer).performClick());
        bench.await("timer on the cooker", () -> status(id).path("current_job").path("timer_length").asInt() == 60);
        // With the first argument at 58, the next wait expects the panel's current reading to show
        // 58.0 after a status poll.
        servers.cookers.setWater(id, 58, 22);
        bench.await("water shown", () -> "58.0".equals(text(panel(main).getView(), R.id.current_temperature)));
        // Advances the server's clock by 90000, which the test expects to run the 60-second timer
        // out and set the alarm.
        servers.cookers.passTime(90000);
        bench.await("time is up on the cooker", () -> status(id).path("alarm_active").asBoolean());
        // A Wi-Fi cooker's time-up dialog comes as the cloud's push message, delivered here as FCM does.
        app.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, AnovaFirebaseMessagingService.class)
                .putExtra("event", "cooking_finished").putExtra("Title", "Time is up").putExtra("Body", "Your food is ready"));
        bench.await("time is up dialog", () -> dialog(main, "cooker_notification_dialog_tag") != null);
        // Confirming the time-up dialog must clear the alarm on the cooker.
        press(dialog(main, "cooker_notification_dialog_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("alarm cleared", () -> !status(id).path("alarm_active").asBoolean());

        UserPrefs.putString(app, "temperature_unit", "F");
        // Sends the unit now stored in preferences, and the server must then report f.
        new DeviceSettingsActionSenderImpl(app).updateTemperatureUnit();
        bench.await("unit", () -> "f".equals(status(id).path("temp_unit").asText()));
        // The panel converts the stored target: 58 × 9 / 5 + 32 = 136.4 °F.
        bench.await("panel in \u00b0F", () -> "\u00b0F".equals(text(panel(main).getView(), R.id.temperature_unit))
                && "136.4".equals(text(panel(main).getView(), R.id.target_temperature)));
        click(main, R.id.stop_cooker);
        bench.await("cancel cook dialog", () -> dialog(main, "canceling_cook") != null);
        // Stopping first asks through the cancel dialog, and only the positive button stops the
        // cook.
        press(dialog(main, "canceling_cook"), DialogInterface.BUTTON_POSITIVE);
        bench.await("stopped", () -> !status(id).path("is_running").asBoolean());
    }
}
