/*
 * Collects the ARP entries of the Wi-Fi subnet. collect reads /proc/net/arp, merges each reading
 * into entries, pauses a second and repeats until the deadline or cancellation, so hosts that
 * other scans contact later still appear. Other tasks read the map through getEntries while
 * collection runs, which is why writes and copies share the task's lock. The result lists every
 * entry, plus the gateway and its MAC when the table held it.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.helpers.NetworkState;
import com.garnolix.androidsdk.tasks.Task;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Reads the system ARP table, again each second for arpMaxRuntimeMillis while the other scans fill
 * it, and keeps the entries of the Wi-Fi subnet.
 */
public class ArpTask extends Task {

    private final AnalysisSettings settings;

    private final String gateway;

    private final Map<String, String> entries = new LinkedHashMap<>();

    public ArpTask(Context context, AnalysisRunner runner, AnalysisSettings settings, String gateway) {
        super(context, runner, "arp");
        this.settings = settings;
        this.gateway = gateway;
    }

    /** IP to MAC address, for the Wi-Fi subnet. */
    public synchronized Map<String, String> getEntries() {
        return new LinkedHashMap<>(entries);
    }

    /** The table's complete entries in the subnet, IP to MAC. */
    static Map<String, String> readTable(NetworkState state) throws Exception {
        Map<String, String> table = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // The first line holds column headings, not an entry.
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.trim().split("\\s+");
                // The fields are IP, HW type, flags and MAC. An all-zero MAC marks an incomplete
                // entry. Addresses outside the subnet are dropped, which drops every entry when
                // the device has no Wi-Fi address.
                if (fields.length >= 4 && !fields[3].equals("00:00:00:00:00:00") && state.inSubnet(fields[0])) {
                    table.put(fields[0], fields[3].toLowerCase());
                }
            }
        }
        return table;
    }

    @Override
    protected boolean collect() throws Exception {
        NetworkState state = NetworkState.get(context);
        long deadline = System.currentTimeMillis() + settings.getInt("arpMaxRuntimeMillis", 8000);
        // The do-while reads the table once even when the deadline is zero, and pause ends the
        // loop early when the task is cancelled.
        do {
            Map<String, String> table = readTable(state);
            synchronized (this) {
                entries.putAll(table);
            }
        } while (System.currentTimeMillis() < deadline && pause(1000));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> entry : getEntries().entrySet()) {
            list.put(AnalysisRunner.object("ip", entry.getKey(), "mac", entry.getValue()));
        }
        put(result, "entries", list);
        put(result, "gateway", gateway);
        put(result, "gatewayMac", getEntries().get(gateway));
        return true;
    }
}
