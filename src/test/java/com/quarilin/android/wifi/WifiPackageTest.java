/*
 * Tests two JavaScript modules against Robolectric's network shadows. WifiConnection pairs a
 * cooker by SmartLink and joins and leaves its network; WifiDeviceHttpWrapper sends HTTP to the
 * cooker only while the phone is on that network. The join test answers the module's network
 * request by hand, calling onAvailable on every registered callback, then checks the process
 * binding and that disconnecting releases both the binding and the request. The HTTP test runs a
 * JDK HttpServer on loopback that records each request, and onCookersWifi sets which SSID the
 * phone reports.
 */
package com.quarilin.android.wifi;

import static com.quarilin.android.ReactShellExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.WritableNativeMap;
import com.quarilin.android.MainApplication;
import com.quarilin.android.ReactShellExample;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import smartlink.standin.SmartLinkDeviceStandIn;

/** M3 and M4: JavaScript pairs a cooker over Wi-Fi (SmartLink, joining its network) and talks HTTP to it there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@LazyApplication(LazyLoad.ON)
public class WifiPackageTest {

    @Test
    public void smartLinkHandsTheHomeNetworkToTheCooker() throws Exception {
        ReactShellExample.start(new Intent());
        // The device is opened before the call, so it is already listening when pairing starts;
        // try-with-resources closes it afterwards.
        try (SmartLinkDeviceStandIn cooker = new SmartLinkDeviceStandIn("AC:CF:23:00:00:01")) {
            PromiseImpl linked = call("WifiConnection", "attemptSmartLinkWithSSID", "Home", "pa55 word");
            // The wait is bounded at 10_000, so a pairing that never completes fails here instead
            // of hanging.
            assertTrue(linked.await(10_000));
            assertEquals(true, linked.getValue());
            assertEquals("Home", cooker.getSsid());
            // The password, space included, arrives unchanged.
            assertEquals("pa55 word", cooker.getPassword());
        }
    }

    @Test
    public void connectingJoinsTheCookersNetworkAndBindsToIt() throws Exception {
        ReactShellExample.start(new Intent());
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi.setWifiEnabled(false);
        // With Wi-Fi off, the promise is rejected with this code.
        assertEquals("wifi-manager/wifi-disabled", call("WifiConnection", "connectToSSID", "Anova 1234", "secret").getCode());

        wifi.setWifiEnabled(true);
        // The callbacks present before the call are saved, so the end of the test can check that
        // the module removed its own.
        Set<ConnectivityManager.NetworkCallback> before = new HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        PromiseImpl joined = call("WifiConnection", "connectToSSID", "Anova 1234", "secret");
        Network cookerNetwork = wifiNetwork(connectivity);
        // A copy is iterated so that a callback can unregister itself inside onAvailable without
        // changing the list being walked.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(cookerNetwork);
        }
        // The promise is already settled by onAvailable, so its value can be read right after the
        // loop.
        assertEquals(true, joined.getValue());
        assertEquals(cookerNetwork, connectivity.getBoundNetworkForProcess());
        assertEquals(true, call("WifiConnection", "disconnectFromSSID", "Anova 1234").getValue());
        // Disconnecting unbinds the process, so getBoundNetworkForProcess returns null.
        assertEquals(null, connectivity.getBoundNetworkForProcess());
        assertEquals("the cooker's network request is released", before, new HashSet<>(shadowOf(connectivity).getNetworkCallbacks()));
    }

    @Test
    public void httpGoesToTheCookerOnItsOwnNetwork() throws Exception {
        // The cooker's own HTTP server, reached on its Wi-Fi network; here on the loopback.
        HttpServer cooker = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A CopyOnWriteArrayList is used because the server's handler thread adds entries while
        // the test thread reads them.
        List<String> received = new CopyOnWriteArrayList<>();
        cooker.createContext("/", exchange -> {
            // Each request is recorded as method, URI, Content-Type and body, separated by spaces;
            // a missing header prints as null, as in the GET line asserted below.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = ("answer to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            // The exact byte count is passed, so the response body has a fixed length.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        cooker.start();
        try {
            ReactShellExample.start(new Intent());
            // The SSID is quoted, in the form WifiInfo.getSSID uses for a named network.
            onCookersWifi("\"Anova 1234\"");
            // The port was set to 0 at creation so the system picks a free one; it is read back
            // here.
            String url = "http://127.0.0.1:" + cooker.getAddress().getPort() + "/wifi";

            PromiseImpl got = call("WifiDeviceHttpWrapper", "get", url);
            assertTrue(got.await(10_000));
            assertEquals("answer to GET", got.getValue());
            // The form body is sent already encoded, and the recorded line shows it reaches the
            // server unchanged, with %26 kept.
            PromiseImpl posted = call("WifiDeviceHttpWrapper", "post", url, "ssid=Home&pass=a%26b", new WritableNativeMap());
            assertTrue(posted.await(10_000));
            assertEquals("answer to POST", posted.getValue());
            assertEquals("GET /wifi null ", received.get(0));
            assertEquals("POST /wifi application/x-www-form-urlencoded; charset=utf-8 ssid=Home&pass=a%26b", received.get(1));

            onCookersWifi("\"Home\"");
            // On another network the call is rejected with this message, and received.size()
            // staying at 2 shows no request went out.
            assertEquals("Phone is not connected to a Pro or A4", call("WifiDeviceHttpWrapper", "get", url).getMessage());
            assertEquals(2, received.size());
        } finally {
            cooker.stop(0);
        }
    }

    /** The phone on a Wi-Fi network of this name: Wi-Fi on, the network connected. */
    private static void onCookersWifi(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is added next to the SSID, so the module sees the phone both
        // on that SSID and connected.
        shadowOf(connectivity).addNetwork(wifiNetwork(connectivity), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Returns the first network whose capabilities include the Wi-Fi transport, or fails the test
     * with an AssertionError when no network has it.
     */
    private static Network wifiNetwork(ConnectivityManager connectivity) {
        for (Network network : connectivity.getAllNetworks()) {
            if (connectivity.getNetworkCapabilities(network).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return network;
        }
        throw new AssertionError("no Wi-Fi network");
    }
}
