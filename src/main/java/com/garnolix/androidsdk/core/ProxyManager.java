package com.garnolix.androidsdk.core;

import android.content.Context;

import com.garnolix.androidsdk.GarnoLixCallback;
import com.garnolix.androidsdk.GarnoLixProxyHandler;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.androidsdk.storage.UuidStore;

import java.util.UUID;

/**
 * The proxy client's session with the cloud: each state change is recorded as a client field,
 * then told to the handler and the callback.
 */
public class ProxyManager {

    private final ApiClient apiClient;

    private final UUID clientId;

    private volatile GarnoLixProxyHandler handler;

    public ProxyManager(Context context, UuidStore uuidStore, ApiClient apiClient, String apiKey, UUID clientId) {
        this.apiClient = apiClient;
        this.clientId = clientId;
    }

    public void setHandler(GarnoLixProxyHandler handler) {
        this.handler = handler;
    }

    public void connect() {
        report("connected", null);
    }

    public void stopScan(GarnoLixCallback<Boolean> callback) {
        report("scan-stopped", callback);
    }

    /** Ends the session; the handler hears this last change and is then dropped. */
    public void shutdown() {
        report("shutdown", null);
    }

    private void report(final String state, final GarnoLixCallback<Boolean> callback) {
        final GarnoLixProxyHandler listener = handler;
        if (state.equals("shutdown")) handler = null;
        apiClient.postClientData(clientId, "fields", AnalysisRunner.object("proxyState", state),
                new GarnoLixCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean reported) {
                        if (listener != null) listener.onProxyStateChanged(state, reported);
                        if (callback != null) callback.onResponse(reported);
                    }
                });
    }
}
