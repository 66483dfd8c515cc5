package com.quarilin.sdkclient.base.service.interfaces;

import com.quarilin.sdkclient.base.service.listeners.TransportListener;

/**
 * Transport layer of SDK service. This is basis for a device
 */
public interface ITransportSink {
    /**
     * SimpleBLETransport ignores null listeners and keeps no duplicates.
     */
    void registerListener(TransportListener transportListener);

    void unregisterListener(TransportListener transportListener);
}
