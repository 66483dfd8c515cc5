/*
 * Records what Android reports about the active network, then times one HTTP request to a check
 * URL. Type, connection and metering come from NetworkInfo. Capability flags and link bandwidth
 * are added only on API 23 and later, and only when a network and its capabilities are known. The
 * check's status decides the verdict, and any failure of the request yields offline.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.androidsdk.tasks.Task;

import org.json.JSONObject;

/**
 * What Android says of the active network, and an HTTP check of the connectivity URL (the config's
 * connectivityCheckUrl, else the API's generate_204): 204 means online, anything else a portal or
 * a block.
 */
public class ConnectivityTask extends Task {

    private final AnalysisSettings settings;

    public ConnectivityTask(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "connectivity");
        this.settings = settings;
    }

    @Override
    protected boolean collect() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        put(result, "type", info == null ? null : info.getTypeName());
        put(result, "connected", info != null && info.isConnected());
        put(result, "metered", cm.isActiveNetworkMetered());
        // getActiveNetwork exists only from API 23, so older devices skip the capability fields.
        Network network = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps != null) {
            put(result, "internet", caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            put(result, "validated", caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
            put(result, "captivePortal", caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL));
            put(result, "downKbps", caps.getLinkDownstreamBandwidthKbps());
            put(result, "upKbps", caps.getLinkUpstreamBandwidthKbps());
        }
        String url = settings.getString("connectivityCheckUrl", ApiClient.getActiveBaseUrl() + "/generate_204");
        long start = System.nanoTime();
        try {
            // The timeout is twice routerHTTPTimeoutMillis, 5000 ms by default, and it applies to
            // both connecting and reading. http does not follow redirects, so a portal's redirect
            // arrives here as a 3xx status.
            JSONObject check = http(url, null, null, settings.getInt("routerHTTPTimeoutMillis", 2500) * 2);
            int status = check.getInt("status");
            // For example, 204 gives online; 302 (302 / 100 = 3) or 200 gives portal; and 403 or
            // 500 gives blocked.
            put(result, "check", AnalysisRunner.object("url", url, "status", status,
                    "millis", (System.nanoTime() - start) / 1_000_000,
                    "verdict", status == 204 ? "online" : status / 100 == 3 || status == 200 ? "portal" : "blocked"));
        } catch (Exception ex) {
            put(result, "check", AnalysisRunner.object("url", url, "error", String.valueOf(ex), "verdict", "offline"));
        }
        return true;
    }
}
