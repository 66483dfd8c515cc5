/*
 * Resolves the services an NsdDiscoveryTask found, one after another. Each resolveService call
 * gets a latch that either listener callback counts down, and the worker waits on it for whatever
 * remains of the shared deadline. Every service tried adds one entry with its name and type, plus
 * a host and port, an error code or a timeout. Without setDiscoveryTask before the task starts,
 * the result is an empty list.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Follows the NSD discovery: resolves each service it found to a host and port, one at a time,
 * within nsdTaskTimeoutMillis in all.
 */
public class DelayedAction extends Task {

    private final AnalysisSettings settings;

    private NsdDiscoveryTask discoveryTask;

    public DelayedAction(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "nsdServices");
        this.settings = settings;
    }

    public void setDiscoveryTask(NsdDiscoveryTask discoveryTask) {
        this.discoveryTask = discoveryTask;
    }

    @Override
    protected boolean collect() throws Exception {
        JSONArray resolved = new JSONArray();
        // The array is put before it is filled, so an early return or a break still leaves
        // services in the result.
        put(result, "services", resolved);
        if (discoveryTask == null || discoveryTask.getServices().isEmpty()) return true;
        NsdManager nsd = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        long deadline = System.currentTimeMillis() + settings.getInt("nsdTaskTimeoutMillis", 20000);
        for (NsdServiceInfo service : discoveryTask.getServices()) {
            long left = deadline - System.currentTimeMillis();
            // Services left over when the time is spent or the task is cancelled get no entry at
            // all.
            if (left <= 0 || isCancelled()) break;
            final CountDownLatch done = new CountDownLatch(1);
            final JSONObject entry = AnalysisRunner.object("name", service.getServiceName(), "type", service.getServiceType());
            nsd.resolveService(service, new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo info, int code) {
                    synchronized (entry) {
                        // Once the latch is at zero, the entry is closed, either by the other
                        // callback or by the timeout below, and this late answer is dropped.
                        if (done.getCount() == 0) return;
                        put(entry, "error", code);
                        done.countDown();
                    }
                }

                @Override
                public void onServiceResolved(NsdServiceInfo info) {
                    synchronized (entry) {
                        if (done.getCount() == 0) return;
                        put(entry, "host", info.getHost() == null ? null : info.getHost().getHostAddress());
                        put(entry, "port", info.getPort());
                        done.countDown();
                    }
                }
            });
            // With a 20000 ms budget and a first resolve taking 15000 ms, the second service waits
            // at most about 5000 ms.
            done.await(left, TimeUnit.MILLISECONDS);
            synchronized (entry) {
                // Counting down here closes the entry, so a late callback leaves it as it is.
                if (done.getCount() > 0) put(entry, "error", "timeout");
                done.countDown();
            }
            resolved.put(entry);
        }
        return true;
    }
}
