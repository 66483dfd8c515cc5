/*
 * Empty subclass of the connectivity receiver that adds no behaviour of its own.
 */
package com.quarilin.android.receivers.system;

public final class ConnectionChangeReceiver_ extends ConnectionChangeReceiver {
}
