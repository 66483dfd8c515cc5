/*
 * Concrete WifiHelper that fills the inherited service fields from a Context. Each getInstance_
 * call builds a new instance, and rebind swaps the Context and fetches both services again.
 */
package com.quarilin.android.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public final class WifiHelper_
    extends WifiHelper
{

    private Context context_;

    private WifiHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static WifiHelper_ getInstance_(Context context) {
        return new WifiHelper_(context);
    }

    private void init_() {
        // WifiManager comes from the application context, while ConnectivityManager uses the
        // passed context.
        wifiManager = ((WifiManager) context_.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        connectivityManager = ((ConnectivityManager) context_.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
