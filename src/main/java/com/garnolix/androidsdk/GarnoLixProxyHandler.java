package com.garnolix.androidsdk;

import androidx.annotation.Keep;

/**
 * Hears the state changes of the proxy client and whether the cloud recorded them.
 */
@Keep
public interface GarnoLixProxyHandler {

    void onProxyStateChanged(String state, boolean reported);
}
