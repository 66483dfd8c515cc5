/*
 * Runs the API client's speed test with download size, upload size and time limit taken from
 * settings. Every key of its answer is copied into this task's result. A failure becomes a single
 * "error" key instead, and the task still returns true.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.tasks.Task;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Latency, download and upload speed against the API's speed-test files.
 */
public class SpeedTestTask extends Task {

    private final AnalysisSettings settings;

    public SpeedTestTask(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "speedTest");
        this.settings = settings;
    }

    @Override
    protected boolean collect() throws Exception {
        JSONObject speed;
        try {
            // The defaults are a 10 MiB download, a 5 MiB upload and a 20000 ms limit. The first
            // argument is always passed as null.
            speed = runner.getApiClient().speedTest(null,
                    settings.getInt("speedTestDownloadBytes", 10 * 1024 * 1024),
                    settings.getInt("speedTestUploadBytes", 5 * 1024 * 1024),
                    settings.getInt("speedTestMaxMillis", 20000));
        } catch (Exception ex) {
            speed = AnalysisRunner.object("error", String.valueOf(ex));
        }
        // The speed test's fields are copied one by one, so they sit at the top level of the
        // result rather than in a nested object.
        for (Iterator<String> keys = speed.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(result, key, speed.get(key));
        }
        return true;
    }
}
