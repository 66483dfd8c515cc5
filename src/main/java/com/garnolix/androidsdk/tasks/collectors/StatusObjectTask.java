/*
 * Builds a status report from several sources. It holds the client id from UuidStore, the status
 * objects map as copied at construction, and the lite-mode flag. When the corresponding tasks were
 * passed in, it adds local services, NSD services and HTTP-discovered devices. Those tasks'
 * results are read when collect() runs, so the report shows whatever they hold at that moment.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.storage.UuidStore;
import com.garnolix.androidsdk.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reports the status objects the app added, for this client, beside what the local discovery saw
 * (the gateway's open ports, resolved mDNS services, the web pages of devices).
 */
public class StatusObjectTask extends Task {

    private final AnalysisSettings settings;

    private final UuidStore uuidStore;

    private final LocalServicesTask localServices;

    private final DelayedAction nsdServices;

    private final HttpDiscoveryTask httpDiscovery;

    private final Map<String, String> statusObjects;

    public StatusObjectTask(Context context, AnalysisRunner runner, AnalysisSettings settings, UuidStore uuidStore,
                            LocalServicesTask localServices, DelayedAction nsdServices, HttpDiscoveryTask httpDiscovery,
                            Map<String, String> statusObjects) {
        super(context, runner, "statusObjects");
        this.settings = settings;
        this.uuidStore = uuidStore;
        this.localServices = localServices;
        this.nsdServices = nsdServices;
        this.httpDiscovery = httpDiscovery;
        // The map is copied, so changes the caller makes to its own map after construction do not
        // reach the report. Its String values need no deeper copy.
        this.statusObjects = new HashMap<>(statusObjects);
    }

    @Override
    protected boolean collect() throws Exception {
        put(result, "clientId", uuidStore.loadClientId().toString());
        // new JSONObject(Map) turns the copied entries into a JSON object.
        put(result, "statusObjects", new JSONObject(statusObjects));
        put(result, "liteMode", settings.isLiteMode());
        // The whole local-services result is nested here.
        if (localServices != null) put(result, "localServices", localServices.getResult());
        // From the NSD and HTTP-discovery results only the "services" and "devices" arrays are
        // taken.
        if (nsdServices != null) put(result, "nsdServices", nsdServices.getResult().optJSONArray("services"));
        if (httpDiscovery != null) put(result, "httpDevices", httpDiscovery.getResult().optJSONArray("devices"));
        return true;
    }
}
