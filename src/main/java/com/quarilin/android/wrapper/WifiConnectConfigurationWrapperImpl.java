/*
 * Implements the Wi-Fi configuration contract by forwarding each call to a DeviceWifiConfigurator.
 * It supplies the stored Context only when starting the sync process.
 */
package com.quarilin.android.wrapper;

import android.content.Context;

import com.quarilin.android.device.wifi.DeviceWifiConfigurator;

public class WifiConnectConfigurationWrapperImpl implements WifiConnectConfigurationWrapper {
    /**
     * Kept for the life of this object and passed to every start call, so whatever Context is
     * given here stays referenced as long as this wrapper does.
     */
    private final Context context;
    private final DeviceWifiConfigurator deviceWifiConfigurator;

    public WifiConnectConfigurationWrapperImpl(Context context,
            DeviceWifiConfigurator deviceWifiConfigurator) {
        this.context = context;
        this.deviceWifiConfigurator = deviceWifiConfigurator;
    }

    @Override
    public void startWifiConfiguration(String ssidName, String password) {
        deviceWifiConfigurator.startWifiSyncProcess(context, ssidName, password);
    }

    @Override
    public void stopWifiConfiguration() {
        deviceWifiConfigurator.stopWifiSyncProcess();
    }

    @Override
    public void setCheckWifiConnectionListener(DeviceWifiConfigurator.ActionListener listener) {
        deviceWifiConfigurator.setCheckWifiConnectionListener(listener);
    }

    @Override
    public String getCurrentMethod() {
        return deviceWifiConfigurator.getCurrentMethod();
    }

    @Override
    public void clear() {
        // Clearing only detaches the listener by setting it to null. It does not stop a running
        // sync process, so stopWifiConfiguration must be called separately if one may be in
        // progress.
        deviceWifiConfigurator.setCheckWifiConnectionListener(null);
    }
}
