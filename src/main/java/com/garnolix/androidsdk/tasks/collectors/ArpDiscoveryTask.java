/*
 * Turns the ARP task's IP-to-MAC entries into a device list. Each IP gets a one-second ping, 16 at
 * a time, within five seconds in all. Each device records its MAC and the first three octets of
 * it, whether it is the gateway, and whether it answered.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Pings each device the ARP task found, to tell the live ones from stale entries.
 */
public class ArpDiscoveryTask extends Task {

    private final String gateway;

    private final ArpTask arpTask;

    public ArpDiscoveryTask(Context context, AnalysisRunner runner, String gateway, ArpTask arpTask) {
        super(context, runner, "arpDiscovery");
        this.gateway = gateway;
        this.arpTask = arpTask;
    }

    @Override
    protected boolean collect() throws Exception {
        // getEntries answers a copy, so the host list and the MAC lookups below see one snapshot
        // even while the ARP task keeps adding entries.
        Map<String, String> entries = arpTask.getEntries();
        List<String> hosts = new ArrayList<>(entries.keySet());
        List<Long> times = each(hosts, 5000, new Probe<Long>() {
            @Override
            public Long check(String host) {
                return ping(host, 1000);
            }
        });
        JSONArray devices = new JSONArray();
        for (int i = 0; i < hosts.size(); i++) {
            String mac = entries.get(hosts.get(i));
            // each answers results in the order of hosts. null means the ping did not run in time
            // and -1 means no answer; either one counts as unreachable.
            Long millis = times.get(i);
            devices.put(AnalysisRunner.object("ip", hosts.get(i), "mac", mac, "oui", mac.substring(0, 8),
                    "gateway", hosts.get(i).equals(gateway), "reachable", millis != null && millis >= 0,
                    "millis", millis));
        }
        put(result, "devices", devices);
        return true;
    }
}
