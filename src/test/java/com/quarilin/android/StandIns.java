package com.quarilin.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.standin.GarnoLixCloudStandIn;
import com.quarilin.standin.StandInServers;
import com.segment.analytics.Analytics;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.time.Instant;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in servers once for the test JVM and points the program's base URLs at them. */
public final class StandIns {
    private static StandInServers servers;
    private static GarnoLixCloudStandIn garnoLix;

    private StandIns() {
    }

    public static synchronized StandInServers start() {
        if (servers == null) {
            try {
                servers = StandInServers.start();
                garnoLix = GarnoLixCloudStandIn.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Map<String, String> urls = servers.baseUrls();
            System.setProperty(AnovaApplication.PROPERTY_RECIPES_URL, urls.get("recipes"));
            System.setProperty(AnovaApplication.PROPERTY_GUIDES_URL, urls.get("guides"));
            System.setProperty(AnovaApplication.PROPERTY_USERS_URL, urls.get("users"));
            System.setProperty(AnovaApplication.PROPERTY_DEVICE_URL, urls.get("device"));
            System.setProperty(ApiClient.BASE_URL_PROPERTY, garnoLix.getBaseUrl());
            System.setProperty(AnovaApplication.PROPERTY_IDENTITY_URL, urls.get("identity"));
            System.setProperty(AnovaApplication.PROPERTY_LOGIN_URL, urls.get("identity") + "ali/");
            System.setProperty(AnovaApplication.PROPERTY_SEGMENT_URL, urls.get("segment"));
            System.setProperty(AnovaApplication.PROPERTY_COGNITO_URL, urls.get("cognito"));
        }
        return servers;
    }

    /** The network-check cloud; start() starts it. */
    public static GarnoLixCloudStandIn garnoLix() {
        return garnoLix;
    }

    /**
     * The phone's Wi-Fi as Android reports it, set to this machine alone: address, gateway and DNS
     * 127.0.0.1 with a /32 mask (so no scan reaches another address), active network Wi-Fi.
     */
    public static void loopbackWifi(Context context) {
        int loopback = 0x0100007F; // 127.0.0.1, first octet in the low byte as Android keeps it
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = dhcp.gateway = dhcp.dns1 = dhcp.serverAddress = loopback;
        dhcp.netmask = -1;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("StandInWifi");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Flushes the program's Segment queue and tells whether the Segment stand-in holds a matching
     * message made since the given time (the client outlives each test's application).
     */
    public static boolean segmentReceived(Instant since, Predicate<JsonNode> message) {
        Analytics.with(RuntimeEnvironment.getApplication()).flush();
        for (JsonNode batch : start().segment.batches()) {
            for (JsonNode m : batch.get("batch")) {
                if (!Instant.parse(m.path("timestamp").asText()).isBefore(since) && message.test(m)) {
                    return true;
                }
            }
        }
        return false;
    }
}
