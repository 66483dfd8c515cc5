/*
 * Receives an action-bar setup event carrying a MainActivity_ and hands that activity to the
 * inherited setupActionBar, ignoring the sender.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.quarilin.android.activity.MainActivity_;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_setup_actionbar)
public final class SetupActionBar extends SetupActionBarBase {

    public SetupActionBar() {
    }

    public void setupActionBar(Object sender, MainActivity_ activity) {
        setupActionBar(activity);
    }
}
