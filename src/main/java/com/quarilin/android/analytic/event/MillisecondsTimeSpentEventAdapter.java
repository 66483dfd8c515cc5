/*
 * Adapts TimeSpentEvent to the no-argument TimeSpentEventAdapter contract by supplying wall-clock
 * milliseconds as the timestamp for each start and pause. Every other call delegates straight to
 * the wrapped event.
 */
package com.quarilin.android.analytic.event;

import java.util.Map;

public class MillisecondsTimeSpentEventAdapter implements TimeSpentEventAdapter {

    private final TimeSpentEvent timeSpentEvent;

    private MillisecondsTimeSpentEventAdapter(TimeSpentEvent timeSpentEvent) {
        this.timeSpentEvent = timeSpentEvent;
    }

    public static MillisecondsTimeSpentEventAdapter create(String eventName) {
        return new MillisecondsTimeSpentEventAdapter(TimeSpentEvent.create(eventName));
    }

    @Override
    public void startTracking() {
        // Millisecond timestamps are needed because TimeSpentEvent divides the total by 1000 when
        // reporting.
        timeSpentEvent.startTracking(System.currentTimeMillis());
    }

    @Override
    public void pauseTracking() {
        timeSpentEvent.pauseTracking(System.currentTimeMillis());
    }

    @Override
    public long getSpentTime() {
        // Returns whole seconds: for example, 3500 ms tracked gives 3.
        return timeSpentEvent.getSpentTime();
    }

    @Override
    public String getEventName() {
        return timeSpentEvent.getEventName();
    }

    @Override
    public void addExtraParameter(String name, String value) {
        timeSpentEvent.addExtraParameter(name, value);
    }

    @Override
    public Map<String, String> getExtraParameters() {
        // This is the wrapped event's own map, so changes to it affect the event directly.
        return timeSpentEvent.getExtraParameters();
    }
}
