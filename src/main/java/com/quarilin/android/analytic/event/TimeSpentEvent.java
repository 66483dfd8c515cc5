/*
 * Accumulates time spent across start/pause intervals and attaches string parameters to a named
 * event. Each startTracking records a timestamp, each pauseTracking adds the elapsed interval to a
 * running total and clears the start, and getSpentTime reports that total in whole seconds.
 * Timestamps are caller-supplied, so their unit must be milliseconds for the seconds conversion to
 * hold.
 */
package com.quarilin.android.analytic.event;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class TimeSpentEvent {

    private static final int MILLISECONDS_IN_SECOND = 1000;
    private final String eventName;
    private final AtomicLong startTime = new AtomicLong();
    private final AtomicLong totalSpentTime = new AtomicLong();

    private final Map<String, String> extraParameters = new HashMap<>();

    private TimeSpentEvent(String eventName) {
        this.eventName = eventName;
    }

    public static TimeSpentEvent create(String eventName) {
        return new TimeSpentEvent(eventName);
    }

    public void addExtraParameter(String name, String value) {
        // Null names or values are silently dropped.
        if (name != null && value != null) {
            extraParameters.put(name, value);
        }
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    /**
     * A second start before a pause moves the start point forward, so the earlier part of that
     * interval is never counted.
     */
    public synchronized void startTracking(long value) {
        startTime.set(value);
    }

    public synchronized void pauseTracking(long value) {
        // A start of 0 means not running, so a pause without a start, or a repeated pause, adds
        // nothing. For example, a start of 1000 and a pause at 4500 add 3500.
        if (startTime.get() > 0) {
            long delta = value - startTime.get();
            totalSpentTime.getAndAdd(delta);
            startTime.set(0L);
        }
    }

    public synchronized long getSpentTime() {
        // Integer division truncates, so totals under 1000 report 0 and 3500 reports 3.
        return totalSpentTime.get() > 0 ? totalSpentTime.get() / MILLISECONDS_IN_SECOND : 0;
    }

    public String getEventName() {
        return eventName;
    }
}
