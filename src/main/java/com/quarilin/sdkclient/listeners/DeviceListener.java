package com.quarilin.sdkclient.listeners;

import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.enums.DeviceAlertReason;
import com.quarilin.sdkclient.interfaces.IDeviceController;

/**
 * Abstract class that gets notified of events that happen in a Sous Vide
 * cooking appliance. Clients interested in these
 * events should register listeners of this type.
 */
public abstract class DeviceListener {

    /**
     * Called when there is an update to the transfer status of data being
     * sent to the device.
     *
     * @param device     The device controller representing the device in which the event occurred.
     * @param bytesSent  The number of bytes sent.
     * @param totalBytes The total number of bytes.
     */
    public void onUpdateTransfer(final IDeviceController device, final int bytesSent,
                                 final int totalBytes) {
    }

    /**
     * Called when the device log is full.
     *
     * @param deviceController The device controller representing the device in which the event
     *                         occurred.
     */
    public void onLogFull(final IDeviceController deviceController) {
    }

    /**
     * Called when Sous Vide log data become available for consumption.
     *
     * @param deviceController The device controller representing the device in which the event
     *                         occurred.
     * @param logData          The log data for consumption
     */
    public void onLogData(final IDeviceController deviceController, final byte[] logData) {
    }

    /**
     * Called when Sous Vide device alerts the connected device with an alert
     * reason.
     *
     * @param deviceController The device controller representing the device in which the event
     *                         occurred.
     * @param reason           the reason for the alert
     */
    public void onAlert(final IDeviceController deviceController, final DeviceAlertReason reason) {
    }

    /**
     * Called when the BLE connection parameters of the Sous Vide device change.
     *
     * @param deviceController The device controller representing the device in which the event
     *                         occurred.
     * @param parameters       the BLE connection parameters
     */
    public void onBLEChanged(final IDeviceController deviceController,
                             final BLEConnectionParameters parameters) {
    }
}
