/*
 * End-to-end Robolectric test of the SDK's public calls against the local servers StandIns starts.
 * It gives the application loopback Wi-Fi, location permissions and a last known network fix. It
 * then makes the calls in a fixed order and checks both the callbacks and the records the server
 * kept for this client id. Callbacks arrive on the SDK's threads and only store their values in a
 * shared map under a key; await pumps the main looper until those keys appear, so each check reads
 * values its await has already seen.
 */
package com.garnolix.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Pair;

import com.quarilin.android.StandIns;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** L3: the SDK's public calls, run through its engine and tasks against the network-check cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GarnoLixApiTest {

    /**
     * Runs once for the class, so every test shares the same servers.
     */
    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void publicCallsGiveTheirResultsFromTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The gateway results checked below are expected to be 127.0.0.1.
        StandIns.loopbackWifi(app);
        // Permissions and a fix on the enabled network provider give the location callback a
        // value; its latitude 41.88 is asserted after the analysis.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(41.88);
        here.setLongitude(-87.63);
        here.setTime(System.currentTimeMillis());
        shadowOf(location).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // Concurrent collections because callbacks write from SDK threads while the test thread
        // reads; the list keeps health codes in arrival order.
        final Map<String, Object> heard = new ConcurrentHashMap<>();
        final List<Integer> healthCodes = new CopyOnWriteArrayList<>();
        GarnoLixApi api = GarnoLixApi.getInstance(app, "YOUR_GARNOLIX_API_KEY");
        // Read first: it keys the server's records and yields the expected username.
        String clientId = api.getUserId();
        api.setEmail("l3@example.com");
        api.setName("Ada", "Lovelace");
        api.trackEvent("Connected");
        api.addStatusObject("cooker", "anova f56");
        api.setSpeedTestCallback(new GarnoLixCallback<Pair<Double, Double>>() {
            @Override
            public void onResponse(Pair<Double, Double> where) {
                heard.put("location", where);
            }
        });
        api.runAnalysis(new GarnoLixAnalysisHandler.Adapter() {
            @Override
            public void onAnalysisProgress(float progress, int seconds) {
                heard.put("progress", progress);
            }

            @Override
            public void onAnalysisComplete() {
                heard.put("complete", true);
            }

            @Override
            public void onDataPersisted() {
                heard.put("persisted", true);
            }
        });
        // Only persisted is awaited, so complete and a positive progress must have arrived before
        // it.
        await(heard, "persisted");
        assertTrue(heard.containsKey("complete") && (Float) heard.get("progress") > 0);
        assertEquals(41.88, ((Pair<Double, Double>) heard.get("location")).first, 1e-9);

        JSONObject analysis = StandIns.garnoLix().lastAnalysis(clientId);
        assertEquals("done", analysis.getString("status"));
        assertEquals("anova f56", result(analysis, "statusObjects").getJSONObject("statusObjects").getString("cooker"));
        // result takes the last result of each type, so a repeated check is judged by its latest
        // data.
        assertEquals("127.0.0.1", result(analysis, "gatewayPing").getString("gateway"));

        // The self-help page of this analysis, from the cloud the SDK is pointed at.
        String selfHelp = api.getSelfHelpUrl();
        assertTrue(selfHelp, selfHelp.startsWith(StandIns.garnoLix().getBaseUrl() + "/self-help?"));
        try (InputStream page = new URL(selfHelp).openStream()) {
            // The \A delimiter makes the whole page one token, which must contain this analysis's
            // id.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains(analysis.getString("analysisId")));
        }

        api.getClientConfig(new GarnoLixCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject router) {
                heard.put("router", router);
            }
        });
        api.generateUsername(new GarnoLixCallback<String>() {
            @Override
            public void onResponse(String username) {
                heard.put("username", username);
            }
        });
        api.trackPhoto(new byte[]{1, 2, 3}, new GarnoLixCallback<Boolean>() {
            @Override
            public void onResponse(Boolean stored) {
                heard.put("photo", stored);
            }
        });
        api.setLiveViewHandler(new SpeedTestHandler() {
            @Override
            public void onSpeedTestResult(String target, double downloadMbps, double uploadMbps, long latencyMillis) {
                heard.put("speed", downloadMbps);
            }

            @Override
            public void onSpeedTestError(String target, String message) {
                heard.put("speed", message);
            }
        });
        api.liveViewSendState("127.0.0.1");
        api.liveViewInitializeRoom();
        api.setProxyClientHandler(new GarnoLixProxyHandler() {
            @Override
            public void onProxyStateChanged(String state, boolean reported) {
                heard.put("proxy", state + " " + reported);
            }
        });
        // Connect is awaited and its key removed, so the later wait on proxy sees only the
        // disconnect's report.
        api.connectProxyClient();
        await(heard, "proxy");
        assertEquals("connected true", heard.remove("proxy"));
        api.disconnectProxyClient();
        // The router, username, photo and speed calls were made earlier without waiting; all their
        // results are collected here under one deadline.
        await(heard, "router", "username", "photo", "speed", "proxy");
        assertEquals(analysis.getString("analysisId"), ((JSONObject) heard.get("router")).getString("analysisId"));
        assertEquals("127.0.0.1", ((JSONObject) heard.get("router")).getString("gateway"));
        // The username is user- and the first six characters of the client id without dashes: an
        // id starting 3f2a-9c4b gives user-3f2a9c.
        assertEquals("user-" + clientId.replace("-", "").substring(0, 6), heard.get("username"));
        assertEquals(true, heard.get("photo"));
        // An error report stores a String instead of a Double, which fails here and shows the
        // message.
        assertTrue("" + heard.get("speed"), heard.get("speed") instanceof Double && (Double) heard.get("speed") > 0);
        assertEquals("shutdown true", heard.get("proxy"));

        api.startHealthCheck(new GarnoLixCallback<Integer>() {
            @Override
            public void onResponse(Integer code) {
                healthCodes.add(code);
                // Only success ends the wait; every code goes to the list, which must be exactly
                // sending-data then success.
                if (code == GarnoLixApi.HEALTH_CHECK_SUCCESS) heard.put("health", code);
            }
        }, new GarnoLixCallback<Float>() {
            @Override
            public void onResponse(Float progress) {
            }
        });
        await(heard, "health");
        assertEquals(java.util.Arrays.asList(GarnoLixApi.HEALTH_CHECK_COMPLETE_SENDING_DATA, GarnoLixApi.HEALTH_CHECK_SUCCESS), healthCodes);
        assertTrue(StandIns.garnoLix().lastAnalysis(clientId).getBoolean("healthCheck"));
        // Removed so the next wait needs a fresh result from the live-view connection.
        heard.remove("speed");
        api.connectLiveViewClient();
        await(heard, "speed");

        JSONObject client = StandIns.garnoLix().client(clientId);
        JSONObject fields = client.getJSONObject("fields");
        assertEquals("l3@example.com", fields.getString("email"));
        assertEquals("Ada", fields.getString("firstName"));
        assertEquals("Lovelace", fields.getString("lastName"));
        // proxyState shutdown shows the disconnect reached the server's client fields.
        assertEquals("shutdown", fields.getString("proxyState"));
        assertTrue(fields.has("liveViewSpeedTest"));
        assertEquals("Connected", client.getJSONArray("events").getJSONObject(0).getString("event"));
        api.destroy();
    }

    /** The data of the analysis's last result of this type. */
    private static JSONObject result(JSONObject analysis, String type) throws Exception {
        JSONArray results = analysis.getJSONArray("results");
        // Walks backwards so the latest result of the type wins.
        for (int i = results.length() - 1; i >= 0; i--) {
            if (type.equals(results.getJSONObject(i).getString("type"))) return results.getJSONObject(i).getJSONObject("data");
        }
        throw new AssertionError("no " + type + " result");
    }

    /** Runs the main looper until each key was heard, two minutes at most. */
    private static void await(Map<String, Object> heard, String... keys) throws InterruptedException {
        // One deadline for all keys: two minutes in total, not per key.
        long deadline = System.currentTimeMillis() + 120_000;
        for (String key : keys) {
            while (!heard.containsKey(key) && System.currentTimeMillis() < deadline) {
                // The sleep gives the SDK's threads real time; idleFor advances the paused main
                // looper by 100 ms and runs what falls due.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Fails with the missing key once the deadline has passed.
            assertTrue("heard " + key, heard.containsKey(key));
        }
    }
}
