package com.quarilin.sdkclient.base.service.listeners;

import com.quarilin.sdkclient.base.ServiceDevice;

/**
 * The default onChanged does nothing, so subclasses override it as needed.
 */
public abstract class TransportListener {
    /**
     * Notification of a decoded frame received by the transport.
     */
    public void onChanged(ServiceDevice serviceDevice, byte[] buffer) {
    }
}
