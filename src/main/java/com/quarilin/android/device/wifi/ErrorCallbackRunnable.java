/*
 * Handles a lost Wi-Fi link by recording the loss, halting status polling, notifying the app and
 * cancelling the command consumer, then starting connection checking again so the device can be
 * found and reconnected.
 */
package com.quarilin.android.device.wifi;

import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.common.Logger;

class ErrorCallbackRunnable implements Runnable {

    final WifiAnovaDevice device;

    ErrorCallbackRunnable(WifiAnovaDevice device) {
        this.device = device;
    }

    @Override
    @ABackground
    public void run() {
        runBody(this);
    }

    static final void runBody(ErrorCallbackRunnable instance) {
        instance.device.analyticTracker.wifiConnectionLost();
        Logger.d(WifiAnovaDevice.TAG, "Run error callback.");
        instance.device.stopUpdateDeviceStatus();
        instance.device.onDeviceDisconnected();
        instance.device.startDeviceConnectionChecking();
    }
}
