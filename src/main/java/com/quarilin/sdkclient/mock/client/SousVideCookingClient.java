package com.quarilin.sdkclient.mock.client;

import android.content.Context;

import com.quarilin.sdkclient.base.client.SousVideCookingClientBase;
import com.quarilin.sdkclient.interfaces.IDevice;
import com.quarilin.sdkclient.mock.service.SousVideCookingService;

/**
 * Client that binds to the mock SousVideCookingService, so its calls are answered by the simulated
 * Device state.
 */
public final class SousVideCookingClient extends SousVideCookingClientBase {

    /**
     * Constructor with Android Context and device.
     *
     * @param context The Android context
     * @param device  The device to which this client should bind
     */
    public SousVideCookingClient(Context context, IDevice device) {
        super(context, device);
    }


    /**
     * The base client uses this class as the service to bind to.
     */
    @Override
    protected Class getServiceClass() {
        return SousVideCookingService.class;
    }
}
