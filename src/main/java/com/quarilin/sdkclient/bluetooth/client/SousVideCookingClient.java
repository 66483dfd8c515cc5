/*
 * Bluetooth variant of the sous vide client, with no behaviour of its own. The constructor hands
 * the context and device to SousVideCookingClientBase unchanged, and getServiceClass returns
 * SousVideCookingService.class.
 */
package com.quarilin.sdkclient.bluetooth.client;

import android.content.Context;

import com.quarilin.sdkclient.base.client.SousVideCookingClientBase;
import com.quarilin.sdkclient.bluetooth.service.SousVideCookingService;
import com.quarilin.sdkclient.interfaces.IDevice;

/**
 * Bluetooth implementation of the sous vide cooking client.
 */
public final class SousVideCookingClient extends SousVideCookingClientBase {
    public SousVideCookingClient(final Context context, IDevice device) {
        super(context, device);
    }

    @Override
    public Class getServiceClass() {
        return SousVideCookingService.class;
    }
}
