/*
 * Queries the device's Wi-Fi state: whether the active network is a connected Wi-Fi network, and
 * the current connection's name, signal strength and frequency. The two system services are fields
 * that a subclass must fill before any method is called; each method then reads fresh connection
 * info rather than caching it.
 */
package com.quarilin.android.common;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.velvetro.common.Logger;

public class WifiHelper {
    private static final String TAG = WifiHelper.class.getSimpleName();

    protected WifiManager wifiManager;
    protected ConnectivityManager connectivityManager;

    /**
     * True only when an active network exists, its type is Wi-Fi and it is connected; mobile data
     * or a connecting network gives false.
     */
    public boolean isWifiEnabled() {
        boolean enabled = false;

        NetworkInfo net_info = connectivityManager.getActiveNetworkInfo();
        if (net_info != null) {
            if (net_info.getType() == ConnectivityManager.TYPE_WIFI) {
                if (net_info.isConnected()) {
                    enabled = true;
                }
            }
        }
        Logger.d(TAG, "Wifi enabled: " + enabled);
        return enabled;
    }

    public String getSSID() {
        WifiInfo network = wifiManager.getConnectionInfo();
        Logger.d(TAG, "Current wifi network: " + network);
        return handleSSID(network.getSSID());
    }

    /**
     * Returns the RSSI in dBm as reported by WifiInfo.
     */
    public int signalStrength() {
        WifiInfo network = wifiManager.getConnectionInfo();
        return network.getRssi();
    }

    @TargetApi(21)
    public int frequency() {
        WifiInfo network = wifiManager.getConnectionInfo();
        return network.getFrequency();
    }

    /**
     * The system reports names wrapped in double quotes, so "\"Home\"" becomes Home; a null or
     * empty name becomes "Default".
     */
    private String handleSSID(String ssid) {
        String result = ssid;
        if (!TextUtils.isEmpty(result)) {
            char first = result.charAt(0);
            char last = result.charAt(result.length() - 1);
            if (first == '"' && last == '"') {
                result = result.substring(1, result.length() - 1);
            }
        } else {
            result = "Default";
        }
        return result;
    }
}
