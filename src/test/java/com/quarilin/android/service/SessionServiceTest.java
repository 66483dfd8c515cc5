package com.quarilin.android.service;

import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.quarilin.android.MainScreen;
import com.quarilin.android.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B3: the session refresh the program starts when it comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class SessionServiceTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    /**
     * When the program comes to the front the stored token is renewed and the user counts as signed in;
     * a token the server rejects ends that.
     */
    @Test
    public void sessionRefreshRenewsTheTokenOrEndsTheSession() throws InterruptedException {
        String token = StandIns.start().identity.signIn("b3@example.com", "pw", "Bee Three");
        Thread.sleep(1100); // the renewed token is issued in a later second, so it differs
        MainScreen.prefs().edit().putString("authToken", token).commit();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.velvetro.aspects.ACTION_SESSION_STARTED"));
        Intent[] started = new Intent[1];
        MainScreen.await("the session refresh started", () -> (started[0] = MainScreen.sentCommand(SessionService_.ACTION_UPDATE_SESSION)) != null);
        Intent update = started[0];

        runSessionService(update);
        MainScreen.await("the session refreshed", () -> MainScreen.prefs().getBoolean("account_user_signed_in", false));
        assertNotEquals(token, MainScreen.prefs().getString("authToken", null));

        MainScreen.prefs().edit().putString("authToken", token + "x").commit();
        runSessionService(update);
        MainScreen.await("the session ended", () -> !MainScreen.prefs().getBoolean("account_user_signed_in", true));
    }

    private static void runSessionService(Intent intent) {
        SessionService_ service = Robolectric.buildIntentService(SessionService_.class, intent).create().get();
        service.onHandleIntent(intent);
    }
}
