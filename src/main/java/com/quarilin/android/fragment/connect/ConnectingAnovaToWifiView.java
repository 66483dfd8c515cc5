/*
 * Declares the calls a presenter makes to report Wi-Fi connection success, failure, errors and
 * keep-screen-on changes.
 */
package com.quarilin.android.fragment.connect;

import com.quarilin.android.fragment.guides.BaseProgressView;

public interface ConnectingAnovaToWifiView extends BaseProgressView {
    void showDeviceConnected(String wifiDevice);

    void showDeviceConnectionFailed();

    void showDeviceConnectionError(int errorTextId);

    void turnOnKeepScreenOn();

    void turnOffKeepScreenOn();
}
