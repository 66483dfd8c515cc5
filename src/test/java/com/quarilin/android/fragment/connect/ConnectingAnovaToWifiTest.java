/*
 * Checks that submitting the Wi-Fi password runs a quick network analysis through GarnoLixApi
 * before the cooker is configured. The test sets up Wi-Fi, coarse location permission, the network
 * location provider and a signed-in token. It then opens the password page directly with its own
 * BottomSheetNavigationManager and drives the main looper by hand until the connecting page
 * appears. The screen's keep-on flag being set and then cleared is taken as the sign that the
 * analysis ran and finished. The GarnoLix record kept by StandIns is then read to confirm the
 * quick scan and the fields sent with it.
 */
package com.quarilin.android.fragment.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.EditText;

import com.garnolix.androidsdk.GarnoLixApi;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.manager.BottomSheetNavigationManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** L2: entering the Wi-Fi password runs a quick network analysis before the cooker is configured. */
@RunWith(RobolectricTestRunner.class)
public class ConnectingAnovaToWifiTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void passwordEnteredRunsQuickAnalysisThenConfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.loopbackWifi(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        String token = StandIns.start().identity.signIn("pair@example.com", "secret", "Pair User");
        // The token goes into the default shared preferences before the activity is built, so the
        // app starts signed in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("authToken", token).commit();

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // A separate manager bound to the activity's fragment manager opens the password page
        // without going through the earlier set-up pages.
        BottomSheetNavigationManager bottomSheet = new BottomSheetNavigationManager();
        bottomSheet.init(main.getSupportFragmentManager());
        bottomSheet.showEnterPasswordPage(false);
        // Idling for zero time runs only the tasks already due, enough for the page's views to
        // exist before they are looked up.
        idle(Duration.ZERO);
        ((EditText) main.findViewById(R.id.wifi_password)).setText("pa$$w0rd!");
        main.findViewById(R.id.next_button).performClick();
        // A single deadline, two minutes from now, bounds both polling loops together.
        long deadline = System.currentTimeMillis() + 120_000;
        while (!(main.getSupportFragmentManager().findFragmentById(R.id.bottom_sheet_frame) instanceof ConnectingAnovaToWifiFragment)
                && System.currentTimeMillis() < deadline) {
            // The sleep gives background work real time to progress, and each idle runs whatever
            // it has posted to the main looper meanwhile.
            Thread.sleep(50);
            idle(Duration.ZERO);
        }
        // The loop can also stop at the deadline, so the page is checked again here.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.bottom_sheet_frame) instanceof ConnectingAnovaToWifiFragment);

        // keptOn latches once the flag has been seen set. The loop stops only after the flag has
        // been on and then off again, or when the deadline passes.
        boolean keptOn = false;
        while (!(keptOn && !screenKeptOn(main)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            idle(Duration.ofMillis(100));
            keptOn |= screenKeptOn(main);
        }
        assertTrue("screen kept on during the analysis, then configuration", keptOn && !screenKeptOn(main));

        // The analysis and the client record are both looked up by the user id that GarnoLixApi
        // reports for this key.
        String clientId = GarnoLixApi.getInstance(app, "YOUR_GARNOLIX_API_KEY").getUserId();
        JSONObject analysis = StandIns.garnoLix().lastAnalysis(clientId);
        assertTrue(analysis.getBoolean("quickScan"));
        JSONObject fields = StandIns.garnoLix().client(clientId).getJSONObject("fields");
        assertEquals("pair@example.com", fields.getString("email"));
        // "pa$$w0rd!" has 9 characters. Its special characters are "$" twice and "!" once, and the
        // list holds 2 entries, so each distinct character appears only once.
        assertEquals(9, fields.getInt("wifiPasswordLength"));
        JSONArray special = fields.getJSONArray("wifiPasswordSpecialCharacters");
        assertEquals(2, special.length());
        assertTrue(special.toString().contains("\"$\"") && special.toString().contains("\"!\""));
    }

    private static boolean screenKeptOn(MainActivity_ main) {
        // Masks the window flags, so other flags set on the window do not affect the result.
        return (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static void idle(Duration time) {
        // idleFor moves the main looper's clock forward by the given time and runs every task that
        // falls due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
