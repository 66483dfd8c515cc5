/*
 * A test runs on its own daemon thread, which calls ApiClient.speedTest, stores the result as the
 * client field "liveViewSpeedTest" and posts the outcome through the looper handler fetched when
 * start was called. start and stop share one monitor and the running field, so at most one thread
 * counts as running at a time. Stopping only interrupts the thread, which then records and
 * delivers nothing. The handler is read when the outcome is posted, so a handler set or cleared in
 * the meantime decides who hears it.
 */
package com.garnolix.androidsdk.core;

import android.content.Context;
import android.os.Handler;

import com.garnolix.androidsdk.GarnoLixCallback;
import com.garnolix.androidsdk.SpeedTestHandler;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.androidsdk.storage.UuidStore;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Runs speed tests on demand (the live view) against the API's speed-test files, or those of the
 * target host, reports each to the handler and records it as client fields.
 */
public class SpeedTestRunner {

    /**
     * 8 MiB, that is 8,388,608 bytes asked of the download endpoint.
     */
    private static final int DOWNLOAD_BYTES = 8 * 1024 * 1024;

    private static final int UPLOAD_BYTES = 4 * 1024 * 1024;

    /**
     * speedTest splits this in half, so with 10,000 ms the download and the upload each get up to
     * 5,000 ms.
     */
    private static final long MAX_MILLIS = 10_000;

    private final ApiClient apiClient;

    private final UUID clientId;

    private volatile SpeedTestHandler handler;

    /**
     * When null, speedTest measures against the API's own base URL.
     */
    private volatile String target;

    /**
     * Read and written only inside the synchronized start and stop.
     */
    private Thread running;

    public SpeedTestRunner(Context context, UuidStore uuidStore, ApiClient apiClient, String apiKey, UUID clientId) {
        this.apiClient = apiClient;
        this.clientId = clientId;
    }

    public void setHandler(SpeedTestHandler handler) {
        this.handler = handler;
    }

    public void setTarget(String host) {
        target = host;
    }

    /** Starts a test unless one is running. */
    public synchronized void start() {
        if (running != null && running.isAlive()) return;
        // Fetched here on the caller's thread before the worker starts; every delivery of this run
        // is posted to it.
        final Handler looper = GarnoLixCallback.getHandler();
        // Copied so a later setTarget cannot change this run's host, and the host reported matches
        // the one tested.
        final String host = target;
        running = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject result = apiClient.speedTest(host, DOWNLOAD_BYTES, UPLOAD_BYTES, MAX_MILLIS);
                    // Set by stop; speedTest may still run to its end, but a stopped run is
                    // neither recorded nor delivered.
                    if (Thread.currentThread().isInterrupted()) return;
                    // No callback, so whether the field was stored is not observed.
                    apiClient.postClientData(clientId, "fields", AnalysisRunner.object("liveViewSpeedTest", result), null);
                    deliver(looper, host, result, null);
                } catch (Exception ex) {
                    // Failures of a stopped run are dropped silently as well.
                    if (!Thread.currentThread().isInterrupted()) deliver(looper, host, null, String.valueOf(ex));
                }
            }
        }, "garnolix-speedtest");
        // A daemon thread does not keep the process alive.
        running.setDaemon(true);
        running.start();
    }

    /** Stops a running test; the callback hears whether one was running. */
    public synchronized void stop(GarnoLixCallback<Boolean> callback) {
        boolean wasRunning = running != null && running.isAlive();
        if (wasRunning) running.interrupt();
        // Cleared even while the old thread is still alive, so the next start begins a new test at
        // once.
        running = null;
        if (callback != null) callback.postResponse(GarnoLixCallback.getHandler(), wasRunning);
    }

    public void shutdown() {
        stop(null);
        // Outcomes already posted then find no handler and are skipped.
        handler = null;
        target = null;
    }

    private void deliver(Handler looper, final String host, final JSONObject result, final String error) {
        looper.post(new Runnable() {
            @Override
            public void run() {
                // Read at delivery time, not at start.
                SpeedTestHandler listener = handler;
                if (listener == null) return;
                if (result != null) {
                    // optDouble gives NaN and optLong gives 0 for a key the result lacks.
                    listener.onSpeedTestResult(host, result.optDouble("downloadMbps"),
                            result.optDouble("uploadMbps"), result.optLong("latencyMillis"));
                } else {
                    listener.onSpeedTestError(host, error);
                }
            }
        });
    }
}
