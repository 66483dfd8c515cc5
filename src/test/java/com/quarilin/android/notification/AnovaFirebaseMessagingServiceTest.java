/*
 * Starts the messaging service directly with the two intents Firebase delivers, a message and a
 * new token, and checks the effects through Robolectric and the servers that StandIns.start
 * returns. A message with Title and Body must post a notification under R.id.cooking_notification
 * and show a dialog in the launched MainActivity. A new token must be stored as
 * notification_token, registered for the cooker named in device_id, and then recorded as
 * last_notification_token. The servers start once for the class, and each test gets a fresh
 * CookerBench that tearDown closes.
 */
package com.quarilin.android.notification;

import static com.quarilin.android.CookerBench.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.standin.StandInServers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnovaFirebaseMessagingServiceTest {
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
        bench = new CookerBench(null);
    }

    @After
    public void tearDown() {
        bench.close();
    }

    /** I1: a cooker push becomes a notification and an in-app dialog. */
    @Test
    public void pushMessageBecomesNotificationAndDialog() {
        // The activity is launched before the push arrives, because the dialog is looked up inside
        // it by its tag.
        MainActivity main = bench.launch();
        app.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, AnovaFirebaseMessagingService.class)
                .putExtra("event", "cooking_finished").putExtra("Title", "Your food is ready").putExtra("Body", "Time to eat"));
        // The dialog is polled for rather than asserted at once, since it appears only after the
        // service has handled the intent.
        bench.await("dialog", () -> dialog(main, "cooker_notification_dialog_tag") != null);
        assertTrue(CookerBench.shows(dialog(main, "cooker_notification_dialog_tag"), "Time to eat"));
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.id.cooking_notification);
        assertEquals("Your food is ready", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** I2: a new push token is saved and, for a paired Wi-Fi cooker, registered with the cooker cloud once. */
    @Test
    public void newTokenIsSavedAndRegistered() {
        // device_id is set before the token arrives, so a cooker is paired and the token is
        // expected under this id on the cookers server.
        UserPrefs.putString(app, "device_id", "anova-wifi-i2");
        app.startService(new Intent("com.google.firebase.messaging.NEW_TOKEN").setClass(app, AnovaFirebaseMessagingService.class)
                .putExtra("token", "push-token-1"));
        bench.await("token registered", () -> servers.cookers.pushTokens("anova-wifi-i2").contains("push-token-1"));
        assertEquals("push-token-1", UserPrefs.getString(app, "notification_token", null));
        // last_notification_token is awaited rather than read at once, because it is written only
        // after the registration completes.
        bench.await("token remembered", () -> "push-token-1".equals(UserPrefs.getString(app, "last_notification_token", null)));
    }
}
