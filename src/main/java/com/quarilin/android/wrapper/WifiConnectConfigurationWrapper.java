/*
 * Defines Wi-Fi setup for a device: start with an SSID and password, stop, set a connection-check
 * listener, read the current method, clear.
 */
package com.quarilin.android.wrapper;

import com.quarilin.android.device.wifi.DeviceWifiConfigurator;

public interface WifiConnectConfigurationWrapper {
    void startWifiConfiguration(String ssidName, String password);

    void stopWifiConfiguration();

    void setCheckWifiConnectionListener(final DeviceWifiConfigurator.ActionListener checkWifiConnectionListener);

    String getCurrentMethod();

    void clear();

}
