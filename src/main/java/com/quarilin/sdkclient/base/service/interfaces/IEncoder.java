/*
 * Two byte-array transforms: encode for outgoing data, decode for incoming data.
 */
package com.quarilin.sdkclient.base.service.interfaces;

/**
 * Encoder interface
 */
public interface IEncoder {
    byte[] encode(byte[] bytes);

    byte[] decode(byte[] bytes);
}
