package com.garnolix.androidsdk.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The settings of one run, as the API's client config gives them: the flags that switch each
 * collector on and the values the collectors read. A flag the config leaves out is on for the core
 * collectors and off for the optional ones.
 */
public class AnalysisSettings {

    private JSONObject config = new JSONObject();

    public void load(JSONObject config) {
        this.config = config;
    }

    /**
     * A quick scan applies the config's "quickScan" values, or else caps the run at a minute and
     * skips the speed test, traceroutes and the WAN query.
     */
    public void applyQuickScan() {
        try {
            JSONObject quick = config.optJSONObject("quickScan");
            if (quick == null) {
                quick = AnalysisRunner.object("maxScanTimeMillis", Math.min(getTimeoutMillis(), 60_000),
                        "speedTestEnabled", false, "networkMapTracerouteEnabled", false, "wanSoapTaskEnabled", false);
            }
            for (Iterator<String> keys = quick.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, quick.get(key));
            }
        } catch (Exception ex) {
            // keys come from the object itself
        }
    }

    public float getTimeoutMillis() {
        return (float) config.optDouble("maxScanTimeMillis", 4.5 * 60 * 1000);
    }

    public int getInt(String key, int fallback) {
        return config.optInt(key, fallback);
    }

    public boolean getBoolean(String key, boolean fallback) {
        return config.optBoolean(key, fallback);
    }

    public String getString(String key, String fallback) {
        return config.optString(key, fallback);
    }

    /** The strings of an array, or the given field of each object in it. */
    public List<String> getList(String key, String field) {
        List<String> values = new ArrayList<>();
        JSONArray array = config.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            String value = item != null ? item.optString(field, null) : array.optString(i, null);
            if (value != null) values.add(value);
        }
        return values;
    }

    public boolean isLiteMode() { return getBoolean("liteMode", false); }
    public boolean isSelfHelpEnabled() { return getBoolean("selfHelpEnabled", false); }

    public boolean isArpEnabled() { return getBoolean("arpEnabled", true); }
    public boolean isArpDiscoveryEnabled() { return getBoolean("arpDiscoveryEnabled", true); }
    public boolean isDirectDiscoveryEnabled() { return getBoolean("directDiscoveryEnabled", true); }
    public boolean isDnsLookupEnabled() { return getBoolean("dnsLookupEnabled", true); }
    public boolean isGatewayPingEnabled() { return getBoolean("gatewayPingEnabled", true); }
    public boolean isGatewayPortCheckEnabled() { return getBoolean("gatewayPortCheckEnabled", true); }
    public boolean isLocalPingEnabled() { return getBoolean("localPingEnabled", true); }
    public boolean isLocalServicesEnabled() { return getBoolean("localServicesEnabled", true); }
    public boolean isNetworkMapEnabled() { return getBoolean("networkMapEnabled", true); }
    public boolean isNetworkScanEnabled() { return getBoolean("networkScanEnabled", true); }
    public boolean isNsdEnabled() { return getBoolean("nsdEnabled", true); }
    public boolean isPingEnabled() { return getBoolean("pingEnabled", true); }
    public boolean isWifiInfoEnabled() { return getBoolean("wifiInfoEnabled", true); }

    public boolean isConnectivityCheckEnabled() { return getBoolean("connectivityCheckEnabled", false); }
    public boolean isDnsQueryEnabled() { return getBoolean("dnsQueryEnabled", false); }
    public boolean isHnapEnabled() { return getBoolean("hnapInformationTaskEnabled", false); }
    public boolean isHttpDiscoveryEnabled() { return getBoolean("httpDeviceDiscoveryEnabled", false); }
    public boolean isPortCheckEnabled() { return getBoolean("tcpPortCheckEnabled", false); }
    public boolean isSpeedTestEnabled() { return getBoolean("speedTestEnabled", false); }
    public boolean isSsdpEnabled() { return getBoolean("broadcastDiscoveryEnabled", false); }
    public boolean isStatusObjectEnabled() { return getBoolean("statusObjectFetchEnabled", false); }
    public boolean isTracerouteEnabled() { return getBoolean("networkMapTracerouteEnabled", false); }
    public boolean isUdpPortCheckEnabled() { return getBoolean("udpPortCheckEnabled", false); }
    public boolean isWanEnabled() { return getBoolean("wanSoapTaskEnabled", false); }
}
