/*
 * Reports the Wi-Fi state from WifiManager. This covers the enabled flag, the given gateway, and
 * the current link's SSID, BSSID, RSSI, 0–4 level, link speed and frequency. It then starts a
 * scan, waits only if the scan started, and lists the scan results, marking those with the
 * connected BSSID. SecurityExceptions from scanning become "scanError" without failing the task.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * What Android says of the Wi-Fi link (SSID, BSSID, signal, speed, band), and the networks around
 * it from a scan read wifiInformationTaskScanDelayMillis later.
 */
public class WifiInfoTask extends Task {

    private final AnalysisSettings settings;

    private final String gateway;

    public WifiInfoTask(Context context, AnalysisRunner runner, AnalysisSettings settings, String gateway) {
        super(context, runner, "wifiInfo");
        this.settings = settings;
        this.gateway = gateway;
    }

    @Override
    protected boolean collect() throws Exception {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        put(result, "enabled", wifi.isWifiEnabled());
        put(result, "gateway", gateway);
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
            put(result, "ssid", info.getSSID());
            put(result, "bssid", info.getBSSID());
            put(result, "rssi", info.getRssi());
            // With 5 levels, calculateSignalLevel maps the RSSI to a number from 0 to 4.
            put(result, "signalLevel", WifiManager.calculateSignalLevel(info.getRssi(), 5));
            put(result, "linkSpeedMbps", info.getLinkSpeed());
            put(result, "frequencyMhz", info.getFrequency());
        }
        // started stays false when startScan() refuses or throws. The results are then read at
        // once, and those may be from an earlier scan.
        boolean started = false;
        try {
            started = wifi.startScan();
        } catch (SecurityException ex) {
            put(result, "scanError", String.valueOf(ex));
        }
        // The wait is the scan delay capped by the timeout. The defaults give min(10000, 20000) =
        // 10000 ms, and a delay of 25000 ms with the default timeout gives 20000 ms.
        int delay = Math.min(settings.getInt("wifiInformationTaskScanDelayMillis", 10000),
                settings.getInt("wifiInformationTaskTimeoutMillis", 20000));
        // A false from pause() returns false before "networks" is written.
        if (started && !pause(delay)) return false;
        JSONArray networks = new JSONArray();
        try {
            List<ScanResult> scans = wifi.getScanResults();
            for (ScanResult scan : scans == null ? new ArrayList<ScanResult>() : scans) {
                networks.put(AnalysisRunner.object("ssid", scan.SSID, "bssid", scan.BSSID, "level", scan.level,
                        "frequencyMhz", scan.frequency, "sameNetwork", info != null && scan.BSSID != null && scan.BSSID.equals(info.getBSSID())));
            }
        } catch (SecurityException ex) {
            // If reading the results throws, "networks" keeps whatever was added before the
            // exception.
            put(result, "scanError", String.valueOf(ex));
        }
        put(result, "networks", networks);
        return true;
    }
}
