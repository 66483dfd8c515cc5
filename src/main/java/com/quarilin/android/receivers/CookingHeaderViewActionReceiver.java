/*
 * Passes collapse and expand events to one listener set with setListener. The sender is discarded,
 * and each event becomes a listener call with no arguments.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_cooking_header_view_action)
public class CookingHeaderViewActionReceiver {
    /**
     * Stays null until setListener runs. Setting it again replaces the old listener, so only the
     * latest one receives events.
     */
    private ActionListener listener;

    public CookingHeaderViewActionReceiver() {

    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void onCollapsePressed(Object sender) {
        if (listener != null) {
            listener.onCollapsePressed();
        }
    }

    public void onExpandPressed(Object sender) {
        if (listener != null) {
            listener.onExpandPressed();
        }
    }

    public interface ActionListener {
        void onCollapsePressed();

        void onExpandPressed();
    }
}
