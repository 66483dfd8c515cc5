package com.garnolix.androidsdk.core;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.garnolix.androidsdk.GarnoLixApi;
import com.garnolix.androidsdk.GarnoLixCallback;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.androidsdk.storage.UuidStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The client side of one analysis at a time: the tasks post their results through it, and it
 * reports the run's flags and stages, the client's events and fields, to the API.
 */
public class AnalysisRunner {

    /** Failed runs of one analysis are retried this many times, with fresh analysis IDs. */
    private static final int MAX_RETRIES = 2;

    private final ApiClient apiClient;

    private final UUID clientId;

    private volatile String analysisId;

    /** False from shutdown until the next analysis ID: late results of cancelled tasks are dropped. */
    private volatile boolean accepting = true;

    private final Set<String> terminatedIds = new HashSet<>();

    private int retries;

    private long startedAt = SystemClock.elapsedRealtime();

    /** The store and key go with the client: the key is sent with every request. */
    public AnalysisRunner(Context context, UuidStore uuidStore, ApiClient apiClient, String apiKey, UUID clientId) {
        this.apiClient = apiClient;
        this.clientId = clientId;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setAnalysisId(String analysisId) {
        this.analysisId = analysisId;
        apiClient.setAnalysisId(analysisId);
        if (analysisId != null) {
            accepting = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void setLiteMode(boolean liteMode) {
        setFlag("liteMode", liteMode);
    }

    public void setFlag(String name, boolean value) {
        send("flag", object(name, value));
    }

    /** Queues a task's result for the current analysis. */
    public void post(String type, JSONObject data) {
        if (accepting) {
            send(type, data);
        }
    }

    public void fetchSettings(GarnoLixCallback<JSONObject> callback) {
        apiClient.fetchConfig(clientId, callback);
    }

    public void registerDevice(GarnoLixCallback<Boolean> callback) {
        apiClient.postClientData(clientId, "register", object("sdkVersion", GarnoLixApi.SDK_VERSION,
                "model", Build.MANUFACTURER + " " + Build.MODEL, "android", Build.VERSION.SDK_INT), callback);
    }

    public void trackEvent(String event, GarnoLixCallback<Boolean> callback) {
        apiClient.postClientData(clientId, "events", object("event", event, "analysisId", analysisId), callback);
    }

    public void postFields(Map<String, String> fields, GarnoLixCallback<Boolean> callback) {
        apiClient.postClientData(clientId, "fields", new JSONObject(fields), callback);
    }

    /** Reports which special characters a Wi-Fi password holds and its length, never the password. */
    public void reportSpecialCharacters(Set<String> characters, int length) {
        apiClient.postClientData(clientId, "fields", object("wifiPasswordSpecialCharacters",
                new JSONArray(characters), "wifiPasswordLength", length), null);
    }

    public synchronized boolean shouldRetry(String analysisId) {
        return !terminatedIds.contains(analysisId) && retries++ < MAX_RETRIES;
    }

    public synchronized void terminate(String reason) {
        terminatedIds.add(analysisId);
        send("terminated", object("reason", reason));
    }

    public void sendDone() {
        send("done", object("elapsedMillis", SystemClock.elapsedRealtime() - startedAt));
    }

    public synchronized void endAnalysis() {
        retries = 0;
        send("end", object("elapsedMillis", SystemClock.elapsedRealtime() - startedAt));
    }

    public void shutdown() {
        accepting = false;
    }

    public void onPowerSaveEnabled() {
        send("powerSave", object("enabled", true));
    }

    private void send(String type, JSONObject data) {
        apiClient.enqueue(object("type", type, "data", data, "time", System.currentTimeMillis()));
    }

    /** A JSON object of name, value pairs. */
    public static JSONObject object(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1] == null ? JSONObject.NULL : pairs[i + 1]);
            }
        } catch (Exception ex) {
            // values are plain
        }
        return object;
    }
}
