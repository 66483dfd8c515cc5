package com.quarilin.android.fragment.connect;

import static com.quarilin.android.CookerBench.dialog;
import static com.quarilin.android.CookerBench.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.ALIActivity_;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.device.DeviceType;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import smartlink.standin.SmartLinkDeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class ConnectingAnovaToWifiFragmentTest {
    private static int cookers;
    /** Each test's cooker is another one, so the cloud knows none of them yet. */
    private final String card = "anova-pc-g1-" + ++cookers;
    private CookerBench bench;
    private Application app;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        bench = new CookerBench(card);
        // The phone is on the home Wi-Fi, which the cooker can join with this password.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(home);
        bench.cooker.setNetwork("Home", "secret123");
    }

    @After
    public void tearDown() {
        bench.close();
    }

    private void tap(MainActivity main, int id) {
        assertTrue(sheet(main).getView().findViewById(id).performClick());
    }

    private void awaitPage(MainActivity main, Class<?> page) {
        bench.await(page.getSimpleName(), () -> page.isInstance(sheet(main)) && sheet(main).isResumed());
    }

    /** From the Wi-Fi set-up's first page: near the router, the accepted networks, then the password for the phone's network. */
    private void enterPassword(MainActivity main, String password) {
        awaitPage(main, ConnectAnovaToWifiFragment.class);
        tap(main, R.id.connect_anova);
        awaitPage(main, PlaceAnovaCloseToRouterFragment.class);
        tap(main, R.id.next_button);
        awaitPage(main, AcceptedWifiNetworksFragment.class);
        tap(main, R.id.next_button);
        awaitPage(main, EnterPasswordFragment.class);
        assertEquals("Home", CookerBench.text(sheet(main).getView(), R.id.ssid_name));
        ((EditText) sheet(main).getView().findViewById(R.id.wifi_password)).setText(password);
        tap(main, R.id.next_button);
        awaitPage(main, ConnectingAnovaToWifiFragment.class);
    }

    /** G1 failure: with a wrong password both Wi-Fi para attempts and then SmartLink fail; the set-up ends unsuccessful and Try again asks for the password again. */
    @Test
    public void endsUnsuccessfulWithAWrongPassword() {
        bench.signIn();
        UserPrefs.putString(app, "device_id", card);
        MainActivity main = bench.launchConnected();
        main.showConnectAnovaToWifi();
        enterPassword(main, "wrong-pass");
        awaitPage(main, UnsuccessfulWifiFragment.class);
        assertNull(bench.cooker.getJoinedSsid());
        tap(main, R.id.try_again);
        awaitPage(main, EnterPasswordFragment.class);
    }

    /** G1: a signed-in user joins the paired cooker to the home Wi-Fi; it takes the network over Bluetooth, is found on the cloud, and the panel then runs over Wi-Fi. */
    @Test
    public void joinsTheCookerToWifi() {
        bench.signIn();
        UserPrefs.putString(app, "device_id", card);
        MainActivity main = bench.launchConnected();
        bench.openMore(main);
        bench.tapMoreRow(main, R.string.more_title_connect_anova_to_wifi);
        enterPassword(main, "secret123");

        bench.await("cooker on the home Wi-Fi", () -> "Home".equals(bench.cooker.getJoinedSsid()));
        bench.clearAnswers();
        bench.await("connected over Wi-Fi", () -> bench.answered("BIA_DEVICE_CONNECTED")
                && DeviceType.WIFI.equals(bench.lastAnswer("BIA_DEVICE_CONNECTED").getSerializableExtra("EXTRA_DEVICE_TYPE")));
        bench.await("cooker panel", () -> CookerBench.panel(main) != null);
        assertEquals(bench.cooker.getNumber(), UserPrefs.getString(app, "secret_key", null));
    }

    /** G1 by SmartLink: a password with a space goes by SmartLink, which hands the network to the cooker's radio; the cooker then runs over Wi-Fi. */
    @Test
    public void joinsBySmartLinkWhenThePasswordHasASpace() throws Exception {
        bench.signIn();
        UserPrefs.putString(app, "device_id", card);
        MainActivity main = bench.launchConnected();
        try (SmartLinkDeviceStandIn radio = new SmartLinkDeviceStandIn("AC:CF:23:00:00:02")) {
            main.showConnectAnovaToWifi();
            enterPassword(main, "my secret");
            bench.await("network handed over", () -> "my secret".equals(radio.getPassword()) && "Home".equals(radio.getSsid()));
            bench.clearAnswers();
            bench.await("connected over Wi-Fi", () -> bench.answered("BIA_DEVICE_CONNECTED")
                    && DeviceType.WIFI.equals(bench.lastAnswer("BIA_DEVICE_CONNECTED").getSerializableExtra("EXTRA_DEVICE_TYPE")));
        }
        assertNull(bench.cooker.getJoinedSsid());
    }

    /** G1 signed out: Connect opens the web login for a result; a cancelled login ends the set-up at the panel, a completed one goes on near the router. */
    @Test
    public void signsInBeforeTheSetup() {
        UserPrefs.putString(app, "device_id", card);
        MainActivity main = bench.launchConnected();
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            main.showConnectAnovaToWifi();
            awaitPage(main, ConnectAnovaToWifiFragment.class);
            tap(main, R.id.connect_anova);
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(ALIActivity_.class.getName(), login.getComponent().getClassName());
            shadowOf(main).receiveResult(login, result, null);
            if (result == Activity.RESULT_CANCELED) {
                bench.await("cooker panel", () -> CookerBench.panel(main) != null);
            }
        }
        awaitPage(main, PlaceAnovaCloseToRouterFragment.class);
    }

    /** G1 cancel: Skip while connecting asks first; closing keeps the set-up, confirming stops it and returns to the panel, and the cooker stays off Wi-Fi. */
    @Test
    public void cancelsTheSetupAfterAsking() {
        bench.signIn();
        UserPrefs.putString(app, "device_id", card);
        MainActivity main = bench.launchConnected();
        main.showConnectAnovaToWifi();
        enterPassword(main, "secret123");
        tap(main, R.id.skip);
        bench.await("cancel set-up dialog", () -> dialog(main, "cancel_setup") != null);
        assertTrue(dialog(main, "cancel_setup").getView().findViewById(R.id.close_dialog).performClick());
        bench.await("dialog closed", () -> main.getSupportFragmentManager().findFragmentByTag("cancel_setup") == null);
        assertTrue(sheet(main) instanceof ConnectingAnovaToWifiFragment);

        tap(main, R.id.skip);
        bench.await("cancel set-up dialog", () -> dialog(main, "cancel_setup") != null);
        assertTrue(dialog(main, "cancel_setup").getView().findViewById(R.id.yes_cancel_setup).performClick());
        bench.await("cooker panel", () -> CookerBench.panel(main) != null);
        long end = System.currentTimeMillis() + 15000;
        bench.await("the set-up's time", () -> System.currentTimeMillis() > end);
        assertNull(bench.cooker.getJoinedSsid());
        assertEquals(DeviceType.BLUETOOTH, bench.lastAnswer("BIA_DEVICE_CONNECTED").getSerializableExtra("EXTRA_DEVICE_TYPE"));
    }
}
