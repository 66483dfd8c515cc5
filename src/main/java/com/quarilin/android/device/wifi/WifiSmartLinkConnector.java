package com.quarilin.android.device.wifi;

import android.content.Context;

import com.e.b.b.a_2;
import com.e.b.b_2;
import com.e.b.c_2;
import com.velvetro.common.Logger;

/**
 * Holds one set of network credentials and a listener for a single link attempt. Every instance
 * shares the static SMART_LINKER.
 */
public class WifiSmartLinkConnector {

    private static final b_2 SMART_LINKER = a_2.f();
    private static String TAG = WifiSmartLinkConnector.class.getSimpleName();
    private String ssid;
    private String password;
    private Context context;

    private c_2 onSmartLinkListener;

    private WifiSmartLinkConnector() {}

    private WifiSmartLinkConnector(Context context, String ssid, String password, c_2 onSmartLinkListener) {
        this.context = context;
        this.ssid = ssid;
        this.password = password;
        this.onSmartLinkListener = onSmartLinkListener;
    }

    /**
     * Always builds a new connector, so nothing is cached or reused between calls. Only the SSID
     * is logged, never the password.
     */
    public static WifiSmartLinkConnector getInstance(Context context, String ssid, String password, c_2 onSmartLinkListener) {

        Logger.d(TAG, "Create WifiSmartLinkConnector with ssid: " + ssid);

        WifiSmartLinkConnector wifiSmartLinkConnector = new WifiSmartLinkConnector(context, ssid, password, onSmartLinkListener);

        return wifiSmartLinkConnector;
    }


    /**
     * The listener is registered before the credentials call so that it is already set when that
     * call runs. Any exception from either call reaches the listener as onTimeOut, so callers have
     * one failure path.
     */
    public void smartLinkStarted() {
        try {
            SMART_LINKER.a(onSmartLinkListener);
            // The arguments go password first, then ssid.
            SMART_LINKER.a(context, password, ssid);
        } catch (Exception e) {
            onSmartLinkListener.onTimeOut();
            e.printStackTrace();
        }
    }

    /**
     * The call goes to the shared static SMART_LINKER and uses no field of this instance.
     */
    public void stopSmartLink() {
        SMART_LINKER.d();
    }
}
