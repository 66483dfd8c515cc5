package com.quarilin.sdkclient.base.service.interfaces;

/**
 * Transport layer of SDK service. This is basis for a device
 */
public interface ITransport extends ITransportSink {
    /**
     * send writes one frame; receive returns the next frame or throws.
     */
    void send(byte[] bytes) throws Exception;

    byte[] receive() throws Exception;
}
