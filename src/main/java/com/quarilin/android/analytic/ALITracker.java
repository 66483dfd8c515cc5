/*
 * Sends ALI lifecycle events (started, canceled, finished and errored) to the Segment Analytics
 * instance given at construction. The start event records who started the flow under the
 * started-by property. The error event carries a message only when a non-empty one is given.
 */
package com.quarilin.android.analytic;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

public class ALITracker {

    public static final String LaunchValidation = "launch-validation";
    public static final String AccountMigration = "account-migration";

    public static final String MoreMenu = "more-menu";

    public static final String WifiFlow = "wifi-flow";

    protected static final String STARTED = "ALI Started";
    protected static final String CANCELLED = "ALI Canceled";
    protected static final String FINISHED = "ALI Finished";
    protected static final String ERRORED = "ALI Errored";

    protected static final String MESSAGE = "message";
    protected static final String STARTED_BY = "started-by";

    private final Analytics analytics;

    public ALITracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public void trackStarted(@Startedby String startedBy) {
        Properties startedProperties = new Properties();
        // The key is the STARTED_BY string, so passing MoreMenu records started-by as more-menu.
        startedProperties.put(STARTED_BY, startedBy);
        analytics.track(STARTED, startedProperties);
    }

    public void trackCancelled() {
        analytics.track(CANCELLED);
    }

    public void trackFinished() {
        analytics.track(FINISHED);
    }

    public void trackErrored(String errorMessage) {
        Properties erroredProperties = new Properties();
        // Null and empty messages are left out, so the event is sent with an empty property set
        // rather than a blank message.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            erroredProperties.put(MESSAGE, errorMessage);
        }
        analytics.track(ERRORED, erroredProperties);
    }

    public @interface Startedby {
    }
}
