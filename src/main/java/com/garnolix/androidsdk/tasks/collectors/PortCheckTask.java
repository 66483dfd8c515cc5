/*
 * Checks TCP reachability of every "host:port" in tcpPortCheckList and records each target with
 * its "open", "closed" or "filtered" state under "ports". The check uses PortCheckTask2.check with
 * a 3000 ms connect timeout, and port 80 when the target gives none.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.tasks.Task;

import java.util.List;

import org.json.JSONArray;

/**
 * Checks that the TCP ports of tcpPortCheckList ("host:port") can be reached from this network.
 */
public class PortCheckTask extends Task {

    private final AnalysisSettings settings;

    public PortCheckTask(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "portCheck");
        this.settings = settings;
    }

    @Override
    protected boolean collect() throws Exception {
        List<String> targets = settings.getList("tcpPortCheckList", "target");
        // Each target is allowed 10000 ms in each(), well above the 3000 ms connect timeout it
        // waits for at most.
        List<String> states = each(targets, 10000, new Probe<String>() {
            @Override
            public String check(String target) {
                return PortCheckTask2.check(host(target), port(target, 80), 3000);
            }
        });
        JSONArray ports = new JSONArray();
        // Targets and states are paired by index. This relies on each() returning one entry per
        // target, in target order.
        for (int i = 0; i < targets.size(); i++) {
            ports.put(AnalysisRunner.object("target", targets.get(i), "state", states.get(i)));
        }
        put(result, "ports", ports);
        return true;
    }
}
