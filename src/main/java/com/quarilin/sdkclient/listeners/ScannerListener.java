package com.quarilin.sdkclient.listeners;

import com.quarilin.sdkclient.interfaces.IDevice;
import com.quarilin.sdkclient.interfaces.IScanner;

/**
 * This abstract class defines events that will happen as the Scanner scans to
 * discover Sous Vide cooking appliance(s). Clients interested in these events
 * should implement and register a listener of this type.
 */
public abstract class ScannerListener {

    /**
     * Called when we become actively scanning for devices.
     */
    public void onStartScanning() {

    }

    /**
     * Called when we are finished actively scanning for devices.
     */
    public void onStopScanning() {

    }

    /**
     * Called when a device is discovered. This listener may be called
     * multiple times for the same device.
     *
     * @param scanner   The scanner object used.
     * @param newDevice The newly discovered device object.
     */
    public void onDiscoveredDevice(final IScanner scanner, final IDevice newDevice) {

    }
}
