/*
 * Signs a user in through the bench, then starts the intent service with registerUser,
 * registerCooker and unpairCooker in turn. After each step it waits for the users server to show
 * the change. Last, RegisterPushNotificationTokenService_ registers the stored notification token
 * for the cooker. The intents run asynchronously, so each check polls instead of asserting at
 * once.
 */
package com.quarilin.android.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quarilin.android.CookerBench;
import com.quarilin.android.StandIns;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.notification.RegisterPushNotificationTokenService_;
import com.quarilin.standin.StandInServers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class UserAwsIntentServiceTest {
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

    /** N2: the signed-in user is registered, its cooker linked and unlinked, and the push token registered for it. */
    @Test
    public void linksTheCookerAndRegistersPush() {
        String user = bench.signIn();
        // registerUser takes no argument; the user is the one signed in above.
        UserAwsIntentService_.intent(app).registerUser().start();
        bench.await("user registered", () -> servers.users.isRegistered(user));
        UserAwsIntentService_.intent(app).registerCooker("anova-wifi-n2", "s3cr3t").start();
        bench.await("cooker linked", () -> servers.users.cookersOf(user).contains("anova-wifi-n2"));
        UserAwsIntentService_.intent(app).unpairCooker("anova-wifi-n2").start();
        // isEmpty requires that no cooker at all stays linked to the user, not just this one.
        bench.await("cooker unlinked", () -> servers.users.cookersOf(user).isEmpty());

        // The token is stored in notification_token before the service starts, because the
        // registration reads it from there.
        UserPrefs.putString(app, "notification_token", "push-token-n2");
        RegisterPushNotificationTokenService_.intent(app).registerDevice("anova-wifi-n2").start();
        bench.await("push registered", () -> servers.cookers.pushTokens("anova-wifi-n2").contains("push-token-n2"));
    }
}
