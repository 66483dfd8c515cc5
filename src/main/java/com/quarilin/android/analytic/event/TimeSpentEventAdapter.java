/*
 * Timing contract whose start and pause calls take no timestamps, leaving the clock to
 * implementations.
 */
package com.quarilin.android.analytic.event;

import java.util.Map;

public interface TimeSpentEventAdapter {
    void startTracking();
    void pauseTracking();
    long getSpentTime();
    String getEventName();

    void addExtraParameter(String name, String value);
    Map<String, String> getExtraParameters();
}
