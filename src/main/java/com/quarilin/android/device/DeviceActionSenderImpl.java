/*
 * Turns each command into an explicit Intent for the service class. The Intent carries an action
 * string and any extras, and startService delivers it. stopService is the one call that stops the
 * service instead of sending it a command.
 */
package com.quarilin.android.device;

import android.content.Context;
import android.content.Intent;

import com.quarilin.android.device.bluetooth.BluetoothScanDevice;
import com.quarilin.android.service.AnovaService_;

public class DeviceActionSenderImpl implements DeviceActionSender {
    private final Context context;

    public DeviceActionSenderImpl(Context context) {
        this.context = context;
    }

    /**
     * Sends the same connect action but carries a bare address under its own extra key.
     */
    private void connectBtDevice(String address) {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_CONNECT_BLUETOOTH_DEVICE");
        intent.putExtra("EXTRA_BLUETOOTH_DEVICE_ADDRESS", address);
        sendIntentToService(intent);
    }

    @Override
    public void connectBtDevice(BluetoothScanDevice btDevice) {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_CONNECT_BLUETOOTH_DEVICE");
        // putExtra requires the device object to be Parcelable or Serializable.
        intent.putExtra("EXTRA_BLUETOOTH_DEVICE", btDevice);
        sendIntentToService(intent);
    }

    @Override
    public void readFirmwareNumber() {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_READ_FIRMWARE_NUMBER");
        sendIntentToService(intent);
    }

    @Override
    public void forgetDevice() {
        sendIntentToService(createServiceIntent("com.quarilin.android.SIA_FORGET_DEVICE"));
    }

    @Override
    public void disconnectDevice() {
        sendIntentToService(createServiceIntent("com.quarilin.android.SIA_DISCONNECT_DEVICE"));
    }

    @Override
    public void stopService() {
        // The plain intent has no action; stopService stops the service however many start
        // commands came before.
        Intent intent = new Intent(context, AnovaService_.class);
        context.stopService(intent);
    }

    @Override
    public void switchToWifiDevice() {
        sendIntentToService(createServiceIntent("com.quarilin.android.SIA_SWITCH_TO_WIFI_DEVICE_TYPE"));
    }

    @Override
    public void readDeviceData() {
        sendIntentToService(createServiceIntent("com.quarilin.android.SIA_READ_COOKER_DATA"));
    }

    @Override
    public void checkWifiSupport() {
        sendIntentToService(createServiceIntent("com.quarilin.android.SIA_CHECK_SUPPORTING_WIFI"));
    }

    @Override
    public void connectWifiDevice(String deviceId, String secretKey) {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_CONNECT_WIFI_DEVICE");
        // The service reads the credentials back by these extra keys.
        intent.putExtra("EXTRA_SECRET_KEY", secretKey);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        sendIntentToService(intent);
    }

    @Override
    public void unpair() {
        try {
            Intent intent = createServiceIntent("com.quarilin.android.SIA_UNPAIR_DEVICE");
            sendIntentToService(intent);
        } catch (Exception e) {
            // errors while unpairing are ignored
        }
    }

    @Override
    public void clearAlarm() {
        sendIntentToService(createServiceIntent("com.quarilin.android.SIA_CLEAR_ALARM"));
    }

    /**
     * The explicit component means only this service class receives the intent, and the action
     * chooses the operation.
     */
    private Intent createServiceIntent(String action) {
        Intent intent = new Intent(context, AnovaService_.class);
        intent.setAction(action);
        return intent;
    }

    private void sendIntentToService(Intent intent) {
        // Starts the service if needed and hands each intent to its onStartCommand.
        context.startService(intent);
    }
}
