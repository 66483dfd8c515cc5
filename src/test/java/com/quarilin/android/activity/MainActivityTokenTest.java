package com.quarilin.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.quarilin.android.MainScreen;
import com.quarilin.android.StandIns;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** B2: the token check at launch, against the identity stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTokenTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void closeScreen() {
        MainScreen.tearDown();
    }

    /** A token the identity server rejects is deleted, the Wi-Fi cooker unpaired, and sign-in offered. */
    @Test
    public void rejectedTokenUnpairsTheWifiCookerAndOffersSignIn() {
        String token = StandIns.start().identity.signIn("b2@example.com", "pw", null);
        MainScreen.prefs().edit().putString("authToken", token + "x")
                .putBoolean("has_wifi_supported", true).commit();
        MainScreen screen = MainScreen.launch();
        AlertDialog dialog = signedOutDialog(screen);
        assertNull(MainScreen.prefs().getString("authToken", null));
        assertNotNull(MainScreen.sentCommand("com.quarilin.android.SIA_UNPAIR_DEVICE"));

        screen.pressPositive(dialog);
        Intent signIn = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(ALIActivity_.class.getName(), signIn.getComponent().getClassName());
        assertEquals("launch-validation", signIn.getStringExtra(ALIActivity_.STARTED_BY_EXTRA));
    }

    /** A token the server accepts is swapped for the fresh one it returns, with no prompt. */
    @Test
    public void acceptedTokenIsRenewed() throws InterruptedException {
        String token = StandIns.start().identity.signIn("b2@example.com", "pw", null);
        Thread.sleep(1100); // the renewed token is issued in a later second, so it differs
        MainScreen.prefs().edit().putString("authToken", token).commit();
        MainScreen screen = MainScreen.launch();
        MainScreen.await("the renewed token", () -> !token.equals(MainScreen.prefs().getString("authToken", token)));
        assertEquals("b2@example.com", StandIns.start().identity.verify(MainScreen.prefs().getString("authToken", null))
                .get("email").asText());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** A sign-in of the older account version (no token) is cleared once and asked to sign in again. */
    @Test
    public void olderAccountSignInIsMigrated() {
        MainScreen.prefs().edit().putBoolean("account_user_signed_in", true).commit();
        MainScreen screen = MainScreen.launch();
        screen.pressPositive(signedOutDialog(screen));
        assertEquals("account-migration", shadowOf(screen.activity).getNextStartedActivity()
                .getStringExtra(ALIActivity_.STARTED_BY_EXTRA));
        assertFalse(MainScreen.prefs().getBoolean("account_user_signed_in", true));
    }

    private static AlertDialog signedOutDialog(MainScreen screen) {
        MainScreen.await("the signed-out dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Signed out", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }
}
