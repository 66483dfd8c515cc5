package com.quarilin.sdkclient.base.service;

import com.quarilin.sdkclient.base.ServiceDevice;

/**
 * Handler called with the device and the exception when a submitted task fails.
 */
public interface ExceptionCallable<V>
{
    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    V call(ServiceDevice serviceDevice, Exception e) throws Exception;
}
