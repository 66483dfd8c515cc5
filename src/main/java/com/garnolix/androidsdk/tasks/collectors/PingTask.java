/*
 * Measures TCP connect round-trip times to each configured "host:port" target and stores one
 * statistics object per target under "hosts". The base class's each() runs the per-target probe.
 * Each target is connected at least minPings times whatever the time. Probing then continues until
 * maxPings probes are done or the maxMillis deadline has passed, with a 100 ms pause between
 * attempts.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ping blaster for the internet hosts of pingBlasterTaskHostnameListNew ("host:port"): TCP connects
 * to each, MinPings to MaxPings times within MaxMillis, with round-trip statistics.
 */
public class PingTask extends Task {

    private final AnalysisSettings settings;

    public PingTask(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "ping");
        this.settings = settings;
    }

    @Override
    protected boolean collect() throws Exception {
        final int maxPings = settings.getInt("pingBlasterTaskMaxPings", 50);
        final int minPings = settings.getInt("pingBlasterTaskMinPings", 5);
        final long maxMillis = settings.getInt("pingBlasterTaskMaxMillis", 30000);
        List<String> targets = settings.getList("pingBlasterTaskHostnameListNew", "hostname");
        // Each target is given maxMillis plus 5000 ms. The 5000 ms margin covers one more 2000 ms
        // connect started just before the probing deadline.
        List<JSONObject> all = each(targets, maxMillis + 5000, new Probe<JSONObject>() {
            @Override
            public JSONObject check(String target) {
                long deadline = System.currentTimeMillis() + maxMillis;
                List<Long> times = new ArrayList<>();
                // Probing stops at maxPings, and below minPings it goes on even past the deadline.
                // pause() waits 0 ms before the first probe and 100 ms before later ones, and a
                // false from it ends the loop. With the defaults and every connect taking its full
                // 2000 ms, probe n ends at 2000 + (n-1)·2100 ms, so 15 probes run before the 30000
                // ms deadline stops the loop.
                while (times.size() < maxPings && (times.size() < minPings || System.currentTimeMillis() < deadline)
                        && pause(times.isEmpty() ? 0 : 100)) {
                    times.add(connect(host(target), port(target, 80), 2000));
                }
                JSONObject stats = stats(times);
                put(stats, "target", target);
                return stats;
            }
        });
        JSONArray hosts = new JSONArray();
        // Null entries from each() are dropped, so "hosts" can hold fewer entries than there are
        // targets.
        for (JSONObject stats : all) {
            if (stats != null) hosts.put(stats);
        }
        put(result, "hosts", hosts);
        return true;
    }
}
