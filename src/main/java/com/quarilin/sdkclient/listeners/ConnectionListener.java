package com.quarilin.sdkclient.listeners;

import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.interfaces.ISousVideCooking;

/**
 * Abstract listener for connection state changes of a Sous Vide cooking device.
 */
public abstract class ConnectionListener {

    /**
     * Called when the {@link ConnectionState} of the connected device is
     * changed.
     *
     * @param client   The service client object representing the device
     *                 connection which changed.
     * @param newState The ConnectionState enum of the new value.
     */
    public void onChanged(final ISousVideCooking client, ConnectionState newState) {
        // Take no actions and handle ConnectionState changes manually.
    }
}
