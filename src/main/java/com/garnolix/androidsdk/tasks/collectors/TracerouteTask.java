/*
 * For each configured hostname, resolves it and times at most two hops. The gateway is timed by a
 * TCP connect to the first port LocalServicesTask lists as open for it, or by ping when there is
 * none. The resolved target is then timed by ping. Each hop is probed count times and summarised
 * by stats(). Every route holds its target, address, hops or error, and cancellation stops the run
 * before the next target.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.tasks.Task;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A route check to each tracerouteList host. Java cannot send TTL-limited probes, so the route is
 * the hops the device knows: the gateway (timed by a TCP connect to a port LocalServicesTask found
 * open, else a ping) and then the target, each probed tracerouteCount times.
 */
public class TracerouteTask extends Task {

    private final AnalysisSettings settings;

    private final LocalServicesTask localServices;

    private final String gateway;

    public TracerouteTask(Context context, AnalysisRunner runner, AnalysisSettings settings,
                          LocalServicesTask localServices, String gateway) {
        super(context, runner, "traceroute");
        this.settings = settings;
        this.localServices = localServices;
        this.gateway = gateway;
    }

    @Override
    protected boolean collect() throws Exception {
        // count is at least 1 even when configured as 0 or less. maxHops only decides whether the
        // gateway hop is included, which needs more than 1.
        int count = Math.max(1, settings.getInt("tracerouteCount", 3));
        int maxHops = settings.getInt("tracerouteMaxHops", 30);
        // Without localServices or a gateway the list is empty, and the gateway hop is then
        // pinged.
        List<Integer> gatewayPorts = localServices == null || gateway == null
                ? new ArrayList<Integer>() : localServices.getOpenPorts(gateway);
        JSONArray routes = new JSONArray();
        for (String target : settings.getList("tracerouteList", "hostname")) {
            if (isCancelled()) break;
            JSONObject route = AnalysisRunner.object("target", target);
            JSONArray hops = new JSONArray();
            try {
                // A lookup failure is caught below, so the route is kept with an error and an
                // empty hops array.
                String address = InetAddress.getByName(target).getHostAddress();
                put(route, "address", address);
                if (gateway != null && !gateway.equals("0.0.0.0") && !gateway.equals(address) && maxHops > 1) {
                    hops.put(hop(gateway, gatewayPorts.isEmpty() ? -1 : gatewayPorts.get(0), count));
                }
                hops.put(hop(address, -1, count));
            } catch (Exception ex) {
                put(route, "error", String.valueOf(ex));
            }
            put(route, "hops", hops);
            routes.put(route);
        }
        put(result, "routes", routes);
        return true;
    }

    private JSONObject hop(String address, int port, int count) {
        List<Long> times = new ArrayList<>();
        // pause() runs before each probe, 0 ms first and 100 ms after that. A false from it stops
        // probing, so a hop can hold fewer than count times.
        for (int i = 0; i < count && pause(i == 0 ? 0 : 100); i++) {
            // A port of -1 selects ping. Any positive port selects a TCP connect, and the "method"
            // field records the same choice.
            times.add(port > 0 ? connect(address, port, 2000) : ping(address, 2000));
        }
        JSONObject hop = stats(times);
        put(hop, "address", address);
        put(hop, "method", port > 0 ? "tcp:" + port : "icmp");
        return hop;
    }
}
