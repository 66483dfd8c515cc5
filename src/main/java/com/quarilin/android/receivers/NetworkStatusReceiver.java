/*
 * Runs a single Runnable on each network-status-changed event. It is keyed by an id resource, and
 * with no Runnable set the event is ignored.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.id.receiver_network_status)
public class NetworkStatusReceiver {
    private Runnable listener;

    public void setListener(Runnable r) {
        listener = r;
    }

    public NetworkStatusReceiver() {
    }

    public void onNetworkStatusChanged(Object sender) {
        if (listener != null) {
            listener.run();
        }
    }
}
