package com.garnolix.androidsdk;

import androidx.annotation.Keep;

/**
 * Hears the results of speed tests started with startSpeedTest (the live view).
 */
@Keep
public interface SpeedTestHandler {

    void onSpeedTestResult(String target, double downloadMbps, double uploadMbps, long latencyMillis);

    void onSpeedTestError(String target, String message);
}
