/*
 * States a connection can be in, passed to connection sinks on change.
 */
package com.quarilin.sdkclient.enums;

public enum ConnectionState {
	DISCONNECTED,
	CONNECTED,
	CONNECTING
}
