/*
 * Pushes a network name and password to a device through one smart-link instance that the whole
 * process shares. getInstance builds a connector that holds the context, credentials and listener.
 * smartLinkStarted hands these to the shared linker, and stopSmartLink ends the run.
 */
package com.quarilin.android.device.wifi;

import android.content.Context;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.v3.SnifferSmartLinker;
import com.velvetro.common.Logger;

public class WifiSmartLinkConnector {

    /**
     * This is static, so every connector drives the same linker. Starting a second connector
     * replaces the listener set by the first.
     */
    private static final ISmartLinker SMART_LINKER = SnifferSmartLinker.getInstance();
    private static String TAG = WifiSmartLinkConnector.class.getSimpleName();
    private String ssid;
    private String password;
    private Context context;

    private OnSmartLinkListener onSmartLinkListener;

    private WifiSmartLinkConnector() {}

    private WifiSmartLinkConnector(Context context, String ssid, String password, OnSmartLinkListener onSmartLinkListener) {
        this.context = context;
        this.ssid = ssid;
        this.password = password;
        this.onSmartLinkListener = onSmartLinkListener;
    }

    /**
     * Each call builds a new connector rather than reusing one.
     */
    public static WifiSmartLinkConnector getInstance(Context context, String ssid, String password, OnSmartLinkListener onSmartLinkListener) {

        Logger.d(TAG, "Create WifiSmartLinkConnector with ssid: " + ssid);

        WifiSmartLinkConnector wifiSmartLinkConnector = new WifiSmartLinkConnector(context, ssid, password, onSmartLinkListener);

        return wifiSmartLinkConnector;
    }


    public void smartLinkStarted() {
        try {
            SMART_LINKER.setOnSmartLinkListener(onSmartLinkListener);
            // The password is passed before the ssid, in the argument order the linker's start
            // method takes.
            SMART_LINKER.start(context, password, ssid);
        } catch (Exception e) {
            // If start throws, the failure is reported to the listener as a timeout, so callers
            // get one callback path for both outcomes.
            onSmartLinkListener.onTimeOut();
            e.printStackTrace();
        }
    }

    public void stopSmartLink() {
        // This stops the shared linker, whichever connector started it.
        SMART_LINKER.stop();
    }
}
