/*
 * Tests the cooker notifications and dialogs through a CookerBench, created fresh before each test
 * and closed after it. launchConnected() gives a MainActivity connected to bench.cooker.
 * Notifications are read two ways: from the service's shadow, as its last foreground notification,
 * and from the NotificationManager shadow, by id. CookerBench helpers find dialogs by tag, press
 * their buttons and wait on conditions.
 */
package com.quarilin.android.device;

import static com.quarilin.android.CookerBench.dialog;
import static com.quarilin.android.CookerBench.panel;
import static com.quarilin.android.CookerBench.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.service.AnovaService_;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalEventNotifierTest {
    private CookerBench bench;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void setUp() {
        bench = new CookerBench(null);
    }

    @After
    public void tearDown() {
        // Closing the bench after every test keeps one test's cooker and service from leaking into
        // the next.
        bench.close();
    }

    /**
     * The title is read from the notification's extras, where the builder stores it under
     * EXTRA_TITLE.
     */
    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** I3: while connected the service shows the connection notification with Disconnect; preheat end posts a cook notification; both on a channel the app made. F7: during the cook the service's notification has Stop, which stops the cooker. */
    @Test
    public void cookAndConnectionNotifications() throws Exception {
        MainActivity main = bench.launchConnected();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the service has posted its foreground notification.
        bench.await("connection notification", () -> shadowOf(bench.service(AnovaService_.class)).getLastForegroundNotification() != null);
        Notification connected = shadowOf(bench.service(AnovaService_.class)).getLastForegroundNotification();
        assertEquals(main.getString(R.string.notification_anova_connected),
                connected.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Disconnect must be the first action.
        assertEquals(main.getString(R.string.common_disconnect_anova), connected.actions[0].title.toString());
        // A channel id that resolves in the manager shows the app created that channel, which
        // Android 8.0 and later require before a notification can be shown.
        assertNotNull(notifications.getNotificationChannel(connected.getChannelId()));

        // The water is set to 59 before the start. performClick returns true only when a click
        // listener handled the press.
        bench.cooker.setWater(59f);
        assertTrue(panel(main).getView().findViewById(R.id.positive_button).performClick());
        // Advances the bench until the temperature-reached dialog is showing, which marks the end
        // of preheat.
        bench.advanceUntil("temperature reached", () -> dialog(main, "temp_reached_dialog") != null);
        // The cook notification is looked up by its fixed id, R.id.cooking_notification.
        Notification reached = shadowOf(notifications).getNotification(R.id.cooking_notification);
        assertEquals(main.getString(R.string.dialog_preheat_ended_title), title(reached));
        assertNotNull(notifications.getNotificationChannel(reached.getChannelId()));

        // After preheat the service's foreground notification is the cook one, and its first
        // action is Stop.
        Notification cooking = shadowOf(bench.service(AnovaService_.class)).getLastForegroundNotification();
        assertEquals(main.getString(R.string.common_stop_anova), cooking.actions[0].title.toString());
        // Sending the PendingIntent directly does what tapping Stop would do.
        cooking.actions[0].actionIntent.send();
        bench.await("cooker stopped", () -> !bench.cooker.isRunning());
    }

    /** F9: a cooker fault shows its dialog and posts its notification. */
    @Test
    public void cookerFaultShowsItsDialogAndNotification() {
        MainActivity main = bench.launchConnected();
        bench.cooker.fault("low water");
        // The fault dialog is found by its tag, "simple_dialog".
        bench.advanceUntil("fault dialog", () -> dialog(main, "simple_dialog") != null);
        assertTrue(CookerBench.shows(dialog(main, "simple_dialog"), main.getString(R.string.dialog_water_level_low_title)));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fault uses the same notification id as the cook notification.
        assertEquals(main.getString(R.string.dialog_water_level_low_title),
                title(shadowOf(notifications).getNotification(R.id.cooking_notification)));
        // Pressing the positive button dismisses the dialog before the bench is closed.
        press(dialog(main, "simple_dialog"), DialogInterface.BUTTON_POSITIVE);
    }
}
