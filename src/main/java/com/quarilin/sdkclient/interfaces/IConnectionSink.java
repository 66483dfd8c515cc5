/*
 * Keeps connection listeners and is told, through onChanged, the new connection state of a
 * sous-vide cooking object.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.listeners.ConnectionListener;

public interface IConnectionSink {
	void registerConnectionListener(ConnectionListener connectionListener);
	void unregisterConnectionListener(ConnectionListener connectionListener);
	void onChanged(ISousVideCooking sousVideCooking, ConnectionState connectionState);
}
