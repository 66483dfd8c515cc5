/*
 * Calls the GarnoLixService React Native module through ReactShellExample.call and checks the
 * results against a local cloud server. The quick analysis first runs with no Wi-Fi and settles
 * with the message "NoWifi". The test then fakes a Wi-Fi connection, grants coarse location and
 * enables the network location provider. After that it registers a user and tracks an event, and
 * the analysis settles with "Completed". Finally it reads the SDK's user id and checks the fields
 * and events the cloud stored for that client. The SDK's base URL property is swapped for the test
 * and put back in finally.
 */
package com.quarilin.android.garnolix;

import static com.quarilin.android.ReactShellExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.facebook.react.bridge.PromiseImpl;
import com.garnolix.androidsdk.GarnoLixApi;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.standin.GarnoLixCloudStandIn;
import com.quarilin.android.MainApplication;
import com.quarilin.android.ReactShellExample;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** M7: JavaScript registers the user, tracks an event and runs a quick network check against the GarnoLix cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@LazyApplication(LazyLoad.ON)
public class GarnoLixServiceTest {

    @Test
    public void registersTracksAndRunsAQuickAnalysis() throws Exception {
        GarnoLixCloudStandIn cloud = GarnoLixCloudStandIn.start(0);
        // setProperty returns the previous value, kept so finally can restore it.
        String before = System.setProperty(ApiClient.BASE_URL_PROPERTY, cloud.getBaseUrl());
        try {
            ReactShellExample.start(new Intent());
            Application app = RuntimeEnvironment.getApplication();
            assertEquals("NoWifi", settle(call("GarnoLixService", "runQuickAnalysis")).getMessage());

            // The Wi-Fi state, the permission and the provider are all set before the second
            // analysis, which depends on them to complete.
            loopbackWifi(app);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            call("GarnoLixService", "registerUser", "cook", "cook@example.com");
            call("GarnoLixService", "trackGarnoLixEvent", "pairing started");
            assertEquals("Completed", settle(call("GarnoLixService", "runQuickAnalysis")).getValue());

            // Reads the user id from the SDK instance tied to the current React context; the cloud
            // keys the client record by this id.
            String clientId = GarnoLixApi.getInstance(((MainApplication) app).getReactNativeHost()
                    .getReactInstanceManager().getCurrentReactContext(), "YOUR_GARNOLIX_API_KEY").getUserId();
            JSONObject client = cloud.client(clientId);
            assertEquals("cook@example.com", client.getJSONObject("fields").getString("email"));
            assertEquals("cook", client.getJSONObject("fields").getString("username"));
            // Index 0 is the first event the cloud recorded for this client.
            assertEquals("pairing started", client.getJSONArray("events").getJSONObject(0).getString("event"));
        } finally {
            // A property that was unset before the test is cleared rather than set back to a
            // value.
            if (before == null) System.clearProperty(ApiClient.BASE_URL_PROPERTY);
            else System.setProperty(ApiClient.BASE_URL_PROPERTY, before);
            // The cloud stops only after the property no longer points at it.
            cloud.stop();
        }
    }

    /** Runs the main looper until the promise settles (the SDK answers there), at most 90 s. */
    private static PromiseImpl settle(PromiseImpl promise) throws InterruptedException {
        // The deadline is wall-clock time; each round advances the looper's clock by 100 ms and
        // sleeps 100 ms of real time so background work can answer, so there are at most about 900
        // rounds.
        long deadline = System.currentTimeMillis() + 90_000;
        while (!promise.isSettled() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Fails here if the promise has not settled by the deadline.
        assertTrue(promise.isSettled());
        return promise;
    }

    /** The phone's Wi-Fi reaching this machine alone: address, gateway and DNS 127.0.0.1 with a /32 mask. */
    private static void loopbackWifi(Context context) {
        DhcpInfo dhcp = new DhcpInfo();
        // Chained assignment gives all four fields the same value.
        dhcp.ipAddress = dhcp.gateway = dhcp.dns1 = dhcp.serverAddress = 0x0100007F;
        dhcp.netmask = -1;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // The active network reports as connected Wi-Fi, so the analysis no longer stops at the
        // NoWifi check.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }
}
