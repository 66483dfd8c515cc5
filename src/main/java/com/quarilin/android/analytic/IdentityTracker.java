/*
 * Links analytics events to a User through Segment: identify sends the user ID with email and name
 * traits, and resetIdentity clears the stored identity.
 */
package com.quarilin.android.analytic;

import com.quarilin.android.pojo.User;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;

public class IdentityTracker {
    private final Analytics analytics;

    public IdentityTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public void identify(User user) {
        Traits traits = new Traits();
        // Email and name are added only when they are non-null, so any missing field is left out
        // of the traits.
        if (user.getEmail() != null) {
            traits.putEmail(user.getEmail());
        }
        if (user.getName() != null) {
            traits.putName(user.getName());
        }

        analytics.identify(user.getUserId(), traits, null);
    }

    public void resetIdentity() {
        analytics.reset();
    }

}
